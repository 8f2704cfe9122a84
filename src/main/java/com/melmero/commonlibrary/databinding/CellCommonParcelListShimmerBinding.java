/*
 * Holds the five ShimmerFrameLayout placeholders of the parcel list shimmer layout, and offers
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * overloads without a component argument pass the default component to the deprecated ones. Those
 * call ViewDataBinding with R.layout.cell_common_parcel_list_shimmer.
 */
package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.commonlibrary.R;

public abstract class CellCommonParcelListShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout imgSlf;

  @NonNull
  public final ShimmerFrameLayout layoutSlfInfo;

  @NonNull
  public final ShimmerFrameLayout txtSlfDate;

  @NonNull
  public final ShimmerFrameLayout txtSlfName;

  @NonNull
  public final ShimmerFrameLayout txtSlfStatus;

  /**
   * All five view parameters share one type, so the subclass must pass them in this exact order. A
   * swap still compiles and silently points, for example, txtSlfName at the date placeholder.
   */
  protected CellCommonParcelListShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout imgSlf, ShimmerFrameLayout layoutSlfInfo,
      ShimmerFrameLayout txtSlfDate, ShimmerFrameLayout txtSlfName, ShimmerFrameLayout txtSlfStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSlf = imgSlf;
    this.layoutSlfInfo = layoutSlfInfo;
    this.txtSlfDate = txtSlfDate;
    this.txtSlfName = txtSlfName;
    this.txtSlfStatus = txtSlfStatus;
  }

  public static CellCommonParcelListShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommonParcelListShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding the library produces for the view.
    return (CellCommonParcelListShimmerBinding) ViewDataBinding.<CellCommonParcelListShimmerBinding>bind(component, view, R.layout.cell_common_parcel_list_shimmer);
  }

  @NonNull
  public static CellCommonParcelListShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommonParcelListShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommonParcelListShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root carries no layout parameters
    // from a parent.
    return ViewDataBinding.<CellCommonParcelListShimmerBinding>inflateInternal(inflater, R.layout.cell_common_parcel_list_shimmer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellCommonParcelListShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Either way, a non-null root
    // supplies its layout parameters.
    return ViewDataBinding.<CellCommonParcelListShimmerBinding>inflateInternal(inflater, R.layout.cell_common_parcel_list_shimmer, root, attachToRoot, component);
  }
}
