/*
 * Concrete binding for include_user_info: it gathers the views into an array, passes them to the
 * parent, and copies the two string variables into the recentUser and userInfoTitle text views. A
 * setter stores its value, ORs in its own dirty bit, notifies property listeners and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and writes only the
 * views whose bits are set. setVariable maps BR ids to the two setters, so callers that only have
 * an id can still set variables.
 */
package com.melmero.parcelrequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class IncludeUserInfoBindingImpl extends IncludeUserInfoBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are absent from this map; the constructor still reads userInfoTitle and
     * recentUser from those slots, and they are the two views this class writes text into.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.go_address_list, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.layout_pay_type_cu, 5);
        sViewsWithIds.put(R.id.pay_type_spinner, 6);
        sViewsWithIds.put(R.id.layout_user_name, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.layout_zip_code, 9);
        sViewsWithIds.put(R.id.zipCode, 10);
        sViewsWithIds.put(R.id.btn_search_address, 11);
        sViewsWithIds.put(R.id.layout_main_address, 12);
        sViewsWithIds.put(R.id.main_address, 13);
        sViewsWithIds.put(R.id.layout_sub_address, 14);
        sViewsWithIds.put(R.id.sub_address, 15);
        sViewsWithIds.put(R.id.layout_user_phone, 16);
        sViewsWithIds.put(R.id.user_phone, 17);
        sViewsWithIds.put(R.id.layout_visit_date, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.visit_date_text, 20);
        sViewsWithIds.put(R.id.btn_go_visit_date, 21);
        sViewsWithIds.put(R.id.layout_add_address, 22);
        sViewsWithIds.put(R.id.btn_check, 23);
        sViewsWithIds.put(R.id.txt_product_guide, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root at slot 0 plus twenty-four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private IncludeUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above; for example R.id.btn_check maps to 23, so
        // bindings[23] becomes btnCheck. The order of arguments must follow the parent
        // constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.melmero.parcelrequest.ui.widget.TagLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and on the two text views that executeBindings writes to.
        this.recentUser.setTag(null);
        this.userInfoTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both text views get their text even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit. It is inside both masks 0x5 and 0x6, so one pass
                // writes both text views, even with both values still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids make this return false. A matching id with a value that is not a String
        // throws ClassCastException at the cast.
        if (BR.recentUserTitle == variableId) {
            setRecentUserTitle((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentUserTitle(@Nullable String RecentUserTitle) {
        this.mRecentUserTitle = RecentUserTitle;
        synchronized(this) {
            // OR keeps any bits already pending, so two setter calls before one pass are both
            // applied.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for this property that it changed before the views are
        // updated.
        notifyPropertyChanged(BR.recentUserTitle);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass then sets a fresh bit that the next pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock, so a pass applies whatever values are current at
        // that moment.
        java.lang.String recentUserTitle = mRecentUserTitle;
        java.lang.String title = mTitle;
        // 0x5 combines this variable's bit 0x1 with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentUser, recentUserTitle);
        }
        // 0x6 combines title's bit 0x2 with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentUserTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
