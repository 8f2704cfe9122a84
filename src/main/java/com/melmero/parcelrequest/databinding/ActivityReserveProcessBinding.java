package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class ActivityReserveProcessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  protected ActivityReserveProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityReserveProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReserveProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityReserveProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_process, null, false, component);
  }

  public static ActivityReserveProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReserveProcessBinding) ViewDataBinding.bind(component, view, R.layout.activity_reserve_process);
  }
}
