package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of dialog_leave_complete that the leave-complete screen reads; PermissionBindingImpl passes them from its bindings array.
 */
public abstract class PermissionBinding extends ViewDataBinding {
    public final android.view.View permissionConfirm;

    protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View permissionConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionConfirm = permissionConfirm;
    }
}
