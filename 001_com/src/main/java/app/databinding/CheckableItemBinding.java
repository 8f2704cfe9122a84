package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that CheckDialogBinding2 binds, which it passes from its bindings array.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {
    public final TextView btnClose;
    public final Button btnConfirm;
    public final CheckBox checkbox;
    public final LinearLayout contentLayout;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnClose,
        Button btnConfirm,
        CheckBox checkbox,
        LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.checkbox = checkbox;
        this.contentLayout = contentLayout;
    }
}
