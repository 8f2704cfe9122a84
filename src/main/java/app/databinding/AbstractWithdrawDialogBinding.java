package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that WithdrawDialogBinding binds, which it passes from its bindings array.
 */
public abstract class AbstractWithdrawDialogBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final RelativeLayout btnWithdraw;
    public final RelativeLayout btnClose;
    public final TextView txtCancel;
    public final TextView txtDescription;
    public final TextView txtDescriptionSecond;
    public final TextView txtTitle;
    public final TextView txtWithdraw;

    protected AbstractWithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout,
        RelativeLayout btnWithdraw,
        RelativeLayout btnClose,
        TextView txtCancel,
        TextView txtDescription,
        TextView txtDescriptionSecond,
        TextView txtTitle,
        TextView txtWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.btnWithdraw = btnWithdraw;
        this.btnClose = btnClose;
        this.txtCancel = txtCancel;
        this.txtDescription = txtDescription;
        this.txtDescriptionSecond = txtDescriptionSecond;
        this.txtTitle = txtTitle;
        this.txtWithdraw = txtWithdraw;
    }
}
