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
import com.melmero.parcelrequest.ui.widget.TagLayout;

public abstract class RequestLatelyBinding extends ViewDataBinding {
  @NonNull
  public final TagLayout latelyContent;

  @NonNull
  public final TextView latelyTitle;

  protected RequestLatelyBinding(Object _bindingComponent, View _root, int _localFieldCount, TagLayout latelyContent, TextView latelyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latelyContent = latelyContent;
    this.latelyTitle = latelyTitle;
  }

  @NonNull
  public static RequestLatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestLatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestLatelyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_lately, root, attachToRoot, component);
  }

  @NonNull
  public static RequestLatelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestLatelyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestLatelyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_lately, null, false, component);
  }

  public static RequestLatelyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestLatelyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestLatelyBinding) ViewDataBinding.bind(component, view, R.layout.request_lately);
  }
}
