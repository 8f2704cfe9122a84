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
 * Binds view_progress_section_title.
 */
public abstract class ViewProgressSectionTitleBinding extends ViewDataBinding {
  protected ViewProgressSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewProgressSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProgressSectionTitleBinding) ViewDataBinding.<ViewProgressSectionTitleBinding>bind(component, view, R.layout.view_progress_section_title);
  }

  @NonNull
  public static ViewProgressSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProgressSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProgressSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewProgressSectionTitleBinding>inflateInternal(inflater, R.layout.view_progress_section_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewProgressSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProgressSectionTitleBinding>inflateInternal(inflater, R.layout.view_progress_section_title, root, attachToRoot, component);
  }
}
