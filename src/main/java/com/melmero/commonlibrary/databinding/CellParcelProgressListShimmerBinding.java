package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the shimmer placeholders of cell_parcel_progress_list_shimmer.
 */
public abstract class CellParcelProgressListShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout imgSlf;

  @NonNull
  public final ShimmerFrameLayout layoutSlfInfo;

  @NonNull
  public final ShimmerFrameLayout layoutSlfProgress;

  @NonNull
  public final ShimmerFrameLayout txtSlfDate;

  @NonNull
  public final ShimmerFrameLayout txtSlfStatus;

  protected CellParcelProgressListShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout imgSlf, ShimmerFrameLayout layoutSlfInfo, ShimmerFrameLayout layoutSlfProgress, ShimmerFrameLayout txtSlfDate, ShimmerFrameLayout txtSlfStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSlf = imgSlf;
    this.layoutSlfInfo = layoutSlfInfo;
    this.layoutSlfProgress = layoutSlfProgress;
    this.txtSlfDate = txtSlfDate;
    this.txtSlfStatus = txtSlfStatus;
  }

  public static CellParcelProgressListShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellParcelProgressListShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellParcelProgressListShimmerBinding) ViewDataBinding.<CellParcelProgressListShimmerBinding>bind(component, view, R.layout.cell_parcel_progress_list_shimmer);
  }

  @NonNull
  public static CellParcelProgressListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellParcelProgressListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellParcelProgressListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellParcelProgressListShimmerBinding>inflateInternal(inflater, R.layout.cell_parcel_progress_list_shimmer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellParcelProgressListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellParcelProgressListShimmerBinding>inflateInternal(inflater, R.layout.cell_parcel_progress_list_shimmer, root, attachToRoot, component);
  }
}
