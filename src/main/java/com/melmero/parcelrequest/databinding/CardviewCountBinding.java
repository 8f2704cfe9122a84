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

public abstract class CardviewCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyCount;

  @NonNull
  public final TextView txtViewCountInfo;

  protected CardviewCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnModifyCount, TextView txtViewCountInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyCount = btnModifyCount;
    this.txtViewCountInfo = txtViewCountInfo;
  }

  @NonNull
  public static CardviewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_count, root, attachToRoot, component);
  }

  @NonNull
  public static CardviewCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CardviewCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_count, null, false, component);
  }

  public static CardviewCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewCountBinding) ViewDataBinding.bind(component, view, R.layout.cardview_count);
  }
}
