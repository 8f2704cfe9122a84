package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmero.parcelrequest.R;

public abstract class ActivityVisitDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityVisitDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView description, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.description = description;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVisitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVisitDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visit_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityVisitDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visit_date, null, false, component);
  }

  public static ActivityVisitDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVisitDateBinding) ViewDataBinding.bind(component, view, R.layout.activity_visit_date);
  }
}
