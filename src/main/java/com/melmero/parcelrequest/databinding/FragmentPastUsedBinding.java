package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class FragmentPastUsedBinding extends ViewDataBinding {
  protected FragmentPastUsedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPastUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPastUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPastUsedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_past_used, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPastUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPastUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentPastUsedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_past_used, null, false, component);
  }

  public static FragmentPastUsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPastUsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPastUsedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_past_used);
  }
}
