/*
 * Maps a form layout onto the fields of RegisterFormBinding. The layout has a collapsing toolbar,
 * email and error inputs, three image slots (each with a frame, an image, a delete button and a
 * layout_regist_* layout), a send button and a Lottie layer. The public constructor has
 * mapBindings collect 36 views into an array, and the private one casts each slot and hands the
 * views to the base in base order. There are no layout variables or observed fields, so only the
 * dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import com.melmero.smartparcel.R;

public class RegisterEvidenceBinding extends RegisterFormBinding  {
    
    
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is left free for the root, which
     * mapBindings fills from the root view itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.root_scroll_view, 5);
        sViewsWithIds.put(R.id.layout_root, 6);
        sViewsWithIds.put(R.id.layout_shop, 7);
        sViewsWithIds.put(R.id.txt_title, 8);
        sViewsWithIds.put(R.id.txt_description, 9);
        sViewsWithIds.put(R.id.input_email, 10);
        sViewsWithIds.put(R.id.edit_email, 11);
        sViewsWithIds.put(R.id.input_error, 12);
        sViewsWithIds.put(R.id.edit_error, 13);
        sViewsWithIds.put(R.id.layout_img, 14);
        sViewsWithIds.put(R.id.layout_first_img, 15);
        sViewsWithIds.put(R.id.frame_img_first, 16);
        sViewsWithIds.put(R.id.img_first, 17);
        sViewsWithIds.put(R.id.btn_delete_first_img, 18);
        sViewsWithIds.put(R.id.layout_regist_img, 19);
        sViewsWithIds.put(R.id.layout_second_img, 20);
        sViewsWithIds.put(R.id.frame_img_second, 21);
        sViewsWithIds.put(R.id.img_second, 22);
        sViewsWithIds.put(R.id.btn_delete_second_img, 23);
        sViewsWithIds.put(R.id.layout_regist_second_img, 24);
        sViewsWithIds.put(R.id.layout_third_img, 25);
        sViewsWithIds.put(R.id.frame_img_third, 26);
        sViewsWithIds.put(R.id.img_third, 27);
        sViewsWithIds.put(R.id.btn_delete_third_img, 28);
        sViewsWithIds.put(R.id.layout_regist_third_img, 29);
        sViewsWithIds.put(R.id.layout_restore_btn, 30);
        sViewsWithIds.put(R.id.btn_send, 31);
        sViewsWithIds.put(R.id.txt_send, 32);
        sViewsWithIds.put(R.id.layout_lottie, 33);
        sViewsWithIds.put(R.id.lottie_view, 34);
        sViewsWithIds.put(R.id.whiteEffect, 35);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public RegisterEvidenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 36 must cover slot 0 plus the highest id slot, which is 35 (whiteEffect).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private RegisterEvidenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, the
        // second argument is slot 18 (btn_delete_first_img) and the fifth is slot 31 (btn_send). A
        // cast that does not match the view's type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[35]
            );
        // The root frame has no field in the base class, so it is kept here, and the tag that
        // mapBindings read from it is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can return it later for
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
            // Reads under the same lock that the writers use, so a flag set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
          // Accepts any id, stores nothing and reports true, because the layout declares no
          // variables.
          return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the field count is 0), so a change is never reported as
        // needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions are bound. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
