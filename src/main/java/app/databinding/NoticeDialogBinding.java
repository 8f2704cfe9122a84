/*
 * Binds a notice popup laid out under a ConstraintLayout root. viewIdMap lists nine views under
 * slots 1 to 9, mapBindings fills a ten-slot array, and the private constructor passes all ten
 * slots, root included, to the superclass in that class's parameter order. No data is bound, so
 * setVariable accepts any id and executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class NoticeDialogBinding extends PopupNoticeBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.top_bar, 1);
        viewIdMap.put(R.id.check_btn, 2);
        viewIdMap.put(R.id.textView2, 3);
        viewIdMap.put(R.id.btn_close, 4);
        viewIdMap.put(R.id.line_view, 5);
        viewIdMap.put(R.id.layout_content, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.description, 8);
        viewIdMap.put(R.id.btn_go_notice, 9);
    }
    // bits of the values that still have to be bound
    private long mDirtyFlags = -1L;


    public NoticeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus one for each viewIdMap entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private NoticeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 4 is passed first, slot 0 sixth and slot 1
        // last. The three ImageViews and the three ConstraintLayouts are placed by position alone.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag of the superclass field layoutBottom after it is stored; no other view
        // has its tag cleared.
        this.layoutBottom.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x1 and requests a rebind, so the binding reports pending until
        // the first executeBindings pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
}
