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
 * Binds common_flow_layout_cell, whose views are looked up by id.
 */
public abstract class CommonFlowLayoutCellBinding extends ViewDataBinding {
  protected CommonFlowLayoutCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CommonFlowLayoutCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFlowLayoutCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonFlowLayoutCellBinding) ViewDataBinding.<CommonFlowLayoutCellBinding>bind(component, view, R.layout.common_flow_layout_cell);
  }

  @NonNull
  public static CommonFlowLayoutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFlowLayoutCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFlowLayoutCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonFlowLayoutCellBinding>inflateInternal(inflater, R.layout.common_flow_layout_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommonFlowLayoutCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFlowLayoutCellBinding>inflateInternal(inflater, R.layout.common_flow_layout_cell, root, attachToRoot, component);
  }
}
