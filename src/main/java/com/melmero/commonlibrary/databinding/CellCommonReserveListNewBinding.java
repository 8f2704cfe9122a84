package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one reservation row of cell_common_reserve_list_new; layoutCell is the root.
 */
public abstract class CellCommonReserveListNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView goParcelList;

  @NonNull
  public final TextView hanjinPriceGuide;

  @NonNull
  public final ConstraintLayout layoutCell;

  @NonNull
  public final ConstraintLayout layoutSelected;

  @NonNull
  public final ConstraintLayout layoutVisitDate;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView receiveUserAddress;

  @NonNull
  public final TextView receiveUserName;

  @NonNull
  public final TextView reserveDate;

  @NonNull
  public final TextView reserveNum;

  @NonNull
  public final TextView reserveNumTitle;

  @NonNull
  public final TextView sendUserAddress;

  @NonNull
  public final TextView sendUserName;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView visitDate;

  protected CellCommonReserveListNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnCall, ImageView btnMore, ImageView companyLogo, TextView goParcelList, TextView hanjinPriceGuide, ConstraintLayout layoutCell, ConstraintLayout layoutSelected, ConstraintLayout layoutVisitDate, TextView productName, TextView receiveUserAddress, TextView receiveUserName, TextView reserveDate, TextView reserveNum, TextView reserveNumTitle, TextView sendUserAddress, TextView sendUserName, ShimmerFrameLayout shimmerView, TextView status, TextView textCall, TextView visitDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.companyLogo = companyLogo;
    this.goParcelList = goParcelList;
    this.hanjinPriceGuide = hanjinPriceGuide;
    this.layoutCell = layoutCell;
    this.layoutSelected = layoutSelected;
    this.layoutVisitDate = layoutVisitDate;
    this.productName = productName;
    this.receiveUserAddress = receiveUserAddress;
    this.receiveUserName = receiveUserName;
    this.reserveDate = reserveDate;
    this.reserveNum = reserveNum;
    this.reserveNumTitle = reserveNumTitle;
    this.sendUserAddress = sendUserAddress;
    this.sendUserName = sendUserName;
    this.shimmerView = shimmerView;
    this.status = status;
    this.textCall = textCall;
    this.visitDate = visitDate;
  }

  public static CellCommonReserveListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommonReserveListNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellCommonReserveListNewBinding) ViewDataBinding.<CellCommonReserveListNewBinding>bind(component, view, R.layout.cell_common_reserve_list_new);
  }

  @NonNull
  public static CellCommonReserveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommonReserveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommonReserveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellCommonReserveListNewBinding>inflateInternal(inflater, R.layout.cell_common_reserve_list_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellCommonReserveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCommonReserveListNewBinding>inflateInternal(inflater, R.layout.cell_common_reserve_list_new, root, attachToRoot, component);
  }
}
