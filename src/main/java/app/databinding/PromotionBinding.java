package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.smartparcel.model.TrackingPromotionInfo;
import com.melmero.smartparcel.ui.TrackingViewModel;

/**
 * Binding type of tracking_detail, the tracking screen's step-detail sheet that TrackingDetailBindingImpl
 * binds: the courier's photo, name, phones and place, the promotion image and ad, and the values
 * (detail, detail text, slide and fade animation) it is bound to.
 */
public abstract class PromotionBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final Button btnTrackingDetailClose;
    public final LinearLayout btnTrackingInfo2;
    public final ProgressBar detailPb;
    public final View detailRoot;
    public final LinearLayout infoLayout;
    public final ImageView telno2EmptyImage;
    public final ImageView imgTrackingPromotion;
    public final ImageView manPicImage;
    public final FrameLayout layoutTrackingDetailDeliver;
    public final LinearLayout slideLayout;
    public final TextView manNameView;
    public final TextView detailView;
    public final TextView telnoView;
    public final TextView telno2View;
    public final TextView whereView;

    protected TrackingDetail mTrackingDetail;
    protected String mDetailText;
    protected TrackingViewModel mListener;
    protected Integer mSlideValue;
    protected TrackingPromotionInfo mPromotion;
    protected Integer mFadeValue;

    protected PromotionBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adLayout,
            Button btnTrackingDetailClose, LinearLayout btnTrackingInfo2, ProgressBar detailPb, View detailRoot,
            LinearLayout infoLayout, ImageView telno2EmptyImage, ImageView imgTrackingPromotion, ImageView manPicImage,
            FrameLayout layoutTrackingDetailDeliver, LinearLayout slideLayout, TextView manNameView, TextView detailView,
            TextView telnoView, TextView telno2View, TextView whereView) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.btnTrackingDetailClose = btnTrackingDetailClose;
        this.btnTrackingInfo2 = btnTrackingInfo2;
        this.detailPb = detailPb;
        this.detailRoot = detailRoot;
        this.infoLayout = infoLayout;
        this.telno2EmptyImage = telno2EmptyImage;
        this.imgTrackingPromotion = imgTrackingPromotion;
        this.manPicImage = manPicImage;
        this.layoutTrackingDetailDeliver = layoutTrackingDetailDeliver;
        this.slideLayout = slideLayout;
        this.manNameView = manNameView;
        this.detailView = detailView;
        this.telnoView = telnoView;
        this.telno2View = telno2View;
        this.whereView = whereView;
    }

    public abstract void setTrackingDetail(TrackingDetail trackingDetail);

    public abstract void setListener(TrackingViewModel listener);

    public abstract void setPromotion(TrackingPromotionInfo promotion);
}
