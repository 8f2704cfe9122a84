/*
 * Binds a parcel-tracking screen's views to a TrackingViewModel, a Boolean loading switch and a
 * TrackingPromotionInfo, and sends view clicks back to the view model. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them. It then re-reads only the view-model
 * values whose masks are hit and pushes them into views, mostly through BindingUtils. Each
 * observable it reads is registered under a local id from 0 to 19, so a later change to it returns
 * through onFieldChange and sets the matching bit. An included footer binding receives the
 * lifecycle owner, invalidation, tracking detail and promotion values, and it is rebound at the
 * end of every pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.model.TrackingPromotionInfo;
import com.melmero.smartparcel.tracking.PurchaseAdapter;
import com.melmero.smartparcel.tracking.TrackingDetailAdapter2;
import com.melmero.smartparcel.ui.TrackingViewModel;
import com.melmero.smartparcel.ui.trackingview.TrackingViewData;
import com.melmero.smartparcel.util.BindingUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the view references the parent binding does not expose, the reusable click listeners and
 * the dirty-bit state; setRootTag ties one instance to one inflated root view.
 */
public class ActivtyTrackingBindingImpl extends ActivtyTrackingBinding {

    /**
     * Describes the one included layout: slot 1, the coordinator layout, contains the
     * tracking_detail layout, whose binding lands in slot 49 and is cast to PromotionBinding as
     * trackingFooter.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no bound value to slots 50 to 74, so mapBindings
     * can place them in the array by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 75 is the size of the slot array and matches the count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(75);
        sIncludes.setIncludes(1, 
            new String[] {"tracking_detail"},
            new int[] {49},
            new int[] {com.melmero.smartparcel.R.layout.tracking_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melmero.smartparcel.R.id.appBarLayout, 50);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.toolbar, 51);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.test3, 52);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.tracking_status_layout, 53);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.divide_header, 54);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.item_img, 55);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.company_label, 56);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.invoice_label, 57);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.inner_guideline, 58);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.banner_container, 59);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.purchase_decision_text, 60);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.divide_end_first, 61);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.chartTitle, 62);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.nested_scroll, 63);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.divide_detail_end, 64);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.guide_layout, 65);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.guide_tel_txt, 66);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.error_guide_text_layout, 67);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.notice_label, 68);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.centerLine, 69);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.divide_detail_error_end, 70);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.error_guide_tel_txt, 71);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.guideline, 72);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.lottie_view, 73);
        sViewsWithIds.put(com.melmero.smartparcel.R.id.whiteEffect, 74);
    }
    /**
     * Root FrameLayout in slot 0; only its tag is cleared, and nothing is bound to it.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 30; receives the secondary click listener and the visibility derived from levelText.
     */
    @NonNull
    private final RelativeLayout secondaryActionLayout;
    /**
     * Slot 34; receives the decision status through BindingUtils and the notice click listener.
     */
    @NonNull
    private final TextView decisionText;
    /**
     * One cached instance per listener type, created on first use in executeBindings and
     * re-pointed at the current view model on each pass that touches it, so rebinding does not
     * allocate new listeners.
     */
    private ShopReportClickListener mShopReportListener;
    private DetailClickListener mDetailClickListener;
    private OptionClickListener mOptionClickListener;
    private ContactClickListener mContactClickListener;
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
    private HappyTalkClickListener mHappyTalkClickListener;
    private NoticeClickListener mNoticeClickListener;
    private DeliveryClickListener mDeliveryClickListener;
    private ExpandClickListener mExpandClickListener;
    private ShareClickListener mShareClickListener;

    /**
     * mapBindings walks the root's view tree and fills a 75-slot array, using sIncludes for the
     * footer and sViewsWithIds for id-only views, before handing the array to the private
     * constructor.
     */
    public ActivtyTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type; a layout whose view at one of these slots has
     * another type fails here with ClassCastException.
     */
    private ActivtyTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observable local ids, matching cases 0 to 19 in onFieldChange and
        // the ids given to updateRegistration. Arguments are matched by position, so the order of
        // these slots decides which view each parent field gets.
        super(bindingComponent, root, 20
            , (com.google.android.material.appbar.AppBarLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[73]
            , (androidx.core.widget.NestedScrollView) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[52]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[51]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (app.databinding.PromotionBinding) bindings[49]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.view.View) bindings[74]
            );
        // Clears the tag on each bound view once the view has been located and stored in its
        // field.
        this.productImage.setTag(null);
        this.trackingList.setTag(null);
        this.emptyText.setTag(null);
        this.eventStartText.setTag(null);
        this.lineView1.setTag(null);
        this.lineView4.setTag(null);
        this.emptyLayout.setTag(null);
        this.eventLayout.setTag(null);
        this.eventTitleText.setTag(null);
        this.locationText.setTag(null);
        this.locationImage.setTag(null);
        this.locationDateText.setTag(null);
        this.locationTextLayout.setTag(null);
        this.nameText.setTag(null);
        this.nextText.setTag(null);
        // These three views are kept only in this class, so they are cast from their slots here
        // rather than passed to the parent constructor.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryActionLayout = (RelativeLayout) bindings[30];
        this.secondaryActionLayout.setTag(null);
        this.decisionText = (TextView) bindings[34];
        this.decisionText.setTag(null);
        this.statusScrollView.setTag(null);
        this.timeTextLayout.setTag(null);
        this.tipsArrow.setTag(null);
        this.tipsLayout.setTag(null);
        this.txtTrackingStatusCaution1.setTag(null);
        this.txtTrackingStatusCaution2.setTag(null);
        this.txtTrackingStatusCaution3.setTag(null);
        this.txtTrackingStatusCaution4.setTag(null);
        this.txtTrackingStatusCaution5.setTag(null);
        this.txtTrackingStatusCaution6.setTag(null);
        this.txtTrackingStatusCaution7.setTag(null);
        this.actionButton.setTag(null);
        this.actionImage1.setTag(null);
        this.actionText1.setTag(null);
        this.actionImage2.setTag(null);
        this.actionText2.setTag(null);
        this.actionImage3.setTag(null);
        this.actionText3.setTag(null);
        this.actionImage4.setTag(null);
        this.actionText4.setTag(null);
        this.txtTrackingStatusDate1.setTag(null);
        this.txtTrackingStatusDate2.setTag(null);
        this.txtTrackingStatusDate3.setTag(null);
        this.txtTrackingStatusDay.setTag(null);
        this.viewTrackingBottom.setTag(null);
        this.viewTrackingView.setTag(null);
        this.viewTrackingWebview.setTag(null);
        // The included footer is registered as a child binding instead of having a tag cleared, so
        // it is handled together with this binding.
        setContainedBinding(this.trackingFooter);
        this.bottomButtonLayout.setTag(null);
        this.viewFooterRecyclerView.setTag(null);
        this.viewTrackingLoadingAnimation.setTag(null);
        this.viewTrackingProgressbar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view; without it, the views
        // would stay unbound until some value changed.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x800000 rather than ORing it in; every mask tested in
     * executeBindings contains that bit, so one pass refreshes everything. The footer is
     * invalidated too, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        trackingFooter.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the footer has pending work; the lock pairs
     * with every writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer is checked separately because its pending bits live in its own binding.
        if (trackingFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; ids 13, 23 and 56 are the same ones those
     * setters pass to notifyPropertyChanged. Unknown ids return false and change nothing, and a
     * value of another type under a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((TrackingViewModel) variable);
        }
        else if (23 == variableId) {
            setHideLoading((Boolean) variable);
        }
        else if (56 == variableId) {
            setPromotionInfo((TrackingPromotionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x100000, which appears in every view-model mask. The
     * next pass then re-reads all its observables and moves each registration from the old view
     * model's fields to the new one's.
     */
    @Override
    public void setViewModel(@Nullable TrackingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Example: bit 0x200000 hits only the outer mask 0xbfffbf and the loading masks 0xb10010 and
     * 0xb10110. The next pass therefore re-reads level and loadingText and calls only
     * fadeOutLoading; a null Boolean is passed on as it is.
     */
    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        this.hideLoading = HideLoading;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Stores the value in the field event. Bit 0x400000 is left out of the outer mask 0xbfffbf, so
     * a pass with only this bit skips every view-model read and just forwards the value to the
     * footer through setPromotion.
     */
    public void setPromotionInfo(@Nullable TrackingPromotionInfo PromotionInfo) {
        this.event = PromotionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included footer as well, so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackingFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a registered observable, by the local id given to
     * updateRegistration, to the handler that sets that id's dirty bit. Returning true lets the
     * base class schedule a rebind; ids outside 0 to 19 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((androidx.databinding.ObservableField<com.melmero.commons.resolver.model.TrackingDetail>) object, fieldId);
            case 1 :
                return onChangeStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBundle((androidx.databinding.ObservableField<com.melmero.smartparcel.tracking.PurchaseAdapter>) object, fieldId);
            case 3 :
                return onChangeExpandText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoadingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFooterInfo((app.databinding.PromotionBinding) object, fieldId);
            case 7 :
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeSubText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDecisionStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMultiBundle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeTrackingItems((androidx.databinding.ObservableArrayList) object, fieldId);
            case 13 :
                return onChangeLevelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeArrow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeTrackingDetailAdapter((androidx.databinding.ObservableField<com.melmero.smartparcel.tracking.TrackingDetailAdapter2>) object, fieldId);
            case 16 :
                return onChangeLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewData((androidx.databinding.ObservableField<com.melmero.smartparcel.ui.trackingview.TrackingViewData>) object, fieldId);
            case 18 :
                return onChangePurchaseDecision((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeTrackingInfo((androidx.databinding.ObservableField<com.melmero.commons.resolver.model.TrackingInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern: only fieldId 0, the whole-value change these observables
     * report, sets the bit, and any other id returns false. Bit 0x1 drives setTrackingDetail on
     * the footer.
     */
    private boolean onChangeDetail(androidx.databinding.ObservableField<com.melmero.commons.resolver.model.TrackingDetail> Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to mask 0x981002, so a status-text change re-reads status, items and
     * recipient and calls setData again.
     */
    private boolean onChangeStatusText(androidx.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs setBundleAdapter on trackingList.
     */
    private boolean onChangeBundle(androidx.databinding.ObservableField<com.melmero.smartparcel.tracking.PurchaseAdapter> Bundle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs setExpandTxt on actionButton.
     */
    private boolean onChangeExpandText(androidx.databinding.ObservableField<java.lang.String> ExpandText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 sits in the loading mask 0xb10010, so level is re-read and fadeOutLoading runs.
     */
    private boolean onChangeLoadingText(androidx.databinding.ObservableField<java.lang.String> LoadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 resets the text of txtTrackingStatusCaution3.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is not in any mask tested by executeBindings, so it adds no view update of its own;
     * it still makes hasPendingBindings return true until a pass clears it.
     */
    private boolean onChangeFooterInfo(app.databinding.PromotionBinding FooterInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-runs expandBundleList on statusScrollView.
     */
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in mask 0x910100, so the next pass re-reads level and calls setLevelToSubText.
     */
    private boolean onChangeSubText(androidx.databinding.ObservableField<java.lang.String> SubText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-runs setDecisionStatus on decisionText.
     */
    private boolean onChangeDecisionStatus(androidx.databinding.ObservableField<java.lang.String> DecisionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the item name and applies the fallback text again when the name is null.
     */
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates the bundle divider's visibility and the multiple-bundle state of
     * actionButton together.
     */
    private boolean onChangeMultiBundle(androidx.databinding.ObservableBoolean MultiBundle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in mask 0x981002, so a list change re-sends items, status text and recipient
     * through setData.
     */
    private boolean onChangeTrackingItems(androidx.databinding.ObservableArrayList TrackingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 updates the text of locationDateText and the visibility of secondaryActionLayout.
     */
    private boolean onChangeLevelText(androidx.databinding.ObservableField<java.lang.String> LevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reloads the chevron drawable on productImage.
     */
    private boolean onChangeArrow(androidx.databinding.ObservableBoolean Arrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-runs setTrackingDetailAdapter on viewFooterRecyclerView.
     */
    private boolean onChangeTrackingDetailAdapter(androidx.databinding.ObservableField<com.melmero.smartparcel.tracking.TrackingDetailAdapter2> TrackingDetailAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the widest view-model trigger: masks 0x910000, 0x910100 and 0xb10010 all
     * contain it, covering level layouts, animations, notices, sub text and the loading fade.
     */
    private boolean onChangeLevel(androidx.databinding.ObservableInt Level, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes company, parcel date and the shop icon's visibility.
     */
    private boolean onChangeViewData(androidx.databinding.ObservableField<com.melmero.smartparcel.ui.trackingview.TrackingViewData> ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-runs isPurchaseDecision on tipsLayout.
     */
    private boolean onChangePurchaseDecision(androidx.databinding.ObservableBoolean PurchaseDecision, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 shares mask 0x981002 with status text and items, since the recipient passed to
     * setData is read from this TrackingInfo.
     */
    private boolean onChangeTrackingInfo(androidx.databinding.ObservableField<com.melmero.commons.resolver.model.TrackingInfo> TrackingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock, then works only on the
     * snapshot, so a change arriving mid-pass sets a fresh bit for the next pass instead of being
     * lost. Values are computed per mask first and applied per mask afterwards. The placeholders
     * assigned when a mask is not hit never reach a view, because each apply step tests a mask
     * equal to, or contained in, the one that computed its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter called during the pass cannot change a
        // value halfway; its dirty bit schedules another pass instead.
        TrackingViewModel viewModel = this.viewModel;
        Boolean hideLoading = this.hideLoading;
        TrackingPromotionInfo promotionInfo = event;
        boolean hasItemName;
        boolean multiBundle;
        int level;
        ObservableArrayList trackingItems;
        String recipient;
        ShopReportClickListener shopReportListener;
        String statusText;
        ContactClickListener contactListener;
        NoticeClickListener noticeListener;
        DeliveryClickListener deliveryListener;
        ExpandClickListener expandListener;
        String expandText;
        String loadingText;
        boolean expanded;
        TrackingDetail trackingDetail;
        TrackingDetailAdapter2 trackingDetailAdapter;
        String company;
        String parcelDate;
        boolean purchaseDecision;
        PurchaseAdapter bundleAdapter;
        DetailClickListener detailListener;
        OptionClickListener optionListener;
        SecondaryClickListener secondaryListener;
        HappyTalkClickListener happyTalkListener;
        ShareClickListener shareListener;
        PrimaryClickListener primaryListener;
        String titleText;
        int levelTextVisibility;
        String subText;
        String decisionStatus;
        String levelText;
        int shopIconVisibility;
        int bundleDividerVisibility;
        String itemName;
        Drawable arrowDrawable;
        CompositeDisposable disposables;

        // The outer mask covers every bit except 0x40 and 0x400000, the two inputs that need
        // nothing from the view model. When only those are set, the else branch below fills every
        // local with a placeholder.
        if ((dirtyFlags & 0xbfffbfL) != 0) {
            // Each inner mask is the value's own bit plus 0x900000, meaning a new view model or a
            // full refresh. updateRegistration both points this binding's listener at the current
            // observable and drops the old one, so later changes come back as onFieldChange for
            // that id. A null view model or field yields null.
            if ((dirtyFlags & 0x900001L) != 0) {
                ObservableField detailField = viewModel != null ? viewModel.getTrackingDetail() : null;
                updateRegistration(0, detailField);
                trackingDetail = detailField != null ? (TrackingDetail) detailField.get() : null;
            } else {
                trackingDetail = null;
            }

            // Status text, items and trackingInfo share one mask because setData needs all three;
            // for example, a status change (0x2) alone still re-reads the list and the recipient.
            if ((dirtyFlags & 0x981002L) != 0) {
                ObservableField statusTextField;
                ObservableField trackingInfoField;
                if (viewModel != null) {
                    statusTextField = viewModel.getStatusText();
                    trackingItems = viewModel.getTrackingItems();
                    trackingInfoField = viewModel.getTrackingInfo();
                } else {
                    trackingItems = null;
                    trackingInfoField = null;
                    statusTextField = null;
                }
                updateRegistration(1, statusTextField);
                updateRegistration(12, trackingItems);
                // Ids 1, 12 and 19 must match the cases in onFieldChange so that changes map back
                // to bits 0x2, 0x1000 and 0x80000.
                updateRegistration(19, trackingInfoField);
                statusText = statusTextField != null ? (String) statusTextField.get() : null;
                TrackingInfo trackingInfo = trackingInfoField != null ? (TrackingInfo) trackingInfoField.get() : null;
                // Only the recipient is taken from TrackingInfo; a null TrackingInfo gives a null
                // recipient.
                recipient = trackingInfo != null ? trackingInfo.getRecipient() : null;
            } else {
                trackingItems = null;
                recipient = null;
                statusText = null;
            }

            if ((dirtyFlags & 0x900004L) != 0) {
                ObservableField bundleField = viewModel != null ? viewModel.getBundle() : null;
                updateRegistration(2, bundleField);
                bundleAdapter = bundleField != null ? (PurchaseAdapter) bundleField.get() : null;
            } else {
                bundleAdapter = null;
            }

            // Listeners are built only for a non-null view model, each by reusing and re-pointing
            // its cached instance. With a null view model every listener stays null, and the apply
            // step below then sets null click listeners on those views.
            if ((dirtyFlags & 0x900000L) != 0 && viewModel != null) {
                if (mShopReportListener == null) {
                    mShopReportListener = new ShopReportClickListener();
                }
                shopReportListener = mShopReportListener.withViewModel(viewModel);
                if (mDetailClickListener == null) {
                    mDetailClickListener = new DetailClickListener();
                }
                detailListener = mDetailClickListener.withViewModel(viewModel);
                if (mOptionClickListener == null) {
                    mOptionClickListener = new OptionClickListener();
                }
                optionListener = mOptionClickListener.withViewModel(viewModel);
                if (mContactClickListener == null) {
                    mContactClickListener = new ContactClickListener();
                }
                contactListener = mContactClickListener.withViewModel(viewModel);
                if (mPrimaryClickListener == null) {
                    mPrimaryClickListener = new PrimaryClickListener();
                }
                primaryListener = mPrimaryClickListener.withViewModel(viewModel);
                if (mSecondaryClickListener == null) {
                    mSecondaryClickListener = new SecondaryClickListener();
                }
                secondaryListener = mSecondaryClickListener.withViewModel(viewModel);
                if (mHappyTalkClickListener == null) {
                    mHappyTalkClickListener = new HappyTalkClickListener();
                }
                happyTalkListener = mHappyTalkClickListener.withViewModel(viewModel);
                if (mNoticeClickListener == null) {
                    mNoticeClickListener = new NoticeClickListener();
                }
                noticeListener = mNoticeClickListener.withViewModel(viewModel);
                if (mDeliveryClickListener == null) {
                    mDeliveryClickListener = new DeliveryClickListener();
                }
                deliveryListener = mDeliveryClickListener.withViewModel(viewModel);
                if (mExpandClickListener == null) {
                    mExpandClickListener = new ExpandClickListener();
                }
                expandListener = mExpandClickListener.withViewModel(viewModel);
                if (mShareClickListener == null) {
                    mShareClickListener = new ShareClickListener();
                }
                shareListener = mShareClickListener.withViewModel(viewModel);
            } else {
                shareListener = null;
                primaryListener = null;
                shopReportListener = null;
                detailListener = null;
                optionListener = null;
                contactListener = null;
                secondaryListener = null;
                happyTalkListener = null;
                noticeListener = null;
                deliveryListener = null;
                expandListener = null;
            }

            if ((dirtyFlags & 0x900008L) != 0) {
                ObservableField expandTextField = viewModel != null ? viewModel.getExpandText() : null;
                updateRegistration(3, expandTextField);
                expandText = expandTextField != null ? (String) expandTextField.get() : null;
            } else {
                expandText = null;
            }

            // The view model's CompositeDisposable goes to setLevelAnimation together with level,
            // so it is fetched under the level mask; it is not registered as an observable, so no
            // local id is tied to it.
            if ((dirtyFlags & 0x910000L) != 0 && viewModel != null) {
                disposables = viewModel.getDisposables();
            } else {
                disposables = null;
            }

            // Loading text uses the wider mask 0xb10010, which adds hideLoading (0x200000) and
            // level (0x10000), because fadeOutLoading takes all three.
            if ((dirtyFlags & 0xb10010L) != 0) {
                ObservableField loadingTextField = viewModel != null ? viewModel.getLoadingText() : null;
                updateRegistration(4, loadingTextField);
                loadingText = loadingTextField != null ? (String) loadingTextField.get() : null;
            } else {
                loadingText = null;
            }

            if ((dirtyFlags & 0x900020L) != 0) {
                ObservableField titleTextField = viewModel != null ? viewModel.getTitleText() : null;
                updateRegistration(5, titleTextField);
                titleText = titleTextField != null ? (String) titleTextField.get() : null;
            } else {
                titleText = null;
            }

            // A null view model or field reads as false, and false is what expandBundleList then
            // receives.
            if ((dirtyFlags & 0x900080L) != 0) {
                ObservableBoolean expandedField = viewModel != null ? viewModel.getExpanded() : null;
                updateRegistration(7, expandedField);
                expanded = expandedField != null && expandedField.get();
            } else {
                expanded = false;
            }

            if ((dirtyFlags & 0x910100L) != 0) {
                ObservableField subTextField = viewModel != null ? viewModel.getSubText() : null;
                updateRegistration(8, subTextField);
                subText = subTextField != null ? (String) subTextField.get() : null;
            } else {
                subText = null;
            }

            if ((dirtyFlags & 0x900200L) != 0) {
                ObservableField decisionStatusField = viewModel != null ? viewModel.getDecisionStatus() : null;
                updateRegistration(9, decisionStatusField);
                decisionStatus = decisionStatusField != null ? (String) decisionStatusField.get() : null;
            } else {
                decisionStatus = null;
            }

            // The mask is kept in a local so the branch bits below can be added to this pass's
            // snapshot.
            long itemNameDirty = dirtyFlags & 0x900400L;
            if (itemNameDirty != 0) {
                ObservableField itemNameField = viewModel != null ? viewModel.getItemName() : null;
                updateRegistration(10, itemNameField);
                itemName = itemNameField != null ? (String) itemNameField.get() : null;
                // Only nullness is recorded here; the fallback text for a null name is applied
                // after the outer block.
                hasItemName = itemName != null;
                if (itemNameDirty != 0) {
                    // Bits 0x8000000 and 0x4000000 lie above the 24 mapped flags and mark which
                    // branch the name took; they go into the local snapshot only and are never
                    // written back to mDirtyFlags.
                    dirtyFlags |= hasItemName ? 0x8000000L : 0x4000000L;
                }
            } else {
                itemName = null;
                hasItemName = false;
            }

            long multiBundleDirty = dirtyFlags & 0x900800L;
            if (multiBundleDirty != 0) {
                ObservableBoolean multiBundleField = viewModel != null ? viewModel.getMultiBundle() : null;
                updateRegistration(11, multiBundleField);
                multiBundle = multiBundleField != null && multiBundleField.get();
                if (multiBundleDirty != 0) {
                    dirtyFlags |= multiBundle ? 0x2000000L : 0x1000000L;
                }
                // INVISIBLE hides the divider but keeps its space in the layout; multiBundle true
                // gives View.INVISIBLE (4), and false gives View.VISIBLE (0).
                bundleDividerVisibility = multiBundle ? View.INVISIBLE : View.VISIBLE;
            } else {
                multiBundle = false;
                bundleDividerVisibility = 0;
            }

            long levelTextDirty = dirtyFlags & 0x902000L;
            if (levelTextDirty != 0) {
                ObservableField levelTextField = viewModel != null ? viewModel.getLevelText() : null;
                updateRegistration(13, levelTextField);
                levelText = levelTextField != null ? (String) levelTextField.get() : null;
                boolean hasLevelText = levelText != null;
                if (levelTextDirty != 0) {
                    dirtyFlags |= hasLevelText ? 0x80000000L : 0x40000000L;
                }
                // A null level text hides secondaryActionLayout with GONE, which also removes its
                // space; any non-null text, even an empty one, shows it.
                levelTextVisibility = hasLevelText ? View.VISIBLE : View.GONE;
            } else {
                levelText = null;
                levelTextVisibility = 0;
            }

            long arrowDirty = dirtyFlags & 0x904000L;
            if (arrowDirty != 0) {
                ObservableBoolean arrowField = viewModel != null ? viewModel.getArrowExpanded() : null;
                updateRegistration(14, arrowField);
                boolean arrowExpanded = arrowField != null && arrowField.get();
                if (arrowDirty != 0) {
                    dirtyFlags |= arrowExpanded ? 0x20000000L : 0x10000000L;
                }
                // The drawable is resolved with productImage's context; a null view model or arrow
                // field counts as false and picks ic_chevron_right.
                Context context = productImage.getContext();
                arrowDrawable = AppCompatResources.getDrawable(context,
                        arrowExpanded ? R.drawable.ic_chervron_gray : R.drawable.ic_chevron_right);
            } else {
                arrowDrawable = null;
            }

            if ((dirtyFlags & 0x908000L) != 0) {
                ObservableField adapterField = viewModel != null ? viewModel.getTrackingDetailAdapter() : null;
                updateRegistration(15, adapterField);
                trackingDetailAdapter = adapterField != null ? (TrackingDetailAdapter2) adapterField.get() : null;
            } else {
                trackingDetailAdapter = null;
            }

            // Level is read under 0xb10110, the union of every mask that later uses it, so the
            // level, sub-text and loading steps always get a current value; 0 is used when the
            // view model or field is null.
            if ((dirtyFlags & 0xb10110L) != 0) {
                ObservableInt levelField = viewModel != null ? viewModel.getLevel() : null;
                updateRegistration(16, levelField);
                level = levelField != null ? levelField.get() : 0;
            } else {
                level = 0;
            }

            long viewDataDirty = dirtyFlags & 0x920000L;
            if (viewDataDirty != 0) {
                ObservableField viewDataField = viewModel != null ? viewModel.getViewData() : null;
                updateRegistration(17, viewDataField);
                TrackingViewData viewData = viewDataField != null ? (TrackingViewData) viewDataField.get() : null;
                PurchaseInfo purchaseInfo;
                if (viewData != null) {
                    purchaseInfo = viewData.getPurchaseInfo();
                    company = viewData.getCompany();
                    parcelDate = viewData.getParcelDate();
                } else {
                    parcelDate = null;
                    purchaseInfo = null;
                    company = null;
                }
                // The shop icon depends only on whether PurchaseInfo has a non-null shop name;
                // missing view data or PurchaseInfo counts as no shop and gives View.INVISIBLE.
                boolean hasShopName = (purchaseInfo != null ? purchaseInfo.getShopName() : null) != null;
                if (viewDataDirty != 0) {
                    // Bits 0x200000000 and 0x100000000 record the branch in the local snapshot
                    // only, like the other high bits.
                    dirtyFlags |= hasShopName ? 0x200000000L : 0x100000000L;
                }
                shopIconVisibility = hasShopName ? View.VISIBLE : View.INVISIBLE;
            } else {
                parcelDate = null;
                shopIconVisibility = 0;
                company = null;
            }

            if ((dirtyFlags & 0x940000L) != 0) {
                ObservableBoolean purchaseDecisionField = viewModel != null ? viewModel.getPurchaseDecision() : null;
                updateRegistration(18, purchaseDecisionField);
                purchaseDecision = purchaseDecisionField != null && purchaseDecisionField.get();
            } else {
                purchaseDecision = false;
            }
        } else {
            // Neither the view model nor a full refresh is pending, so no apply step that reads
            // these placeholders can run; only the promotion step and the footer rebind remain.
            happyTalkListener = null;
            shareListener = null;
            optionListener = null;
            shopReportListener = null;
            arrowDrawable = null;
            noticeListener = null;
            contactListener = null;
            detailListener = null;
            deliveryListener = null;
            expandListener = null;
            primaryListener = null;
            secondaryListener = null;
            itemName = null;
            expandText = null;
            subText = null;
            titleText = null;
            loadingText = null;
            purchaseDecision = false;
            decisionStatus = null;
            levelTextVisibility = 0;
            levelText = null;
            disposables = null;
            bundleDividerVisibility = 0;
            parcelDate = null;
            shopIconVisibility = 0;
            bundleAdapter = null;
            hasItemName = false;
            multiBundle = false;
            level = 0;
            trackingDetailAdapter = null;
            trackingDetail = null;
            trackingItems = null;
            recipient = null;
            expanded = false;
            statusText = null;
            company = null;
        }
        // Masks taken from the snapshot after the outer block: loadingDirty and itemNameDirty
        // equal the masks used above, while promotionDirty is set for a new promotion or a full
        // refresh.
        long loadingDirty = dirtyFlags & 0xb10010L;
        long promotionDirty = dirtyFlags & 0xc00000L;
        long itemNameDirty = dirtyFlags & 0x900400L;
        // Example: a view model whose item name is null gets the tracking_item_none string from
        // nameText's resources. When the mask is not hit, itemName is null but is not applied.
        if (itemNameDirty != 0) {
            if (!hasItemName) {
                itemName = nameText.getResources().getString(R.string.tracking_item_none);
            }
        } else {
            itemName = null;
        }
        // batch finished
        if ((dirtyFlags & 0x900000L) != 0) {
            // Click handlers are reassigned only for a new view model or a full refresh, and all
            // of them become null when the view model is null. The footer receives the view model
            // itself as its listener, even when it is null.
            this.productImage.setOnClickListener(noticeListener);
            this.emptyText.setOnClickListener(deliveryListener);
            this.eventTitleText.setOnClickListener(deliveryListener);
            this.locationText.setOnClickListener(happyTalkListener);
            this.locationTextLayout.setOnClickListener(primaryListener);
            this.secondaryActionLayout.setOnClickListener(secondaryListener);
            this.decisionText.setOnClickListener(noticeListener);
            this.tipsArrow.setOnClickListener(detailListener);
            this.txtTrackingStatusCaution1.setOnClickListener(expandListener);
            this.txtTrackingStatusCaution2.setOnClickListener(shopReportListener);
            this.txtTrackingStatusCaution4.setOnClickListener(shareListener);
            this.txtTrackingStatusCaution7.setOnClickListener(contactListener);
            this.actionButton.setOnClickListener(optionListener);
            this.trackingFooter.setListener(viewModel);
        }
        // Shows on productImage the chevron chosen from arrowExpanded; the same view also carries
        // the notice click handler.
        if ((dirtyFlags & 0x904000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.productImage, arrowDrawable);
        }
        if ((dirtyFlags & 0x900004L) != 0) {
            BindingUtils.setBundleAdapter(this.trackingList, bundleAdapter);
        }
        // Company and parcel date are each passed to BindingUtils with a resource string as a
        // second text; the shop icon's visibility comes from the shop-name check.
        if ((dirtyFlags & 0x920000L) != 0) {
            BindingUtils.setCompany(this.eventStartText, company,
                    this.eventStartText.getResources().getString(R.string.non_inovce_info));
            this.locationImage.setVisibility(shopIconVisibility);
            BindingUtils.setParcelDate(this.nextText, parcelDate,
                    this.nextText.getResources().getString(R.string.non_parcelDate));
        }
        // The divider and actionButton both follow multiBundle and are updated under one mask, so
        // they always reflect the same value.
        if ((dirtyFlags & 0x900800L) != 0) {
            this.lineView1.setVisibility(bundleDividerVisibility);
            BindingUtils.isMutipleBundle(this.actionButton, multiBundle);
        }
        // Every level-driven view is updated from one level value in one pass; the animated views
        // also get the view model's disposables, which are null when the view model is.
        if ((dirtyFlags & 0x910000L) != 0) {
            BindingUtils.setLevelLayout(this.lineView4, level);
            BindingUtils.setLevelLayout(this.emptyLayout, level);
            BindingUtils.setLevelLayout(this.eventLayout, level);
            BindingUtils.setLevelLayout(this.locationText, level);
            BindingUtils.setLevelLayout(this.txtTrackingStatusCaution1, level);
            BindingUtils.setLevelLayout(this.txtTrackingStatusCaution2, level);
            BindingUtils.setLevelLayout(this.txtTrackingStatusCaution3, level);
            BindingUtils.setLevelLayout(this.txtTrackingStatusCaution4, level);
            BindingUtils.setShippingStatus(this.txtTrackingStatusCaution5, level);
            BindingUtils.setLevelAnimation(this.actionImage1, level, disposables);
            BindingUtils.setLevelAnimation(this.actionText1, level, disposables);
            BindingUtils.setLevelAnimation(this.actionImage2, level, disposables);
            BindingUtils.setLevelAnimation(this.actionText2, level, disposables);
            BindingUtils.setLevelAnimation(this.actionImage3, level, disposables);
            BindingUtils.setLevelAnimation(this.actionText3, level, disposables);
            BindingUtils.setLevelAnimation(this.actionImage4, level, disposables);
            BindingUtils.setLevelAnimation(this.actionText4, level, disposables);
            BindingUtils.setNoticeMessage(this.txtTrackingStatusDate1, level);
            BindingUtils.setNoticeMessage(this.txtTrackingStatusDate2, level);
            BindingUtils.setNoticeMessage(this.txtTrackingStatusDate3, level);
            BindingUtils.setNoticeMessage(this.txtTrackingStatusDay, level);
            BindingUtils.setLevelLayout(this.viewTrackingBottom, level);
            BindingUtils.setLevelLayout(this.viewTrackingWebview, level);
            BindingUtils.setLevelLayout(this.bottomButtonLayout, level);
            BindingUtils.setLevelAnimation(this.viewTrackingLoadingAnimation, level, disposables);
            BindingUtils.setLevelAnimation(this.viewTrackingProgressbar, level, disposables);
        }
        if ((dirtyFlags & 0x902000L) != 0) {
            TextViewBindingAdapter.setText(this.locationDateText, levelText);
            this.secondaryActionLayout.setVisibility(levelTextVisibility);
        }
        if (itemNameDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x900200L) != 0) {
            BindingUtils.setDecisionStatus(this.decisionText, decisionStatus);
        }
        if ((dirtyFlags & 0x900080L) != 0) {
            BindingUtils.expandBundleList(this.statusScrollView, expanded);
        }
        // hideLoading comes from the field copied at the start, not from the view model, so it can
        // be null here.
        if (loadingDirty != 0) {
            BindingUtils.fadeOutLoading(this.timeTextLayout, level, loadingText, hideLoading);
        }
        if ((dirtyFlags & 0x940000L) != 0) {
            BindingUtils.isPurchaseDecision(this.tipsLayout, purchaseDecision);
        }
        if ((dirtyFlags & 0x900020L) != 0) {
            TextViewBindingAdapter.setText(this.txtTrackingStatusCaution3, titleText);
        }
        // Sub text is applied together with level because its mask includes the level bit.
        if ((dirtyFlags & 0x910100L) != 0) {
            BindingUtils.setLevelToSubText(this.txtTrackingStatusCaution6, level, subText);
        }
        if ((dirtyFlags & 0x900008L) != 0) {
            BindingUtils.setExpandTxt(this.actionButton, expandText);
        }
        // Footer values are pushed before executeBindingsOn below, so the footer's own pass sees
        // them.
        if ((dirtyFlags & 0x900001L) != 0) {
            this.trackingFooter.setTrackingDetail(trackingDetail);
        }
        // Runs only for a new promotion or a full refresh; a view-model change alone leaves the
        // footer's promotion as it was.
        if (promotionDirty != 0) {
            this.trackingFooter.setPromotion(promotionInfo);
        }
        // Both calls target viewFooterRecyclerView; when both masks hit, as with a new view model,
        // the adapter is set before the data.
        if ((dirtyFlags & 0x908000L) != 0) {
            BindingUtils.setTrackingDetailAdapter(this.viewFooterRecyclerView, trackingDetailAdapter);
        }
        if ((dirtyFlags & 0x981002L) != 0) {
            BindingUtils.setData(this.viewFooterRecyclerView, trackingItems, statusText, recipient);
        }
        // Runs the footer's pending bindings at the end of every pass, whichever bits were set.
        executeBindingsOn(this.trackingFooter);
    }
    // Listener Stub Implementations
    public static class ShopReportClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        /**
         * Points the shared instance at the view model and returns it, or returns null for a null
         * view model, so the result can go straight to setOnClickListener. Attached to
         * txtTrackingStatusCaution2; a click passes the clicked view to sendShopReport.
         */
        public ShopReportClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because executeBindings
            // attaches only what withViewModel returned for a non-null view model.
            this.value.sendShopReport(arg0);
        }
    }
    /**
     * Attached to tipsArrow; clicks go to openPurchaseDecisions with the clicked view.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public DetailClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPurchaseDecisions(arg0);
        }
    }
    /**
     * Attached to actionButton; clicks go to toggleProductSheet.
     */
    public static class OptionClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public OptionClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleProductSheet(arg0);
        }
    }
    /**
     * Attached to txtTrackingStatusCaution7; clicks go to openWebView.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public ContactClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWebView(arg0);
        }
    }
    /**
     * Attached to locationTextLayout; clicks go to openShoppingInfo.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public PrimaryClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openShoppingInfo(arg0);
        }
    }
    /**
     * Attached to secondaryActionLayout; clicks go to copyInvoice.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public SecondaryClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyInvoice(arg0);
        }
    }
    /**
     * Attached to locationText; clicks go to sendHappyTalk.
     */
    public static class HappyTalkClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public HappyTalkClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendHappyTalk(arg0);
        }
    }
    /**
     * Shared by productImage and decisionText; clicks on either go to openPurchaseDecision.
     */
    public static class NoticeClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public NoticeClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPurchaseDecision(arg0);
        }
    }
    /**
     * Shared by emptyText and eventTitleText; clicks on either go to callParcelCompany.
     */
    public static class DeliveryClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public DeliveryClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callParcelCompany(arg0);
        }
    }
    /**
     * Attached to txtTrackingStatusCaution1; clicks go to onRemoveClick.
     */
    public static class ExpandClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public ExpandClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveClick(arg0);
        }
    }
    /**
     * Attached to txtTrackingStatusCaution4; clicks go to onRefreshClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener {
        private TrackingViewModel value;
        public ShareClickListener withViewModel(TrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackingDetail
        flag 1 (0x2L): statusText
        flag 2 (0x4L): bundle
        flag 3 (0x8L): expandText
        flag 4 (0x10L): loadingText
        flag 5 (0x20L): titleText
        flag 6 (0x40L): footerInfo
        flag 7 (0x80L): expanded
        flag 8 (0x100L): subText
        flag 9 (0x200L): decisionStatus
        flag 10 (0x400L): itemName
        flag 11 (0x800L): multiBundle
        flag 12 (0x1000L): trackingItems
        flag 13 (0x2000L): levelText
        flag 14 (0x4000L): arrow
        flag 15 (0x8000L): trackingDetailAdapter
        flag 16 (0x10000L): level
        flag 17 (0x20000L): viewData
        flag 18 (0x40000L): purchaseDecision
        flag 19 (0x80000L): trackingInfo
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): hideLoading
        flag 22 (0x400000L): promotionInfo
        flag 23 (0x800000L): invalidateAll
    flag mapping end*/
}
