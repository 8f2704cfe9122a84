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

public abstract class CardviewDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyDate;

  @NonNull
  public final TextView txtViewVisitDate;

  protected CardviewDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnModifyDate, TextView txtViewVisitDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyDate = btnModifyDate;
    this.txtViewVisitDate = txtViewVisitDate;
  }

  @NonNull
  public static CardviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_date, root, attachToRoot, component);
  }

  @NonNull
  public static CardviewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CardviewDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_date, null, false, component);
  }

  public static CardviewDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewDateBinding) ViewDataBinding.bind(component, view, R.layout.cardview_date);
  }
}
