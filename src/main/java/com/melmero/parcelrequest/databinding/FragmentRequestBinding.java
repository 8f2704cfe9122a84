package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class FragmentRequestBinding extends ViewDataBinding {
  protected FragmentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request, null, false, component);
  }

  public static FragmentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRequestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_request);
  }
}
