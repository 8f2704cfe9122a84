package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the image of one slide of cell_image_slider.
 */
public abstract class CellImageSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  protected CellImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
  }

  public static CellImageSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellImageSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellImageSliderBinding) ViewDataBinding.<CellImageSliderBinding>bind(component, view, R.layout.cell_image_slider);
  }

  @NonNull
  public static CellImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellImageSliderBinding>inflateInternal(inflater, R.layout.cell_image_slider, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CellImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellImageSliderBinding>inflateInternal(inflater, R.layout.cell_image_slider, root, attachToRoot, component);
  }
}
