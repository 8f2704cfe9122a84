/*
 * Connects the parcel tracking screen's view tree to a title and four Boolean flags, which it
 * turns into view visibility and text; a subtitle is only stored. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings then
 * reads and clears those bits under a lock and touches only the views whose bits are set. Two
 * included layouts, the ad layout and the detail header, are contained bindings, so invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are all forwarded to them.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBinding;
import com.melmero.smartparcel.R;

import app.shopping.helpers.ShoppingStatusBindings;

/**
 * Views arrive through the superclass constructor by slot index; this class owns only the root
 * layout and the dirty bits.
 */
public class ActivityParcelTrackingBinding extends ShopDiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighty binding slots in total. The view in slot 15 hosts the detail header, whose
        // binding lands in slot 18, and the view in slot 16 hosts the ad layout in slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(80);
        sIncludes.setIncludes(15, new String[]{"tracking_detail_header"}, new int[]{18}, new int[]{R.layout.tracking_detail_header});
        sIncludes.setIncludes(16, new String[]{"layout_shop_diary_ad"}, new int[]{19}, new int[]{com.melmero.commonlibrary.R.layout.layout_shop_diary_ad});
        // Views found only by resource id take slots 20 to 79. These follow the root in slot 0,
        // the tagged views in slots 1 to 17 and the two included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 20);
        sViewsWithIds.put(R.id.appBarLayout, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.main_scrollView, 23);
        sViewsWithIds.put(R.id.tracking_status_layout, 24);
        sViewsWithIds.put(R.id.shipping_status_txt, 25);
        sViewsWithIds.put(R.id.shipping_sub_txt, 26);
        sViewsWithIds.put(R.id.reserve_txt, 27);
        sViewsWithIds.put(R.id.retry_btn, 28);
        sViewsWithIds.put(R.id.remove_btn, 29);
        sViewsWithIds.put(R.id.tracking_chart, 30);
        sViewsWithIds.put(R.id.tracking_progress, 31);
        sViewsWithIds.put(R.id.tracking_marker, 32);
        sViewsWithIds.put(R.id.step1_img, 33);
        sViewsWithIds.put(R.id.step2_img, 34);
        sViewsWithIds.put(R.id.step3_img, 35);
        sViewsWithIds.put(R.id.step4_img, 36);
        sViewsWithIds.put(R.id.step1_txt, 37);
        sViewsWithIds.put(R.id.step2_txt, 38);
        sViewsWithIds.put(R.id.step3_txt, 39);
        sViewsWithIds.put(R.id.step4_txt, 40);
        sViewsWithIds.put(R.id.divide_header, 41);
        sViewsWithIds.put(R.id.item_layout, 42);
        sViewsWithIds.put(R.id.item_img, 43);
        sViewsWithIds.put(R.id.item_name_txt, 44);
        sViewsWithIds.put(R.id.item_regDt_txt, 45);
        sViewsWithIds.put(R.id.purchase_info_arrow, 46);
        sViewsWithIds.put(R.id.btn_add_shopping_info, 47);
        sViewsWithIds.put(R.id.bundle_list, 48);
        sViewsWithIds.put(R.id.layout_show_bundle_btn, 49);
        sViewsWithIds.put(R.id.show_bundle_btn, 50);
        sViewsWithIds.put(R.id.img_bundle_arrow, 51);
        sViewsWithIds.put(R.id.divide_end, 52);
        sViewsWithIds.put(R.id.banner_container, 53);
        sViewsWithIds.put(R.id.chartTitle, 54);
        sViewsWithIds.put(R.id.nested_scroll, 55);
        sViewsWithIds.put(R.id.tracking_list, 56);
        sViewsWithIds.put(R.id.layout_show_detail_btn, 57);
        sViewsWithIds.put(R.id.show_detail_btn, 58);
        sViewsWithIds.put(R.id.img_detail_arrow, 59);
        sViewsWithIds.put(R.id.guide_layout, 60);
        sViewsWithIds.put(R.id.guide_tel_txt, 61);
        sViewsWithIds.put(R.id.guide_tel_btn, 62);
        sViewsWithIds.put(R.id.error_taracking_layout, 63);
        sViewsWithIds.put(R.id.error_guide_text_layout, 64);
        sViewsWithIds.put(R.id.sub1_label, 65);
        sViewsWithIds.put(R.id.sub1_txt, 66);
        sViewsWithIds.put(R.id.sub2_label, 67);
        sViewsWithIds.put(R.id.sub2_txt, 68);
        sViewsWithIds.put(R.id.centerLine, 69);
        sViewsWithIds.put(R.id.error_guide_layout, 70);
        sViewsWithIds.put(R.id.divide_detail_error_end, 71);
        sViewsWithIds.put(R.id.error_guide_tel_txt, 72);
        sViewsWithIds.put(R.id.company_call_btn, 73);
        sViewsWithIds.put(R.id.report_btn, 74);
        sViewsWithIds.put(R.id.happytalk_btn, 75);
        sViewsWithIds.put(R.id.guideline, 76);
        sViewsWithIds.put(R.id.tracking_detail_fragment, 77);
        sViewsWithIds.put(R.id.lottie_view, 78);
        sViewsWithIds.put(R.id.whiteEffect, 79);
    }

    @NonNull
    private final FrameLayout mRootLayout;
    /**
     * Bit 1 is the ad binding and bit 2 the header binding. Bits 4, 16, 32, 64 and 128 are
     * showError, hideLoading, showEmpty, showList and title, and bit 256 forces every view to
     * update. It starts as all ones, but the constructor's invalidateAll replaces that with 256.
     */
    private long mDirtyFlags = -1L;

    public ActivityParcelTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and fills an 80-element array, using the includes and
        // the id table to decide each view's slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }

    private ActivityParcelTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ad binding as field 0 and header as field
        // 1, matching the cases in onFieldChange. Each cast relies on the layout placing that view
        // type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[21], (LinearLayout) bindings[53], (TextView) bindings[47],
                (RelativeLayout) bindings[9], (RecyclerView) bindings[48], (Guideline) bindings[69], (TextView) bindings[54], (TextView) bindings[73],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[71], (View) bindings[52], (View) bindings[41], (View) bindings[2],
                (View) bindings[13], (ConstraintLayout) bindings[70], (TextView) bindings[72], (ConstraintLayout) bindings[64],
                (ConstraintLayout) bindings[63], (ConstraintLayout) bindings[60], (TextView) bindings[62], (TextView) bindings[61],
                (Guideline) bindings[76], (TextView) bindings[75], (ImageView) bindings[51], (ImageView) bindings[59],
                (LayoutShopDiaryAdBinding) bindings[19], (Guideline) bindings[14], (TextView) bindings[6], (TextView) bindings[8],
                (ImageView) bindings[43], (ConstraintLayout) bindings[42], (TextView) bindings[44], (TextView) bindings[45],
                (LinearLayout) bindings[16], (LinearLayout) bindings[7], (LinearLayout) bindings[49], (LinearLayout) bindings[57],
                (LottieAnimationView) bindings[78], (NestedScrollView) bindings[23], (TextView) bindings[10], (TextView) bindings[11],
                (NestedScrollView) bindings[55], (NestedScrollView) bindings[1], (ConstraintLayout) bindings[17], (ImageView) bindings[46],
                (TextView) bindings[29], (TextView) bindings[74], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[25],
                (TextView) bindings[26], (TextView) bindings[5], (TextView) bindings[50], (TextView) bindings[58], (TextView) bindings[12],
                (ImageView) bindings[33], (TextView) bindings[37], (ImageView) bindings[34], (TextView) bindings[38], (ImageView) bindings[35],
                (TextView) bindings[39], (ImageView) bindings[36], (TextView) bindings[40], (TextView) bindings[65], (TextView) bindings[66],
                (TextView) bindings[67], (TextView) bindings[68], (MaterialToolbar) bindings[22], (CoordinatorLayout) bindings[20],
                (ConstraintLayout) bindings[30], (FrameLayout) bindings[77], (ProfileItemBinding) bindings[18], (ConstraintLayout) bindings[15],
                (RecyclerView) bindings[56], (ImageView) bindings[32], (ProgressBar) bindings[31], (ConstraintLayout) bindings[24],
                (View) bindings[79]);
        // Clears the tags mapBindings used to locate these bound views, so they no longer carry
        // binding markers.
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        this.dividerFourth.setTag(null);
        this.dividerFifth.setTag(null);
        // Registers the included binding as a child, so its state follows this binding's rebinds.
        this.setContainedBinding(this.adBinding);
        this.sideGuideline.setTag(null);
        this.timeText.setTag(null);
        this.dateLabel.setTag(null);
        this.rowLayoutOne.setTag(null);
        this.rowLayoutTwo.setTag(null);
        // Slot 0 is always the layout root.
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.scrollViewThree.setTag(null);
        this.panelLayout.setTag(null);
        this.panelPlace.setTag(null);
        this.panelStatus.setTag(null);
        this.setContainedBinding(this.emptyState);
        this.bottomPanel.setTag(null);
        // Lets this binding be looked up again from the root view.
        this.setRootTag(root);
        // Sets bit 256 so the first executeBindings updates every bound view.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole object, sets bit 1 and returns true. No mask in
     * executeBindings tests bit 1; the ad layout's own views are refreshed through
     * executeBindingsOn.
     */
    private boolean onAdBindingChanged(LayoutShopDiaryAdBinding binding, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        }

        return changed;
    }

    /**
     * Same pattern for the header binding, setting bit 2, which is likewise tested by no mask
     * here.
     */
    private boolean onViewModelChanged(ProfileItemBinding binding, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        }

        return changed;
    }

    /**
     * Bit 128 is read only through mask 384 in executeBindings.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }

        // 26 is the title's property id, the same id setVariable dispatches to this setter.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 32 feeds mask 288, and 27 is the id setVariable maps here.
     */
    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags inside one lock. A setter that runs while views
        // are updating then sets bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean showError = this.showError;
        Boolean hideLoading = this.hideLoading;
        Boolean showEmpty = this.showEmpty;
        Boolean showList = this.showList;
        String title = this.title;
        int titleVisibility = 0;

        // 260 is 256 plus 4, so an invalidateAll or a setShowError call both pass. For example,
        // flags 4 give 4 & 260 = 4, which is nonzero.
        long errorMask = dirtyFlags & 260L;
        int errorVisibility;
        if (errorMask != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides its views.
            boolean showErrorValue = ViewDataBinding.safeUnbox(showError);
            if (errorMask != 0) {
                // These extra bits go only into the local copy and are not read again in this
                // pass.
                dirtyFlags |= showErrorValue ? 65536L : 32768L;
            }

            errorVisibility = showErrorValue ? View.VISIBLE : View.GONE;
        } else {
            // This placeholder is never applied, because the block that sets the views checks the
            // same 260 mask.
            errorVisibility = 0;
        }

        // 288 is 256 plus 32, so only invalidateAll or setShowEmpty recompute this.
        long emptyMask = dirtyFlags & 288L;
        int emptyVisibility;
        if (emptyMask != 0) {
            boolean showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
            if (emptyMask != 0) {
                dirtyFlags |= showEmptyValue ? 1024L : 512L;
            }

            emptyVisibility = showEmptyValue ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = 0;
        }

        // 320 is 256 plus 64, for setShowList or invalidateAll.
        long listMask = dirtyFlags & 320L;
        int listVisibility;
        if (listMask != 0) {
            boolean showListValue = ViewDataBinding.safeUnbox(showList);
            if (listMask != 0) {
                dirtyFlags |= showListValue ? 16384L : 8192L;
            }

            listVisibility = showListValue ? View.VISIBLE : View.GONE;
        } else {
            listVisibility = 0;
        }

        // 384 is 256 plus 128. A title of null or "" gives GONE, while "Seoul" gives VISIBLE.
        long titleMask = dirtyFlags & 384L;
        if (titleMask != 0) {
            boolean titleEmpty = TextUtils.isEmpty(title);
            if (titleMask != 0) {
                dirtyFlags |= titleEmpty ? 4096L : 2048L;
            }

            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }

        // The title's presence shows or hides contentLayout, and the same text is written into
        // dateLabel even when it is empty.
        if ((dirtyFlags & 384) != 0) {
            this.contentLayout.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.dateLabel, title);
        }

        // All eight of these views share showList's visibility, so they appear and disappear
        // together.
        if ((dirtyFlags & 320) != 0) {
            this.countText.setVisibility(listVisibility);
            this.actionText.setVisibility(listVisibility);
            this.dividerFourth.setVisibility(listVisibility);
            this.dividerFifth.setVisibility(listVisibility);
            this.sideGuideline.setVisibility(listVisibility);
            this.timeText.setVisibility(listVisibility);
            this.rowLayoutTwo.setVisibility(listVisibility);
            this.panelPlace.setVisibility(listVisibility);
        }

        // These three views follow showError together.
        if ((dirtyFlags & 260) != 0) {
            this.labelOne.setVisibility(errorVisibility);
            this.labelTwo.setVisibility(errorVisibility);
            this.panelStatus.setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 288) != 0) {
            this.scrollViewThree.setVisibility(emptyVisibility);
        }

        // 272 is 256 plus 16. hideLoading is passed as is, null included, and bindLoading decides
        // how the panel responds.
        if ((dirtyFlags & 272) != 0) {
            ShoppingStatusBindings.bindLoading(this.panelLayout, hideLoading);
        }

        // Runs on every pass whatever the flags are; each included binding checks its own pending
        // state.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.adBinding);
    }

    @Override
    public void setShowList(@Nullable Boolean showList) {
        this.showList = showList;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.emptyState.hasPendingBindings()) {
            return true;
        }

        if(this.adBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setShowError(@Nullable Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 256 alone already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 256;
        }

        this.emptyState.invalidateAll();
        this.adBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onAdBindingChanged(((LayoutShopDiaryAdBinding) object), fieldId);
            }
            case 1: {
                return this.onViewModelChanged(((ProfileItemBinding) object), fieldId);
            }
        }

        return false;
    }

    @Override
    public void setHideLoading(@Nullable Boolean hideLoading) {
        this.hideLoading = hideLoading;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.adBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (58 == variableId) {
            this.setShowError(((Boolean) variable));
        } else if (45 == variableId) {
            this.setSubtitle(((String) variable));
        } else if (23 == variableId) {
            this.setHideLoading(((Boolean) variable));
        } else if (27 == variableId) {
            this.setShowEmpty(((Boolean) variable));
        } else if (57 == variableId) {
            this.setShowList(((Boolean) variable));
        } else if (26 == variableId) {
            this.setTitle(((String) variable));
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }
}
