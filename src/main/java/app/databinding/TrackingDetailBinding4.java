/*
 * Declares thirteen view fields and one bindable model field, mTrackingDetail. A subclass
 * constructor hands in every view after the binding component, root and observed-field count go to
 * ViewDataBinding. The subclass also implements setTrackingDetail, and getTrackingDetail reads the
 * field back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.presentation.parceltracking.model.TrackingDetailModel;

public abstract class TrackingDetailBinding4 extends ViewDataBinding {

    @Bindable
    protected TrackingDetailModel mTrackingDetail;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView carrierText;

    /**
     * Views are assigned in argument order. All thirteen fields are final and marked non-null, so
     * a subclass must pass each one exactly once.
     */
    protected TrackingDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.LinearLayout detailLayout
        , android.view.View divider
        , android.widget.ImageView statusIcon
        , android.widget.ImageView logoIcon
        , android.widget.FrameLayout bodyFrame
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView timeText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView locationText
        , android.widget.TextView carrierText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.detailLayout = detailLayout;
        this.divider = divider;
        this.statusIcon = statusIcon;
        this.logoIcon = logoIcon;
        this.bodyFrame = bodyFrame;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.locationText = locationText;
        this.carrierText = carrierText;
    }
    public abstract void setTrackingDetail(@Nullable TrackingDetailModel TrackingDetail);

    /**
     * Returns whatever mTrackingDetail last held, which may be null.
     */
    @Nullable
    public TrackingDetailModel getTrackingDetail() {
        return mTrackingDetail;
    }
}
