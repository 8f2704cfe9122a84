package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the courier list of fragment_inbound_parcel.
 */
public abstract class FragmentInboundParcelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  protected FragmentInboundParcelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public static FragmentInboundParcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboundParcelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInboundParcelBinding) ViewDataBinding.<FragmentInboundParcelBinding>bind(component, view, R.layout.fragment_inbound_parcel);
  }

  @NonNull
  public static FragmentInboundParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInboundParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInboundParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInboundParcelBinding>inflateInternal(inflater, R.layout.fragment_inbound_parcel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInboundParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInboundParcelBinding>inflateInternal(inflater, R.layout.fragment_inbound_parcel, root, attachToRoot, component);
  }
}
