package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the section title of view_section_title and the section's total price.
 */
public abstract class ViewSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtSection;

  @NonNull
  public final TextView totalPrice;

  protected ViewSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtSection, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSection = txtSection;
    this.totalPrice = totalPrice;
  }

  public static ViewSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSectionTitleBinding) ViewDataBinding.<ViewSectionTitleBinding>bind(component, view, R.layout.view_section_title);
  }

  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSectionTitleBinding>inflateInternal(inflater, R.layout.view_section_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSectionTitleBinding>inflateInternal(inflater, R.layout.view_section_title, root, attachToRoot, component);
  }
}
