/*
 * Binds a layout with no variables. The public constructor has mapBindings collect nine views, and
 * the private one passes all of them, root included, to the superclass. After the root tag is set,
 * invalidateAll marks bit 0x1 and requests a rebind. executeBindings only clears the mask, so a
 * binding pass changes no view, and hasPendingBindings reports true only between those two calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class SponsorItemBinding extends AbstractCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 8. Slot 0, the RelativeLayout root, is not listed and is handed to the
     * superclass instead of being kept in a field here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsById = new android.util.SparseIntArray();
    static {
        sViewsById.put(R.id.layoutProductImg, 1);
        sViewsById.put(R.id.imgIcon, 2);
        sViewsById.put(R.id.textList, 3);
        sViewsById.put(R.id.txtViewName, 4);
        sViewsById.put(R.id.txtViewDate, 5);
        sViewsById.put(R.id.sponsorImg, 6);
        sViewsById.put(R.id.sponsorTxt, 7);
        sViewsById.put(R.id.btn_cta, 8);
    }

    public SponsorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsById));
    }
    private SponsorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; for example, the Button in slot 8 is passed
        // first. Each cast must match the view type the layout holds at that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // headerLayout is an inherited field set by the superclass constructor. Its tag is cleared
        // before setRootTag records this binding on root, and invalidateAll then schedules the
        // first pass.
        this.headerLayout.setTag(null);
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
