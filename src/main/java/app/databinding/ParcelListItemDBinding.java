package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binding with no variables: it holds 18 views plus the root frame and never updates them.
 */
public class ParcelListItemDBinding extends ParcelDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.item_bg, 1);
        viewIds.put(R.id.txt_update_time, 2);
        viewIds.put(R.id.txt_delay_time, 3);
        viewIds.put(R.id.txtViewName, 4);
        viewIds.put(R.id.txtViewStatus, 5);
        viewIds.put(R.id.btn_connect_shoda, 6);
        viewIds.put(R.id.img_company_logo, 7);
        viewIds.put(R.id.txtViewParcelCompany, 8);
        viewIds.put(R.id.parent_cycle, 9);
        viewIds.put(R.id.level_progress, 10);
        viewIds.put(R.id.circle_date_text, 11);
        viewIds.put(R.id.circle_text, 12);
        viewIds.put(R.id.layoutProductImg, 13);
        viewIds.put(R.id.imgProduct, 14);
        viewIds.put(R.id.layoutProductImgComplete, 15);
        viewIds.put(R.id.imgProductComplete, 16);
        viewIds.put(R.id.imagenew, 17);
        viewIds.put(R.id.btn_thanks, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ParcelListItemDBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 is the root frame and slots 1 to 18 hold the ids in viewIds, in the
        // order listed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }
    private ParcelListItemDBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. Each cast must
        // match the view type in its slot; a wrong slot either throws ClassCastException or hands
        // over the wrong view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // setRootTag below stores this binding in the root's tag, so the tag has to be cleared
        // first.
        this.rootFrame.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable exists, yet every id is reported as set.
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
