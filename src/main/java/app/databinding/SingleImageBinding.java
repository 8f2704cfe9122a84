/*
 * Holds one ImageView, set once by a subclass constructor after ViewDataBinding receives the
 * binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }
}
