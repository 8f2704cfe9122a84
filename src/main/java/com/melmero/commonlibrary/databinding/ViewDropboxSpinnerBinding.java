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
 * Holds the title of one view_dropbox_spinner row.
 */
public abstract class ViewDropboxSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  protected ViewDropboxSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  public static ViewDropboxSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDropboxSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDropboxSpinnerBinding) ViewDataBinding.<ViewDropboxSpinnerBinding>bind(component, view, R.layout.view_dropbox_spinner);
  }

  @NonNull
  public static ViewDropboxSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDropboxSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDropboxSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDropboxSpinnerBinding>inflateInternal(inflater, R.layout.view_dropbox_spinner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewDropboxSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDropboxSpinnerBinding>inflateInternal(inflater, R.layout.view_dropbox_spinner, root, attachToRoot, component);
  }
}
