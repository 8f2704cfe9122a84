/*
 * Base binding for a layout with two images and two text views: a subclass hands the four views to
 * the constructor, which stores each in a public final field after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDoubleIconBinding extends ViewDataBinding {
    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final TextView txtTitle;
    public final TextView txtFirst;

    protected AbstractDoubleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgFirst, ImageView imgSecond, TextView txtTitle, TextView txtFirst) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.txtTitle = txtTitle;
        this.txtFirst = txtFirst;
    }
}
