package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the choices of view_add_popup: connect a shop, type an invoice, type a purchase.
 */
public abstract class ViewAddPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutConnectShop;

  @NonNull
  public final LinearLayout layoutDirectlyInputInvoice;

  @NonNull
  public final LinearLayout layoutDirectlyInputPurchaseInfo;

  @NonNull
  public final LinearLayout layoutEmptyShop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listShop;

  protected ViewAddPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, ImageView imgEmpty, LinearLayout layoutConnectShop, LinearLayout layoutDirectlyInputInvoice, LinearLayout layoutDirectlyInputPurchaseInfo, LinearLayout layoutEmptyShop, androidx.recyclerview.widget.RecyclerView listShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgEmpty = imgEmpty;
    this.layoutConnectShop = layoutConnectShop;
    this.layoutDirectlyInputInvoice = layoutDirectlyInputInvoice;
    this.layoutDirectlyInputPurchaseInfo = layoutDirectlyInputPurchaseInfo;
    this.layoutEmptyShop = layoutEmptyShop;
    this.listShop = listShop;
  }

  public static ViewAddPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAddPopupBinding) ViewDataBinding.<ViewAddPopupBinding>bind(component, view, R.layout.view_add_popup);
  }

  @NonNull
  public static ViewAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAddPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAddPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAddPopupBinding>inflateInternal(inflater, R.layout.view_add_popup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewAddPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAddPopupBinding>inflateInternal(inflater, R.layout.view_add_popup, root, attachToRoot, component);
  }
}
