/*
 * Binds a mall list layout of 51 slots driven by one nullable Boolean. setHideLoading stores the
 * value, sets dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings snapshots and clears the flags under the lock; when either bit
 * is set, it unboxes the value, turns it into a visibility and pushes both to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;
import app.shopping.helpers.ShoppingStatusBindings;

/**
 * Binds the mall list screen. Its only variable, hideLoading, sets the visibility of the four auth
 * prompt views and the auth state of titleText.
 */
public class MallMainBindingImpl extends ListScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 9; slots 0 to 8 have no id entry and are found by mapBindings through
        // the layout's binding tags, and these are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_info_view, 9);
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.top_scroll, 12);
        sViewsWithIds.put(R.id.shoda_eclub_banner, 13);
        sViewsWithIds.put(R.id.emoney_banner, 14);
        sViewsWithIds.put(R.id.connect_shop_name, 15);
        sViewsWithIds.put(R.id.comment, 16);
        sViewsWithIds.put(R.id.tv_emoney, 17);
        sViewsWithIds.put(R.id.emoney_point, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.img_event, 20);
        sViewsWithIds.put(R.id.loggedin_layout, 21);
        sViewsWithIds.put(R.id.title_mall_list, 22);
        sViewsWithIds.put(R.id.img_check, 23);
        sViewsWithIds.put(R.id.btn_edit_mode, 24);
        sViewsWithIds.put(R.id.login_recycler, 25);
        sViewsWithIds.put(R.id.auth_layout, 26);
        sViewsWithIds.put(R.id.auth_top_layout, 27);
        sViewsWithIds.put(R.id.auth_arrow_right, 28);
        sViewsWithIds.put(R.id.auth_arrow_right_enable, 29);
        sViewsWithIds.put(R.id.empty_view, 30);
        sViewsWithIds.put(R.id.favorite_layout, 31);
        sViewsWithIds.put(R.id.favorite_recycler, 32);
        sViewsWithIds.put(R.id.new_support_layout, 33);
        sViewsWithIds.put(R.id.new_support_recycler, 34);
        sViewsWithIds.put(R.id.smart_supprt_layout, 35);
        sViewsWithIds.put(R.id.smart_title_layout, 36);
        sViewsWithIds.put(R.id.smart_title, 37);
        sViewsWithIds.put(R.id.btn_new, 38);
        sViewsWithIds.put(R.id.btn_help, 39);
        sViewsWithIds.put(R.id.smart_recycler, 40);
        sViewsWithIds.put(R.id.promotion_layout, 41);
        sViewsWithIds.put(R.id.promotion_view, 42);
        sViewsWithIds.put(R.id.total_layout, 43);
        sViewsWithIds.put(R.id.total_top_layout, 44);
        sViewsWithIds.put(R.id.connect_possible_recycler, 45);
        sViewsWithIds.put(R.id.txt_bubble, 46);
        sViewsWithIds.put(R.id.pet_layout, 47);
        sViewsWithIds.put(R.id.connect_possible_pet_recycler, 48);
        sViewsWithIds.put(R.id.footer_txt, 49);
        sViewsWithIds.put(R.id.loadingPb, 50);
    }

    /**
     * Root FrameLayout, held here only so its tag can be cleared; no expression targets it.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public MallMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 51 slots cover indices 0 to 50, the highest being loadingPb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private MallMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; views go to the superclass in its declared order, so bindings[10],
        // the app bar, is first and the TextView in slot 46 is last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[10]
                , (ImageView) bindings[28]
                , (ImageView) bindings[29]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[26]
                , (View) bindings[4]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[27]
                , (TextView) bindings[24]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[38]
                , (TextView) bindings[16]
                , (RecyclerView) bindings[48]
                , (RecyclerView) bindings[45]
                , (TextView) bindings[15]
                , (FrameLayout) bindings[14]
                , (TextView) bindings[18]
                , (View) bindings[30]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[31]
                , (RecyclerView) bindings[32]
                , (TextView) bindings[49]
                , (ImageView) bindings[19]
                , (ImageView) bindings[23]
                , (ImageView) bindings[20]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[50]
                , (LinearLayout) bindings[21]
                , (RecyclerView) bindings[25]
                , (LinearLayout) bindings[33]
                , (RecyclerView) bindings[34]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[41]
                , (ImageView) bindings[42]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[13]
                , (RecyclerView) bindings[40]
                , (ConstraintLayout) bindings[35]
                , (TextView) bindings[37]
                , (RelativeLayout) bindings[36]
                , (TextView) bindings[22]
                , (MaterialToolbar) bindings[11]
                , (CoordinatorLayout) bindings[1]
                , (NestedScrollView) bindings[12]
                , (LinearLayout) bindings[43]
                , (RelativeLayout) bindings[44]
                , (TextView) bindings[17]
                , (TextView) bindings[46]
        );
        // Clears the binding tags on the tag-found views of slots 0 to 8 now that fields hold
        // them.
        this.actionText.setTag(null);
        this.closeButton.setTag(null);
        this.frameOne.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.headerDivider.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view, then
        // invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything and 0x1 is kept for hideLoading changes;
            // executeBindings acts on either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.hideLoading is accepted, and other ids return false with state unchanged; a
        // non-Boolean value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.hideLoading == variableId) {
            // The cast runs before the setter, and null passes through as a null Boolean.
            setHideLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        this.mHideLoading = HideLoading;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings handles the same way as a full refresh because
            // it tests the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's property observers first; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.hideLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every index yields false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter call during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the lock is released, so a value set after the snapshot may
        // already be applied here while its bit still waits for the next pass.
        Boolean hideLoading = mHideLoading;
        boolean hideLoadingVar = false;
        int authTextVisibilityVar = 0;
        // Mask 0x3 covers a hideLoading change (0x1) and a full refresh (0x2); with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset or null hideLoading leaves the views
            // VISIBLE.
            hideLoadingVar = ViewDataBinding.safeUnbox(hideLoading);
            if((dirtyFlags & 0x3L) != 0) {
                if(hideLoadingVar) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // For example, setHideLoading(true) gives hideLoadingVar true and GONE, while false or
            // null gives VISIBLE.
            if(hideLoadingVar) {
                authTextVisibilityVar = android.view.View.GONE;
            }
            else {
                authTextVisibilityVar = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one visibility value, while titleText gets the raw boolean
            // through bindAuthState.
            this.actionText.setVisibility(authTextVisibilityVar);
            this.closeButton.setVisibility(authTextVisibilityVar);
            this.frameOne.setVisibility(authTextVisibilityVar);
            this.subtitleText.setVisibility(authTextVisibilityVar);
            // bindAuthState receives the unboxed value, so a null reaches it as false.
            ShoppingStatusBindings.bindAuthState(this.titleText, hideLoadingVar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
