package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public abstract class CardviewCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtViewCompanyInfo;

  protected CardviewCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtViewCompanyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtViewCompanyInfo = txtViewCompanyInfo;
  }

  @NonNull
  public static CardviewCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_company, root, attachToRoot, component);
  }

  @NonNull
  public static CardviewCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CardviewCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_company, null, false, component);
  }

  public static CardviewCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewCompanyBinding) ViewDataBinding.bind(component, view, R.layout.cardview_company);
  }
}
