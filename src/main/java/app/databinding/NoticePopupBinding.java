/*
 * Binds a layout whose views get no bound values. The public constructor has mapBindings fill
 * eleven slots, and the private one casts ten of them into the superclass's fields and keeps the
 * root. invalidateAll then sets the single dirty bit 0x1 and requests a rebind, and
 * executeBindings only clears that bit. Every read and write of the mask happens under the
 * instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class NoticePopupBinding extends AbstractDialogButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 1 to 10; slot 0, the root, is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsById = new android.util.SparseIntArray();
    static {
        sViewsById.put(R.id.img_promotion, 1);
        sViewsById.put(R.id.layout_notice, 2);
        sViewsById.put(R.id.img_popup_notice, 3);
        sViewsById.put(R.id.layout_txt_notice, 4);
        sViewsById.put(R.id.txt_notice_title, 5);
        sViewsById.put(R.id.txt_notice_content, 6);
        sViewsById.put(R.id.btn_show_detail, 7);
        sViewsById.put(R.id.layout_btn, 8);
        sViewsById.put(R.id.btn_no_show_anymore, 9);
        sViewsById.put(R.id.btn_close, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Eleven slots cover indices 0 to 10, the highest used in sViewsById.
     */
    public NoticePopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsById));
    }
    private NoticePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 10's
        // Button comes first. A different view type in the layout makes a cast throw here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root. invalidateAll
        // runs last, once every field is set.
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

    /**
     * No variable exists, so any id is answered true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
