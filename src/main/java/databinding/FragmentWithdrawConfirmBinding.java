package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_withdraw_confirm that the withdrawal confirmation page reads; app.databinding.FragmentWithdrawConfirmBindingImpl passes them from its bindings array.
 */
public abstract class FragmentWithdrawConfirmBinding extends ViewDataBinding {
    public final android.view.View firstText;
    public final android.view.View thirdText;

    protected FragmentWithdrawConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View firstText,
        android.view.View thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.thirdText = thirdText;
    }
}
