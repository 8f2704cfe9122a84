package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.shopping.helpers.ShoppingStatusBindings;

import com.melmero.smartparcel.R;

/**
 * The withdraw form's only variable is hideLoading. It drives the loading state of contentLayout
 * through ShoppingStatusBindings.bindLoading.
 */
public class ActivityUserWithdrawBinding extends AccountFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_withdraw_reason, 4);
        sViewsWithIds.put(R.id.reason_title, 5);
        sViewsWithIds.put(R.id.reason_radio_group, 6);
        sViewsWithIds.put(R.id.value1, 7);
        sViewsWithIds.put(R.id.value2, 8);
        sViewsWithIds.put(R.id.value3, 9);
        sViewsWithIds.put(R.id.value4, 10);
        sViewsWithIds.put(R.id.value5, 11);
        sViewsWithIds.put(R.id.layout_etc_reason, 12);
        sViewsWithIds.put(R.id.txt_etc_reason, 13);
        sViewsWithIds.put(R.id.ic_warning, 14);
        sViewsWithIds.put(R.id.text_warning, 15);
        sViewsWithIds.put(R.id.btn_go_withdraw, 16);
        sViewsWithIds.put(R.id.frame_layout, 17);
        sViewsWithIds.put(R.id.lottie_view, 18);
        sViewsWithIds.put(R.id.whiteEffect, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // All bits set: everything is pending until the first executeBindings.
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityUserWithdrawBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, indexes 0 to 19. Index 0 is the root frame, index 1 has no id
        // entry, and indexes 2 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserWithdrawBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.view.View) bindings[19]
            );
        // The tag is cleared once the view has been found, which leaves the tag free for other
        // use.
        this.contentLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. executeBindings tests 0x3, so hideLoading is
                // re-applied as if it had just changed.
                dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23, hideLoading, is accepted. Other ids return false.
        if (23 == variableId) {
            // Passing a non-Boolean under id 23 throws ClassCastException.
            setHideLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLoading(@Nullable java.lang.Boolean HideLoading) {
        this.hideLoading = HideLoading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // The rebind is only requested here. bindLoading runs on the next frame or on
        // executePendingBindings.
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
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during this bind
            // sets fresh bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = this.hideLoading;
        if ((dirtyFlags & 0x3L) != 0) {
            // hideLoading is passed as it is, including null, so bindLoading decides what null
            // means.
            ShoppingStatusBindings.bindLoading(this.contentLayout, hideLoading);
        }
    }
}
