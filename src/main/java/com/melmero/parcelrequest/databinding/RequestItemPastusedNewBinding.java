package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class RequestItemPastusedNewBinding extends ViewDataBinding {
  protected RequestItemPastusedNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RequestItemPastusedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestItemPastusedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestItemPastusedNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_item_pastused_new, root, attachToRoot, component);
  }

  @NonNull
  public static RequestItemPastusedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestItemPastusedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestItemPastusedNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_item_pastused_new, null, false, component);
  }

  public static RequestItemPastusedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestItemPastusedNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestItemPastusedNewBinding) ViewDataBinding.bind(component, view, R.layout.request_item_pastused_new);
  }
}
