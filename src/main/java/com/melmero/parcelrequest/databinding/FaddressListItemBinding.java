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

public abstract class FaddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected FaddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static FaddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FaddressListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FaddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FaddressListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_item, null, false, component);
  }

  public static FaddressListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaddressListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaddressListItemBinding) ViewDataBinding.bind(component, view, R.layout.faddress_list_item);
  }
}
