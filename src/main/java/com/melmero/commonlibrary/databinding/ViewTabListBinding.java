package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one tab of view_tab_list: its name, dot and peg marks.
 */
public abstract class ViewTabListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgPeg;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView txtName;

  protected ViewTabListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDot, ImageView imgPeg, LinearLayout layoutItem, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDot = imgDot;
    this.imgPeg = imgPeg;
    this.layoutItem = layoutItem;
    this.txtName = txtName;
  }

  public static ViewTabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTabListBinding) ViewDataBinding.<ViewTabListBinding>bind(component, view, R.layout.view_tab_list);
  }

  @NonNull
  public static ViewTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTabListBinding>inflateInternal(inflater, R.layout.view_tab_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabListBinding>inflateInternal(inflater, R.layout.view_tab_list, root, attachToRoot, component);
  }
}
