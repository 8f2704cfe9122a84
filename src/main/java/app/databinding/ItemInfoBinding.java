package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that MissionBinding binds, which it passes from its bindings array.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView descriptionText;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage,
        ConstraintLayout rootLayout,
        TextView titleText,
        TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
