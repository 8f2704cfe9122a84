/*
 * Base binding for a tracking detail row. It exposes ten views as public final fields and five
 * bindable values: a TrackingDetail model, a status string, expanded and loading flags, and a
 * notice string. A concrete subclass fills the views through the constructor and implements the
 * five abstract setters. No getters are declared, so those setters are the only public way to
 * assign the values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmero.commons.resolver.model.TrackingDetail;

public abstract class AbstractTrackingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;
  /**
   * Unlike the view fields, these carry no nullability annotation. Every setter below accepts
   * null, so code that reads these fields must allow for it.
   */
  @Bindable
  protected TrackingDetail trackingDetail;
  @Bindable
  protected String statusText;
  @Bindable
  protected Boolean expanded;
  @Bindable
  protected Boolean loading;
  @Bindable
  protected String noticeText;

  /**
   * guideline is a ConstraintLayout Guideline helper and is stored like the others. titleText,
   * subtitleText, dateText, timeText and locationText are all TextView, so their order at the call
   * site must match.
   */
  protected AbstractTrackingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ImageView statusIcon,
      Guideline guideline, LinearLayout detailLayout, TextView dateText, TextView timeText,
      TextView locationText, ConstraintLayout rootLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.guideline = guideline;
    this.detailLayout = detailLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.rootLayout = rootLayout;
    this.divider = divider;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setNoticeText(@Nullable String noticeText);

  public abstract void setTrackingDetail(@Nullable TrackingDetail trackingDetail);

  public abstract void setStatusText(@Nullable String statusText);
}
