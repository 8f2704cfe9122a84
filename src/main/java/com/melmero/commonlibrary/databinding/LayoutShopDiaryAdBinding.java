package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Binds layout_shop_diary_ad, included by the shopping-diary and tracking screens.
 */
public abstract class LayoutShopDiaryAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView adRecyclerView;

  protected LayoutShopDiaryAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView adRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRecyclerView = adRecyclerView;
  }

  public static LayoutShopDiaryAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopDiaryAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShopDiaryAdBinding) ViewDataBinding.<LayoutShopDiaryAdBinding>bind(component, view, R.layout.layout_shop_diary_ad);
  }

  @NonNull
  public static LayoutShopDiaryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShopDiaryAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopDiaryAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopDiaryAdBinding>inflateInternal(inflater, R.layout.layout_shop_diary_ad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutShopDiaryAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopDiaryAdBinding>inflateInternal(inflater, R.layout.layout_shop_diary_ad, root, attachToRoot, component);
  }
}
