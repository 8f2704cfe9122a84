package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the views of activity_clipboard: the copied text, the invoice and courier read from it, and the register button.
 */
public abstract class ActivityClipboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout btnRegistration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtClipboard;

  @NonNull
  public final TextView txtInvoice;

  @NonNull
  public final TextView txtParcelName;

  @NonNull
  public final TextView txtRegist;

  protected ActivityClipboardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LinearLayout btnRegistration, Toolbar toolbar, TextView txtClipboard, TextView txtInvoice, TextView txtParcelName, TextView txtRegist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnRegistration = btnRegistration;
    this.toolbar = toolbar;
    this.txtClipboard = txtClipboard;
    this.txtInvoice = txtInvoice;
    this.txtParcelName = txtParcelName;
    this.txtRegist = txtRegist;
  }

  public static ActivityClipboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClipboardBinding) ViewDataBinding.<ActivityClipboardBinding>bind(component, view, R.layout.activity_clipboard);
  }

  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipboardBinding>inflateInternal(inflater, R.layout.activity_clipboard, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipboardBinding>inflateInternal(inflater, R.layout.activity_clipboard, root, attachToRoot, component);
  }
}
