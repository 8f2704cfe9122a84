/*
 * Concrete binding for a dialog layout with a content ConstraintLayout, four title and description
 * texts, and two RelativeLayout areas with their own texts. mapBindings fills nine slots: eight go
 * to AbstractWithdrawDialogBinding, and the root FrameLayout stays in a private field. It has no
 * variables, so each rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class WithdrawDialogBinding extends AbstractWithdrawDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 8, and slot 0 is the root, hence the count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
        sViewsWithIds.put(R.id.txt_description_second, 4);
        sViewsWithIds.put(R.id.layout_cancel_btn, 5);
        sViewsWithIds.put(R.id.txt_cancel, 6);
        sViewsWithIds.put(R.id.layout_btn_withdraw, 7);
        sViewsWithIds.put(R.id.txt_withdraw, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public WithdrawDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WithdrawDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order regroups the slots: content_layout (1), then the RelativeLayouts for
        // withdraw (7) and cancel (5), then the TextViews for cancel (6), description (3), second
        // description (4), title (2) and withdraw (8).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[3]
                , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and queues a pass whose only effect is to clear it.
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
        // Returns true for every id without storing anything, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
