package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the add-a-shop cell of cell_dashboard_insert.
 */
public abstract class CellDashboardInsertBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtShopName;

  protected CellDashboardInsertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtShopName = txtShopName;
  }

  public static CellDashboardInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDashboardInsertBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDashboardInsertBinding) ViewDataBinding.<CellDashboardInsertBinding>bind(component, view, R.layout.cell_dashboard_insert);
  }

  @NonNull
  public static CellDashboardInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellDashboardInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellDashboardInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellDashboardInsertBinding>inflateInternal(inflater, R.layout.cell_dashboard_insert, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellDashboardInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDashboardInsertBinding>inflateInternal(inflater, R.layout.cell_dashboard_insert, root, attachToRoot, component);
  }
}
