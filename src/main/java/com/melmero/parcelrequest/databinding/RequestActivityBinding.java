package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class RequestActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected RequestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static RequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_activity, null, false, component);
  }

  public static RequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestActivityBinding) ViewDataBinding.bind(component, view, R.layout.request_activity);
  }
}
