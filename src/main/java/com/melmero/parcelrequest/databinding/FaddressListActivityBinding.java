package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.presentation.addresslist.adapter.IndexerRecyclerView;

public abstract class FaddressListActivityBinding extends ViewDataBinding {
  @NonNull
  public final IndexerRecyclerView addressList;

  @NonNull
  public final TextView emptyAddressDescription;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Toolbar toolbar;

  protected FaddressListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexerRecyclerView addressList, TextView emptyAddressDescription, LinearLayout emptyView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.emptyAddressDescription = emptyAddressDescription;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FaddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FaddressListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FaddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaddressListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FaddressListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.faddress_list_activity, null, false, component);
  }

  public static FaddressListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaddressListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaddressListActivityBinding) ViewDataBinding.bind(component, view, R.layout.faddress_list_activity);
  }
}
