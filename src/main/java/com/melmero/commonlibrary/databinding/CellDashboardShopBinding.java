package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one shop cell of cell_dashboard_shop: logo, name and the event bubble.
 */
public abstract class CellDashboardShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout layoutBubble;

  @NonNull
  public final TextView txtBubble;

  @NonNull
  public final TextView txtShopName;

  protected CellDashboardShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgShop, LinearLayout layoutBubble, TextView txtBubble, TextView txtShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShop = imgShop;
    this.layoutBubble = layoutBubble;
    this.txtBubble = txtBubble;
    this.txtShopName = txtShopName;
  }

  public static CellDashboardShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDashboardShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDashboardShopBinding) ViewDataBinding.<CellDashboardShopBinding>bind(component, view, R.layout.cell_dashboard_shop);
  }

  @NonNull
  public static CellDashboardShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellDashboardShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellDashboardShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellDashboardShopBinding>inflateInternal(inflater, R.layout.cell_dashboard_shop, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellDashboardShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDashboardShopBinding>inflateInternal(inflater, R.layout.cell_dashboard_shop, root, attachToRoot, component);
  }
}
