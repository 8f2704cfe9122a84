package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.parcelrequest.R;

public abstract class CellVisitDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView isChecked;

  @NonNull
  public final ConstraintLayout mainCell;

  @NonNull
  public final ShimmerFrameLayout shimmerCell;

  protected CellVisitDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView isChecked, ConstraintLayout mainCell, ShimmerFrameLayout shimmerCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.isChecked = isChecked;
    this.mainCell = mainCell;
    this.shimmerCell = shimmerCell;
  }

  @NonNull
  public static CellVisitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVisitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CellVisitDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_visit_date, root, attachToRoot, component);
  }

  @NonNull
  public static CellVisitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVisitDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CellVisitDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_visit_date, null, false, component);
  }

  public static CellVisitDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellVisitDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellVisitDateBinding) ViewDataBinding.bind(component, view, R.layout.cell_visit_date);
  }
}
