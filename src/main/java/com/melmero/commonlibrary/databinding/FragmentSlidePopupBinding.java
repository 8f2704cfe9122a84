package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the dimmed background and the two containers of fragment_slide_popup.
 */
public abstract class FragmentSlidePopupBinding extends ViewDataBinding {
  @NonNull
  public final View popupBackgroundView;

  @NonNull
  public final FrameLayout popupContainerView;

  @NonNull
  public final FrameLayout popupContainerView2;

  @NonNull
  public final LinearLayout popupParentView;

  protected FragmentSlidePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, View popupBackgroundView, FrameLayout popupContainerView, FrameLayout popupContainerView2, LinearLayout popupParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupBackgroundView = popupBackgroundView;
    this.popupContainerView = popupContainerView;
    this.popupContainerView2 = popupContainerView2;
    this.popupParentView = popupParentView;
  }

  public static FragmentSlidePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlidePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSlidePopupBinding) ViewDataBinding.<FragmentSlidePopupBinding>bind(component, view, R.layout.fragment_slide_popup);
  }

  @NonNull
  public static FragmentSlidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlidePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlidePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlidePopupBinding>inflateInternal(inflater, R.layout.fragment_slide_popup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSlidePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlidePopupBinding>inflateInternal(inflater, R.layout.fragment_slide_popup, root, attachToRoot, component);
  }
}
