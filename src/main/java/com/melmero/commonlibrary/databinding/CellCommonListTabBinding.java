package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one tab cell of cell_common_list_tab; layoutCell is the root.
 */
public abstract class CellCommonListTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCell;

  @NonNull
  public final TextView title;

  protected CellCommonListTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutCell, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCell = layoutCell;
    this.title = title;
  }

  public static CellCommonListTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommonListTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellCommonListTabBinding) ViewDataBinding.<CellCommonListTabBinding>bind(component, view, R.layout.cell_common_list_tab);
  }

  @NonNull
  public static CellCommonListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommonListTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommonListTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellCommonListTabBinding>inflateInternal(inflater, R.layout.cell_common_list_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellCommonListTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCommonListTabBinding>inflateInternal(inflater, R.layout.cell_common_list_tab, root, attachToRoot, component);
  }
}
