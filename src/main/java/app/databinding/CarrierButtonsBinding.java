/*
 * Finds the views of a ConstraintLayout-rooted layout (a title, two row layouts and six
 * button/label pairs) and hands each one to BaseCarrierBinding. The static id table tells
 * mapBindings which array slot each view id fills, and the private constructor casts those slots
 * and passes them up. No variables or observable fields are bound, so the update cycle has three
 * steps: invalidateAll sets bit 0x1, requestRebind schedules executeBindings, and executeBindings
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class CarrierButtonsBinding extends BaseCarrierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 holds the
     * root, so the ids take slots 1 to 15 and the size passed below must be at least 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.first_row, 2);
        sViewsWithIds.put(R.id.btn_kt, 3);
        sViewsWithIds.put(R.id.txt_kt, 4);
        sViewsWithIds.put(R.id.btn_sk, 5);
        sViewsWithIds.put(R.id.txt_sk, 6);
        sViewsWithIds.put(R.id.btn_lgu, 7);
        sViewsWithIds.put(R.id.txt_lgu, 8);
        sViewsWithIds.put(R.id.second_row, 9);
        sViewsWithIds.put(R.id.btn_kt_mvno, 10);
        sViewsWithIds.put(R.id.txt_kt_mvno, 11);
        sViewsWithIds.put(R.id.btn_sk_mvno, 12);
        sViewsWithIds.put(R.id.txt_sk_mvno, 13);
        sViewsWithIds.put(R.id.btn_lgu_mvno, 14);
        sViewsWithIds.put(R.id.txt_lgu_mvno, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll. Every
     * read and write of this field happens under the binding's own lock.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public CarrierButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass arguments follow its parameter order, not slot order: slot 3 (btn_kt) goes
     * first and slot 1 (title) goes ninth. A renumbered slot must change both in the table and
     * here.
     */
    private CarrierButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id, so a caller is told that every variable was
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
