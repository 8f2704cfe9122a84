package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one ad product of item_shop_diary_ad_cell.
 */
public abstract class ItemShopDiaryAdCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImg;

  @NonNull
  public final TextView adItemName;

  @NonNull
  public final TextView txtPrice;

  protected ItemShopDiaryAdCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adImg, TextView adItemName, TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImg = adImg;
    this.adItemName = adItemName;
    this.txtPrice = txtPrice;
  }

  public static ItemShopDiaryAdCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDiaryAdCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopDiaryAdCellBinding) ViewDataBinding.<ItemShopDiaryAdCellBinding>bind(component, view, R.layout.item_shop_diary_ad_cell);
  }

  @NonNull
  public static ItemShopDiaryAdCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopDiaryAdCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDiaryAdCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDiaryAdCellBinding>inflateInternal(inflater, R.layout.item_shop_diary_ad_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemShopDiaryAdCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDiaryAdCellBinding>inflateInternal(inflater, R.layout.item_shop_diary_ad_cell, root, attachToRoot, component);
  }
}
