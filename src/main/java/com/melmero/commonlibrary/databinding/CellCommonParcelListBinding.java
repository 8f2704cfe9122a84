/*
 * Holds typed references to the eighteen views of the parcel list cell layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * one-argument bind and the non-deprecated inflate overloads pass the library's default component
 * to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.cell_common_parcel_list. The constructor is protected, so instances come from a
 * subclass that passes each view in the parameter order below.
 */
package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.commonlibrary.R;

public abstract class CellCommonParcelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionModeFilter;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPurchase;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgShopLogo;

  @NonNull
  public final FrameLayout layoutImg;

  @NonNull
  public final ConstraintLayout layoutParcelList;

  @NonNull
  public final FrameLayout layoutShopInfo;

  @NonNull
  public final ShimmerFrameLayout shimmerStatusView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPurchaseStatus;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtStatus;

  protected CellCommonParcelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionModeFilter, ImageView imgBackground, ImageView imgDot, ImageView imgLocation,
      ImageView imgPurchase, ImageView imgSelected, ImageView imgShopLogo, FrameLayout layoutImg,
      ConstraintLayout layoutParcelList, FrameLayout layoutShopInfo,
      ShimmerFrameLayout shimmerStatusView, ImageView thumbnail, TextView txtDate, TextView txtName,
      TextView txtPrice, TextView txtPurchaseStatus, TextView txtShop, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionModeFilter = actionModeFilter;
    this.imgBackground = imgBackground;
    this.imgDot = imgDot;
    this.imgLocation = imgLocation;
    this.imgPurchase = imgPurchase;
    this.imgSelected = imgSelected;
    this.imgShopLogo = imgShopLogo;
    this.layoutImg = layoutImg;
    this.layoutParcelList = layoutParcelList;
    this.layoutShopInfo = layoutShopInfo;
    this.shimmerStatusView = shimmerStatusView;
    this.thumbnail = thumbnail;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPurchaseStatus = txtPurchaseStatus;
    this.txtShop = txtShop;
    this.txtStatus = txtStatus;
  }

  public static CellCommonParcelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommonParcelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to produce for this view, and the
    // cast narrows its generic result to this type.
    return (CellCommonParcelListBinding) ViewDataBinding.<CellCommonParcelListBinding>bind(component, view, R.layout.cell_common_parcel_list);
  }

  @NonNull
  public static CellCommonParcelListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommonParcelListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated view, and attachToRoot true also
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommonParcelListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view carries no layout
    // parameters from a container until one adds it.
    return ViewDataBinding.<CellCommonParcelListBinding>inflateInternal(inflater, R.layout.cell_common_parcel_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellCommonParcelListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CellCommonParcelListBinding>inflateInternal(inflater, R.layout.cell_common_parcel_list, root, attachToRoot, component);
  }
}
