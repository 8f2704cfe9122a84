package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Binds layout_lottie.
 */
public abstract class LayoutLottieBinding extends ViewDataBinding {
  protected LayoutLottieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutLottieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLottieBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLottieBinding) ViewDataBinding.<LayoutLottieBinding>bind(component, view, R.layout.layout_lottie);
  }

  @NonNull
  public static LayoutLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLottieBinding>inflateInternal(inflater, R.layout.layout_lottie, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLottieBinding>inflateInternal(inflater, R.layout.layout_lottie, root, attachToRoot, component);
  }
}
