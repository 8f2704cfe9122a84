package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class ActivityReserveCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goReserveApply;

  @NonNull
  public final TextView goReserveMain;

  @NonNull
  public final TextView title;

  protected ActivityReserveCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView goReserveApply, TextView goReserveMain, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.goReserveApply = goReserveApply;
    this.goReserveMain = goReserveMain;
    this.title = title;
  }

  @NonNull
  public static ActivityReserveCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReserveCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityReserveCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_complete, null, false, component);
  }

  public static ActivityReserveCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReserveCompleteBinding) ViewDataBinding.bind(component, view, R.layout.activity_reserve_complete);
  }
}
