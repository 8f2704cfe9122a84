package com.melmero.parcelrequest.databinding;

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
import com.melmero.parcelrequest.R;

public abstract class IncludeProductCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView hjCountPrice;

  @NonNull
  public final ImageView imgCountPlus;

  @NonNull
  public final LinearLayout layoutCountMinus;

  @NonNull
  public final LinearLayout layoutCountPlus;

  @NonNull
  public final TextView titleBoxCount;

  @NonNull
  public final TextView txtProductCount;

  protected IncludeProductCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hjCountPrice, ImageView imgCountPlus, LinearLayout layoutCountMinus, LinearLayout layoutCountPlus, TextView titleBoxCount, TextView txtProductCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hjCountPrice = hjCountPrice;
    this.imgCountPlus = imgCountPlus;
    this.layoutCountMinus = layoutCountMinus;
    this.layoutCountPlus = layoutCountPlus;
    this.titleBoxCount = titleBoxCount;
    this.txtProductCount = txtProductCount;
  }

  @NonNull
  public static IncludeProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeProductCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_product_count, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProductCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (IncludeProductCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_product_count, null, false, component);
  }

  public static IncludeProductCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProductCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeProductCountBinding) ViewDataBinding.bind(component, view, R.layout.include_product_count);
  }
}
