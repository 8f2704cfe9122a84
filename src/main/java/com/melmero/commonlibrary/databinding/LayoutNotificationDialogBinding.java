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
 * Holds the image and the two buttons of layout_notification_dialog.
 */
public abstract class LayoutNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView permissionClose;

  @NonNull
  public final TextView permissionConfirm;

  protected LayoutNotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgInfo, TextView permissionClose, TextView permissionConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfo = imgInfo;
    this.permissionClose = permissionClose;
    this.permissionConfirm = permissionConfirm;
  }

  public static LayoutNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNotificationDialogBinding) ViewDataBinding.<LayoutNotificationDialogBinding>bind(component, view, R.layout.layout_notification_dialog);
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationDialogBinding>inflateInternal(inflater, R.layout.layout_notification_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationDialogBinding>inflateInternal(inflater, R.layout.layout_notification_dialog, root, attachToRoot, component);
  }
}
