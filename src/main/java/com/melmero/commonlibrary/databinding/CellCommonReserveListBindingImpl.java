package com.melmero.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Maps the views of cell_common_reserve_list to binding slots and passes them up in superclass order.
 */
public class CellCommonReserveListBindingImpl extends CellCommonReserveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_call, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.company_logo, 3);
        sViewsWithIds.put(R.id.img_telephone, 4);
        sViewsWithIds.put(R.id.layout_product_name, 5);
        sViewsWithIds.put(R.id.layout_receive_user, 6);
        sViewsWithIds.put(R.id.layout_reserve_date, 7);
        sViewsWithIds.put(R.id.layout_reserve_num, 8);
        sViewsWithIds.put(R.id.layout_selected, 9);
        sViewsWithIds.put(R.id.layout_send_user, 10);
        sViewsWithIds.put(R.id.layout_status, 11);
        sViewsWithIds.put(R.id.layout_visit_date, 12);
        sViewsWithIds.put(R.id.line_view, 13);
        sViewsWithIds.put(R.id.product_name, 14);
        sViewsWithIds.put(R.id.product_name_title, 15);
        sViewsWithIds.put(R.id.receive_user_address, 16);
        sViewsWithIds.put(R.id.receive_user_name, 17);
        sViewsWithIds.put(R.id.receive_user_name_title, 18);
        sViewsWithIds.put(R.id.reserve_date, 19);
        sViewsWithIds.put(R.id.reserve_date_title, 20);
        sViewsWithIds.put(R.id.reserve_num, 21);
        sViewsWithIds.put(R.id.reserveNum_title, 22);
        sViewsWithIds.put(R.id.send_user_address, 23);
        sViewsWithIds.put(R.id.send_user_name, 24);
        sViewsWithIds.put(R.id.send_user_name_title, 25);
        sViewsWithIds.put(R.id.shimmer_view, 26);
        sViewsWithIds.put(R.id.status, 27);
        sViewsWithIds.put(R.id.status_title, 28);
        sViewsWithIds.put(R.id.text_call, 29);
        sViewsWithIds.put(R.id.visit_date, 30);
        sViewsWithIds.put(R.id.visit_date_title, 31);
    }

    private long mDirtyFlags = -1L;

    public CellCommonReserveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CellCommonReserveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.layoutCell.setTag(null);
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
