/*
 * Concrete binding for the phone input layout. mapBindings fills six slots from the root and the
 * ids below, and the constructor hands them to AbstractPhoneInputBinding. The rest is the
 * data-binding rebind cycle with no variables, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.smartparcel.R;

public class PhoneInputBinding extends AbstractPhoneInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers decide which array index each view lands in; for example, btn_cancel
        // is slot 4 and btn_go_auth is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.layout_new_phone, 2);
        sViewsWithIds.put(R.id.text_new_phone, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_go_auth, 5);
    }

    private long mDirtyFlags = -1L;

    public PhoneInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameters: cancelButton takes slot 4, goAuthButton 5,
        // newPhoneLayout 2, rootLayout 0, newPhoneInput 3 and titleText 1.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (RelativeLayout) bindings[5]
                , (TextInputLayout) bindings[2], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first pass, so a freshly built binding reports pending
        // bindings until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores its arguments and returns true whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view here depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
