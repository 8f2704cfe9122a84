package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one parcel row of cell_parcel_progress_list with its four-step progress chart.
 */
public abstract class CellParcelProgressListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionModeFilter;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgPurchase;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final View step1Img;

  @NonNull
  public final TextView step1Txt;

  @NonNull
  public final View step2Img;

  @NonNull
  public final TextView step2Txt;

  @NonNull
  public final View step3Img;

  @NonNull
  public final TextView step3Txt;

  @NonNull
  public final View step4Img;

  @NonNull
  public final TextView step4Txt;

  @NonNull
  public final ConstraintLayout trackingChart;

  @NonNull
  public final ProgressBar trackingProgress;

  @NonNull
  public final TextView txtParcel;

  @NonNull
  public final TextView txtParcelDate;

  @NonNull
  public final TextView txtParcelName;

  @NonNull
  public final TextView txtParcelStatus;

  protected CellParcelProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionModeFilter, ImageView imgBackground, ImageView imgDot, ImageView imgPurchase, ImageView imgSelected, View step1Img, TextView step1Txt, View step2Img, TextView step2Txt, View step3Img, TextView step3Txt, View step4Img, TextView step4Txt, ConstraintLayout trackingChart, ProgressBar trackingProgress, TextView txtParcel, TextView txtParcelDate, TextView txtParcelName, TextView txtParcelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionModeFilter = actionModeFilter;
    this.imgBackground = imgBackground;
    this.imgDot = imgDot;
    this.imgPurchase = imgPurchase;
    this.imgSelected = imgSelected;
    this.step1Img = step1Img;
    this.step1Txt = step1Txt;
    this.step2Img = step2Img;
    this.step2Txt = step2Txt;
    this.step3Img = step3Img;
    this.step3Txt = step3Txt;
    this.step4Img = step4Img;
    this.step4Txt = step4Txt;
    this.trackingChart = trackingChart;
    this.trackingProgress = trackingProgress;
    this.txtParcel = txtParcel;
    this.txtParcelDate = txtParcelDate;
    this.txtParcelName = txtParcelName;
    this.txtParcelStatus = txtParcelStatus;
  }

  public static CellParcelProgressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellParcelProgressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellParcelProgressListBinding) ViewDataBinding.<CellParcelProgressListBinding>bind(component, view, R.layout.cell_parcel_progress_list);
  }

  @NonNull
  public static CellParcelProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellParcelProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellParcelProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellParcelProgressListBinding>inflateInternal(inflater, R.layout.cell_parcel_progress_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellParcelProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellParcelProgressListBinding>inflateInternal(inflater, R.layout.cell_parcel_progress_list, root, attachToRoot, component);
  }
}
