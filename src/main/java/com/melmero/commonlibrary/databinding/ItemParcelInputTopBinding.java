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
 * Holds one courier row of item_parcel_input_top.
 */
public abstract class ItemParcelInputTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtParcel;

  protected ItemParcelInputTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo, TextView txtParcel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtParcel = txtParcel;
  }

  public static ItemParcelInputTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParcelInputTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParcelInputTopBinding) ViewDataBinding.<ItemParcelInputTopBinding>bind(component, view, R.layout.item_parcel_input_top);
  }

  @NonNull
  public static ItemParcelInputTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemParcelInputTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemParcelInputTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParcelInputTopBinding>inflateInternal(inflater, R.layout.item_parcel_input_top, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemParcelInputTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParcelInputTopBinding>inflateInternal(inflater, R.layout.item_parcel_input_top, root, attachToRoot, component);
  }
}
