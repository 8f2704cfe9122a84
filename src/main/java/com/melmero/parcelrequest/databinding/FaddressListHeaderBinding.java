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

public abstract class FaddressListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  protected FaddressListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static FaddressListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FaddressListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static FaddressListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FaddressListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_header, null, false, component);
  }

  public static FaddressListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaddressListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaddressListHeaderBinding) ViewDataBinding.bind(component, view, R.layout.faddress_list_header);
  }
}
