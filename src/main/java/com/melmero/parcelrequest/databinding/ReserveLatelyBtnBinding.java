/*
 * Gives typed access to the reserve_lately_btn layout: a delete image, a title text and a
 * ConstraintLayout container. The static methods either inflate the layout or bind an existing
 * view. Variants without a component add DataBindingUtil's default component and forward to the
 * variants that take one, which call ViewDataBinding and cast the result.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class ReserveLatelyBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final ConstraintLayout layoutBtn;

  /**
   * The views arrive in the order btnDelete, btnTitle, layoutBtn and are stored as they are.
   * Callers are expected to have found them in the layout.
   */
  protected ReserveLatelyBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView btnTitle, ConstraintLayout layoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnTitle = btnTitle;
    this.layoutBtn = layoutBtn;
  }

  public static ReserveLatelyBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReserveLatelyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReserveLatelyBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches the view against reserve_lately_btn, so the argument should be
    // that layout's root.
    return (ReserveLatelyBtnBinding)bind(component, view, R.layout.reserve_lately_btn);
  }

  @Deprecated
  @NonNull
  public static ReserveLatelyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the caller must add
    // getRoot() itself.
    return (ReserveLatelyBtnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reserve_lately_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ReserveLatelyBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReserveLatelyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the result stands alone until it is added
    // somewhere.
    return (ReserveLatelyBtnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reserve_lately_btn, null, false, component);
  }
}
