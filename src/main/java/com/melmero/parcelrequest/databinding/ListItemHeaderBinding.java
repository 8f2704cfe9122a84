/*
 * Exposes the list_item_header layout's dummyRow, rvParcelInfoList and txtViewHeader views as
 * typed fields. Static factories inflate that layout or bind an existing view, and the short
 * overloads fill in DataBindingUtil's default component. No variables are declared, so the binding
 * only gives typed access to the views.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.parcelrequest.R;

public abstract class ListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dummyRow;

  @NonNull
  public final RecyclerView rvParcelInfoList;

  @NonNull
  public final TextView txtViewHeader;

  /**
   * dummyRow and rvParcelInfoList both fit a View parameter slot, so passing them in the wrong
   * order compiles but stores the wrong views.
   */
  protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dummyRow, RecyclerView rvParcelInfoList, TextView txtViewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyRow = dummyRow;
    this.rvParcelInfoList = rvParcelInfoList;
    this.txtViewHeader = txtViewHeader;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ListItemHeaderBinding bind(@NonNull View view) {
    // May return null, as annotated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_header and returns the binding mapped to that layout id.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_header.
    return (ListItemHeaderBinding)bind(component, view, R.layout.list_item_header);
  }
}
