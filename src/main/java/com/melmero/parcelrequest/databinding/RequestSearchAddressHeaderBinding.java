package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class RequestSearchAddressHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearSearchResult;

  @NonNull
  public final TextView textSearchResult;

  protected RequestSearchAddressHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearSearchResult, TextView textSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearSearchResult = linearSearchResult;
    this.textSearchResult = textSearchResult;
  }

  @NonNull
  public static RequestSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestSearchAddressHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_search_address_header, root, attachToRoot, component);
  }

  @NonNull
  public static RequestSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestSearchAddressHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_search_address_header, null, false, component);
  }

  public static RequestSearchAddressHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestSearchAddressHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestSearchAddressHeaderBinding) ViewDataBinding.bind(component, view, R.layout.request_search_address_header);
  }
}
