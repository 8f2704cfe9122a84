/*
 * Holds typed references to the 32 views of the reserve list cell layout, and offers static
 * factories that inflate the layout or attach to an already inflated view. The factories without a
 * component argument pass the library's default component to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.cell_common_reserve_list. Instances come from a subclass through
 * the protected constructor, which stores the views it receives.
 */
package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.commonlibrary.R;

public abstract class CellCommonReserveListBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button, so only View and ViewGroup methods are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final ImageView imgTelephone;

  @NonNull
  public final ConstraintLayout layoutCell;

  @NonNull
  public final ConstraintLayout layoutProductName;

  @NonNull
  public final ConstraintLayout layoutReceiveUser;

  @NonNull
  public final ConstraintLayout layoutReserveDate;

  @NonNull
  public final ConstraintLayout layoutReserveNum;

  @NonNull
  public final ConstraintLayout layoutSelected;

  @NonNull
  public final ConstraintLayout layoutSendUser;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final ConstraintLayout layoutVisitDate;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNameTitle;

  @NonNull
  public final TextView receiveUserAddress;

  @NonNull
  public final TextView receiveUserName;

  @NonNull
  public final TextView receiveUserNameTitle;

  @NonNull
  public final TextView reserveDate;

  @NonNull
  public final TextView reserveDateTitle;

  @NonNull
  public final TextView reserveNum;

  @NonNull
  public final TextView reserveNumTitle;

  @NonNull
  public final TextView sendUserAddress;

  @NonNull
  public final TextView sendUserName;

  @NonNull
  public final TextView sendUserNameTitle;

  /**
   * A ShimmerFrameLayout from the Shimmer library, so its shimmer effect can be started or stopped
   * through this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView visitDate;

  @NonNull
  public final TextView visitDateTitle;

  /**
   * Parameters match the fields in order. Runs of the same type, such as the nine
   * ConstraintLayouts and the twelve TextViews from productName to sendUserNameTitle, mean a
   * swapped argument still compiles but leaves a field pointing at the wrong view.
   */
  protected CellCommonReserveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCall, ImageView btnMore, ImageView companyLogo,
      ImageView imgTelephone, ConstraintLayout layoutCell, ConstraintLayout layoutProductName,
      ConstraintLayout layoutReceiveUser, ConstraintLayout layoutReserveDate,
      ConstraintLayout layoutReserveNum, ConstraintLayout layoutSelected,
      ConstraintLayout layoutSendUser, ConstraintLayout layoutStatus,
      ConstraintLayout layoutVisitDate, View lineView, TextView productName,
      TextView productNameTitle, TextView receiveUserAddress, TextView receiveUserName,
      TextView receiveUserNameTitle, TextView reserveDate, TextView reserveDateTitle,
      TextView reserveNum, TextView reserveNumTitle, TextView sendUserAddress,
      TextView sendUserName, TextView sendUserNameTitle, ShimmerFrameLayout shimmerView,
      TextView status, TextView statusTitle, TextView textCall, TextView visitDate,
      TextView visitDateTitle) {
    // Arguments are stored without null checks, so the @NonNull marks on the fields hold only if
    // the subclass supplies a view for each.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.companyLogo = companyLogo;
    this.imgTelephone = imgTelephone;
    this.layoutCell = layoutCell;
    this.layoutProductName = layoutProductName;
    this.layoutReceiveUser = layoutReceiveUser;
    this.layoutReserveDate = layoutReserveDate;
    this.layoutReserveNum = layoutReserveNum;
    this.layoutSelected = layoutSelected;
    this.layoutSendUser = layoutSendUser;
    this.layoutStatus = layoutStatus;
    this.layoutVisitDate = layoutVisitDate;
    this.lineView = lineView;
    this.productName = productName;
    this.productNameTitle = productNameTitle;
    this.receiveUserAddress = receiveUserAddress;
    this.receiveUserName = receiveUserName;
    this.receiveUserNameTitle = receiveUserNameTitle;
    this.reserveDate = reserveDate;
    this.reserveDateTitle = reserveDateTitle;
    this.reserveNum = reserveNum;
    this.reserveNumTitle = reserveNumTitle;
    this.sendUserAddress = sendUserAddress;
    this.sendUserName = sendUserName;
    this.sendUserNameTitle = sendUserNameTitle;
    this.shimmerView = shimmerView;
    this.status = status;
    this.statusTitle = statusTitle;
    this.textCall = textCall;
    this.visitDate = visitDate;
    this.visitDateTitle = visitDateTitle;
  }

  public static CellCommonReserveListBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever was set through
    // DataBindingUtil.setDefaultComponent and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommonReserveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the data binding library, which yields the binding for that layout,
    // and the cast narrows its generic result to this type.
    return (CellCommonReserveListBinding) ViewDataBinding.<CellCommonReserveListBinding>bind(component, view, R.layout.cell_common_reserve_list);
  }

  @NonNull
  public static CellCommonReserveListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommonReserveListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommonReserveListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and carries no
    // layout parameters from a container.
    return ViewDataBinding.<CellCommonReserveListBinding>inflateInternal(inflater, R.layout.cell_common_reserve_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellCommonReserveListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<CellCommonReserveListBinding>inflateInternal(inflater, R.layout.cell_common_reserve_list, root, attachToRoot, component);
  }
}
