package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class RequestPastUsedFooterBinding extends ViewDataBinding {
  protected RequestPastUsedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RequestPastUsedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPastUsedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestPastUsedFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_past_used_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RequestPastUsedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPastUsedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestPastUsedFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_past_used_footer, null, false, component);
  }

  public static RequestPastUsedFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestPastUsedFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestPastUsedFooterBinding) ViewDataBinding.bind(component, view, R.layout.request_past_used_footer);
  }
}
