package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of popup_backup, which the app's mapper builds for the tag "layout/popup_backup_0": the views of PopupBackupBinding taken from slot N of the views tagged binding_N (1 to 6 and 8; the six boxes 9 to 14, their layouts 15 to 20); codeText, the word the popup ends with, is the button's label (5).
 */
public class PopupBackupBindingImpl extends databinding.PopupBackupBinding {

    public PopupBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null));
    }
    private PopupBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , new android.widget.EditText[] {(android.widget.EditText) bindings[9], (android.widget.EditText) bindings[10],
                (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[12],
                (android.widget.EditText) bindings[13], (android.widget.EditText) bindings[14]}
            , new com.google.android.material.textfield.TextInputLayout[] {
                (com.google.android.material.textfield.TextInputLayout) bindings[15], (com.google.android.material.textfield.TextInputLayout) bindings[16],
                (com.google.android.material.textfield.TextInputLayout) bindings[17], (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (com.google.android.material.textfield.TextInputLayout) bindings[19], (com.google.android.material.textfield.TextInputLayout) bindings[20]}
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
