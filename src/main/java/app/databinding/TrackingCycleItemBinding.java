/*
 * Binds a layout with no variables. The public constructor has mapBindings fill nineteen slots.
 * The private one casts slots 1 to 18 into the superclass's view fields, keeps the root
 * FrameLayout, tags the root and calls invalidateAll. The dirty mask only ever uses bit 0x1:
 * invalidateAll sets it and executeBindings clears it, and executeBindings changes no view. All
 * mask access happens under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class TrackingCycleItemBinding extends TrackingCycleItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 18; slot 0, the root, is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsById = new android.util.SparseIntArray();
    static {
        sViewsById.put(R.id.item_bg, 1);
        sViewsById.put(R.id.parent_cycle, 2);
        sViewsById.put(R.id.level_progress, 3);
        sViewsById.put(R.id.circle_date_text, 4);
        sViewsById.put(R.id.circle_text, 5);
        sViewsById.put(R.id.layoutProductImg, 6);
        sViewsById.put(R.id.imgProduct, 7);
        sViewsById.put(R.id.layoutProductImgComplete, 8);
        sViewsById.put(R.id.imgProductComplete, 9);
        sViewsById.put(R.id.textList, 10);
        sViewsById.put(R.id.txtViewName, 11);
        sViewsById.put(R.id.txtViewDate, 12);
        sViewsById.put(R.id.btn_connect_shoda, 13);
        sViewsById.put(R.id.txtViewParcelCompany, 14);
        sViewsById.put(R.id.txtViewStatus, 15);
        sViewsById.put(R.id.layout_decisionViewStatus, 16);
        sViewsById.put(R.id.txt_decisionViewStatus, 17);
        sViewsById.put(R.id.imagenew, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TrackingCycleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots hold index 0 through the highest listed index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsById));
    }
    private TrackingCycleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: slot 13's Button is first and slot
        // 18's ImageView is fourth. If the layout has another view type at a slot, the cast throws
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root. invalidateAll
        // runs last, so the first pass happens only once every field is assigned.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value ignored, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask under the lock is the whole pass. After it, hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
