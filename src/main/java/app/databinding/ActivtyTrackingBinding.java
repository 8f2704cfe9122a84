package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.model.TrackingPromotionInfo;
import com.melmero.smartparcel.ui.TrackingViewModel;

/**
 * Base for a layout with many fixed views and three bindable values: viewModel, event and
 * hideLoading.
 */
public abstract class ActivtyTrackingBinding extends ViewDataBinding {
    /**
     * Not final, unlike the views, so a new value can replace it after construction.
     */
    protected TrackingViewModel viewModel;
    protected TrackingPromotionInfo event;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    protected Boolean hideLoading;
    /**
     * Every view field is final and assigned once in the constructor.
     */
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final ImageView productImage;
    public final RecyclerView trackingList;
    public final Guideline bannerGuide;
    public final TextView companyNameText;
    public final TextView emptyText;
    public final TextView cautionText;
    public final TextView eventStartText;
    public final View lineView1;
    public final View lineView2;
    public final View lineView3;
    public final View lineView4;
    public final View lineView5;
    public final View lineView6;
    public final ConstraintLayout emptyLayout;
    public final TextView eventNextText;
    public final ConstraintLayout eventBannerLayout;
    public final ConstraintLayout eventLayout;
    public final ConstraintLayout eventContentLayout;
    public final TextView eventTitleText;
    public final TextView eventDescriptionText;
    public final Guideline eventGuide;
    public final TextView locationText;
    public final ImageView locationImage;
    public final Guideline locationGuide;
    public final TextView locationTitleText;
    public final TextView locationDateText;
    public final ImageView locationArrowImage;
    public final ConstraintLayout locationTextLayout;
    public final TextView nameText;
    public final TextView nextText;
    public final LottieAnimationView shimmerAnimation;
    public final NestedScrollView statusParentView;
    public final NestedScrollView statusScrollView;
    public final TextView timeText;
    public final ConstraintLayout timeTextLayout;
    public final ImageView tipsArrow;
    public final LinearLayout tipsLayout;
    public final TextView txtTrackingStatusBadges;
    public final TextView txtTrackingStatusCaution1;
    public final TextView txtTrackingStatusCaution2;
    public final TextView txtTrackingStatusCaution3;
    public final TextView txtTrackingStatusCaution4;
    public final TextView txtTrackingStatusCaution5;
    public final TextView txtTrackingStatusCaution6;
    public final TextView txtTrackingStatusCaution7;
    public final Button actionButton;
    public final ImageView actionImage1;
    public final TextView actionText1;
    public final ImageView actionImage2;
    public final TextView actionText2;
    public final ImageView actionImage3;
    public final TextView actionText3;
    public final ImageView actionImage4;
    public final TextView actionText4;
    public final TextView txtTrackingStatusDate1;
    public final TextView txtTrackingStatusDate2;
    public final TextView txtTrackingStatusDate3;
    public final TextView txtTrackingStatusDay;
    public final ConstraintLayout viewTrackingBottom;
    public final NestedScrollView viewTrackingInfoScrollView;
    public final MaterialToolbar viewTrackingToolbar;
    public final CoordinatorLayout viewTrackingView;
    public final ConstraintLayout viewTrackingWebview;
    /**
     * The only included layout here. It is exposed as its own binding rather than as a view.
     */
    public final PromotionBinding trackingFooter;
    public final LinearLayout bottomButtonLayout;
    public final RecyclerView viewFooterRecyclerView;
    public final ImageView viewTrackingLoadingAnimation;
    public final ProgressBar viewTrackingProgressbar;
    public final ConstraintLayout bottomSheetLoadingLayout;
    public final View bottomSheetLoadingHandle;

    /**
     * 72 positional arguments follow the field count, and many share a type (TextView, ImageView,
     * ConstraintLayout, View). A swapped pair still compiles and quietly binds the wrong view, so
     * the order must match the subclass call exactly.
     */
    protected ActivtyTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , LinearLayout contentLayout
            , ImageView productImage
            , RecyclerView trackingList
            , Guideline bannerGuide
            , TextView companyNameText
            , TextView emptyText
            , TextView cautionText
            , TextView eventStartText
            , View lineView1
            , View lineView2
            , View lineView3
            , View lineView4
            , View lineView5
            , View lineView6
            , ConstraintLayout emptyLayout
            , TextView eventNextText
            , ConstraintLayout eventBannerLayout
            , ConstraintLayout eventLayout
            , ConstraintLayout eventContentLayout
            , TextView eventTitleText
            , TextView eventDescriptionText
            , Guideline eventGuide
            , TextView locationText
            , ImageView locationImage
            , Guideline locationGuide
            , TextView locationTitleText
            , TextView locationDateText
            , ImageView locationArrowImage
            , ConstraintLayout locationTextLayout
            , TextView nameText
            , TextView nextText
            , LottieAnimationView shimmerAnimation
            , NestedScrollView statusParentView
            , NestedScrollView statusScrollView
            , TextView timeText
            , ConstraintLayout timeTextLayout
            , ImageView tipsArrow
            , LinearLayout tipsLayout
            , TextView txtTrackingStatusBadges
            , TextView txtTrackingStatusCaution1
            , TextView txtTrackingStatusCaution2
            , TextView txtTrackingStatusCaution3
            , TextView txtTrackingStatusCaution4
            , TextView txtTrackingStatusCaution5
            , TextView txtTrackingStatusCaution6
            , TextView txtTrackingStatusCaution7
            , Button actionButton
            , ImageView actionImage1
            , TextView actionText1
            , ImageView actionImage2
            , TextView actionText2
            , ImageView actionImage3
            , TextView actionText3
            , ImageView actionImage4
            , TextView actionText4
            , TextView txtTrackingStatusDate1
            , TextView txtTrackingStatusDate2
            , TextView txtTrackingStatusDate3
            , TextView txtTrackingStatusDay
            , ConstraintLayout viewTrackingBottom
            , NestedScrollView viewTrackingInfoScrollView
            , MaterialToolbar viewTrackingToolbar
            , CoordinatorLayout viewTrackingView
            , ConstraintLayout viewTrackingWebview
            , PromotionBinding trackingFooter
            , LinearLayout bottomButtonLayout
            , RecyclerView viewFooterRecyclerView
            , ImageView viewTrackingLoadingAnimation
            , ProgressBar viewTrackingProgressbar
            , ConstraintLayout bottomSheetLoadingLayout
            , View bottomSheetLoadingHandle
    ) {
        // The local field count goes straight to the base class and is not stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.trackingList = trackingList;
        this.bannerGuide = bannerGuide;
        this.companyNameText = companyNameText;
        this.emptyText = emptyText;
        this.cautionText = cautionText;
        this.eventStartText = eventStartText;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
        this.lineView3 = lineView3;
        this.lineView4 = lineView4;
        this.lineView5 = lineView5;
        this.lineView6 = lineView6;
        this.emptyLayout = emptyLayout;
        this.eventNextText = eventNextText;
        this.eventBannerLayout = eventBannerLayout;
        this.eventLayout = eventLayout;
        this.eventContentLayout = eventContentLayout;
        this.eventTitleText = eventTitleText;
        this.eventDescriptionText = eventDescriptionText;
        this.eventGuide = eventGuide;
        this.locationText = locationText;
        this.locationImage = locationImage;
        this.locationGuide = locationGuide;
        this.locationTitleText = locationTitleText;
        this.locationDateText = locationDateText;
        this.locationArrowImage = locationArrowImage;
        this.locationTextLayout = locationTextLayout;
        this.nameText = nameText;
        this.nextText = nextText;
        this.shimmerAnimation = shimmerAnimation;
        this.statusParentView = statusParentView;
        this.statusScrollView = statusScrollView;
        this.timeText = timeText;
        this.timeTextLayout = timeTextLayout;
        this.tipsArrow = tipsArrow;
        this.tipsLayout = tipsLayout;
        this.txtTrackingStatusBadges = txtTrackingStatusBadges;
        this.txtTrackingStatusCaution1 = txtTrackingStatusCaution1;
        this.txtTrackingStatusCaution2 = txtTrackingStatusCaution2;
        this.txtTrackingStatusCaution3 = txtTrackingStatusCaution3;
        this.txtTrackingStatusCaution4 = txtTrackingStatusCaution4;
        this.txtTrackingStatusCaution5 = txtTrackingStatusCaution5;
        this.txtTrackingStatusCaution6 = txtTrackingStatusCaution6;
        this.txtTrackingStatusCaution7 = txtTrackingStatusCaution7;
        this.actionButton = actionButton;
        this.actionImage1 = actionImage1;
        this.actionText1 = actionText1;
        this.actionImage2 = actionImage2;
        this.actionText2 = actionText2;
        this.actionImage3 = actionImage3;
        this.actionText3 = actionText3;
        this.actionImage4 = actionImage4;
        this.actionText4 = actionText4;
        this.txtTrackingStatusDate1 = txtTrackingStatusDate1;
        this.txtTrackingStatusDate2 = txtTrackingStatusDate2;
        this.txtTrackingStatusDate3 = txtTrackingStatusDate3;
        this.txtTrackingStatusDay = txtTrackingStatusDay;
        this.viewTrackingBottom = viewTrackingBottom;
        this.viewTrackingInfoScrollView = viewTrackingInfoScrollView;
        this.viewTrackingToolbar = viewTrackingToolbar;
        this.viewTrackingView = viewTrackingView;
        this.viewTrackingWebview = viewTrackingWebview;
        this.trackingFooter = trackingFooter;
        this.bottomButtonLayout = bottomButtonLayout;
        this.viewFooterRecyclerView = viewFooterRecyclerView;
        this.viewTrackingLoadingAnimation = viewTrackingLoadingAnimation;
        this.viewTrackingProgressbar = viewTrackingProgressbar;
        this.bottomSheetLoadingLayout = bottomSheetLoadingLayout;
        this.bottomSheetLoadingHandle = bottomSheetLoadingHandle;
    }

    /**
     * Declared here so callers can set the view model through this base type without knowing the
     * subclass.
     */
    public abstract void setViewModel(TrackingViewModel viewModel);

    /**
     * Takes a boxed Boolean, so null is a valid argument.
     */
    public abstract void setHideLoading(Boolean hideLoading);

}
