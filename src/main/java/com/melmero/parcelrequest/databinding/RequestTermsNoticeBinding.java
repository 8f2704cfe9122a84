/*
 * Gives typed access to the views of the request_terms_notice layout: an app bar, a toolbar and a
 * web view. Its static factories either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads do the work through ViewDataBinding and cast the result
 * back to this type.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;

public abstract class RequestTermsNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webviewTerm;

  /**
   * Only records the views it is given; a subclass must locate them in the layout first.
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected RequestTermsNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialToolbar toolbar, WebView webviewTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.webviewTerm = webviewTerm;
  }

  public static RequestTermsNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestTermsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestTermsNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id before building a binding, so
    // the view passed should be the root of request_terms_notice.
    return (RequestTermsNoticeBinding)bind(component, view, R.layout.request_terms_notice);
  }

  @Deprecated
  @NonNull
  public static RequestTermsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestTermsNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.request_terms_notice, root, attachToRoot, component);
  }

  @NonNull
  public static RequestTermsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestTermsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return (RequestTermsNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.request_terms_notice, null, false, component);
  }
}
