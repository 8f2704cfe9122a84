/*
 * Base binding for a titled section with a content container and an info icon; the three views are
 * passed in the order title, content layout, icon and kept in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSectionBinding extends ViewDataBinding {
    public final TextView title;
    public final LinearLayout contentLayout;
    public final ImageView info;

    protected AbstractSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, LinearLayout contentLayout, ImageView info) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.contentLayout = contentLayout;
        this.info = info;
    }
}
