package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class ActivityReserveGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityReserveGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, LinearLayout layoutConfirm, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutConfirm = layoutConfirm;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityReserveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReserveGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReserveGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityReserveGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve_guide, null, false, component);
  }

  public static ActivityReserveGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReserveGuideBinding) ViewDataBinding.bind(component, view, R.layout.activity_reserve_guide);
  }
}
