package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ViewAlarmAccessBinding binds, which it passes from its bindings array.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final Button confirmButton;
    public final CheckBox checkBox;
    public final LinearLayout contentLayout;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView,
        Button confirmButton,
        CheckBox checkBox,
        LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
    }
}
