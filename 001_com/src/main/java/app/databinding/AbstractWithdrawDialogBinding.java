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
    public final RelativeLayout layoutBtnWithdraw;
    public final RelativeLayout layoutCancelBtn;
    public final TextView txtCancel;
    public final TextView txtDescription;
    public final TextView txtDescriptionSecond;
    public final TextView txtTitle;
    public final TextView txtWithdraw;

    protected AbstractWithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout,
        RelativeLayout layoutBtnWithdraw,
        RelativeLayout layoutCancelBtn,
        TextView txtCancel,
        TextView txtDescription,
        TextView txtDescriptionSecond,
        TextView txtTitle,
        TextView txtWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.layoutBtnWithdraw = layoutBtnWithdraw;
        this.layoutCancelBtn = layoutCancelBtn;
        this.txtCancel = txtCancel;
        this.txtDescription = txtDescription;
        this.txtDescriptionSecond = txtDescriptionSecond;
        this.txtTitle = txtTitle;
        this.txtWithdraw = txtWithdraw;
    }
}
