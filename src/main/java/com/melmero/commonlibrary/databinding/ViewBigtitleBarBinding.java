package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the big title and its three buttons of view_bigtitle_bar.
 */
public abstract class ViewBigtitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFirst;

  @NonNull
  public final ImageView btnSecond;

  @NonNull
  public final ImageView btnThird;

  @NonNull
  public final TextView txtBigtitle;

  protected ViewBigtitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFirst, ImageView btnSecond, ImageView btnThird, TextView txtBigtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.txtBigtitle = txtBigtitle;
  }

  public static ViewBigtitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBigtitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBigtitleBarBinding) ViewDataBinding.<ViewBigtitleBarBinding>bind(component, view, R.layout.view_bigtitle_bar);
  }

  @NonNull
  public static ViewBigtitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBigtitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBigtitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBigtitleBarBinding>inflateInternal(inflater, R.layout.view_bigtitle_bar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewBigtitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBigtitleBarBinding>inflateInternal(inflater, R.layout.view_bigtitle_bar, root, attachToRoot, component);
  }
}
