package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that CheckableTextBinding binds, which it passes from its bindings array.
 */
public abstract class CheckItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView titleText;
    public final TextView descriptionText;

    protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox,
        TextView titleText,
        TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    protected String mTitle;
    protected String mSubtitle;
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setTitle(@Nullable String Title);
}
