/*
 * Declares the binding for the include_reserve_process_step layout: six public view references,
 * the nullable isHanjin and step variables with getters, and static factories. The setters are
 * abstract, so a subclass decides how a new value reaches the views. The inflate overloads without
 * a component pass DataBindingUtil's default component. Every factory ends in inflateInternal or
 * bind with R.layout.include_reserve_process_step, so the returned object is tied to that layout.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class IncludeReserveProcessStepBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final View step4Line;

  /**
   * Read by the getter but written only through the abstract setter, so the subclass controls how
   * a change is recorded and when views refresh; null is allowed.
   */
  @Bindable
  protected Boolean mIsHanjin;

  /**
   * Same contract as mIsHanjin: stored here, changed only through setStep in a subclass.
   */
  @Bindable
  protected Integer mStep;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as given, with no checks here.
   */
  protected IncludeReserveProcessStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCircle, TextView step1, TextView step2, TextView step3, TextView step4,
      View step4Line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCircle = layoutCircle;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step4Line = step4Line;
  }

  public abstract void setIsHanjin(@Nullable Boolean isHanjin);

  @Nullable
  public Boolean getIsHanjin() {
    return mIsHanjin;
  }

  public abstract void setStep(@Nullable Integer step);

  @Nullable
  public Integer getStep() {
    return mStep;
  }

  @NonNull
  public static IncludeReserveProcessStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReserveProcessStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReserveProcessStepBinding>inflateInternal(inflater, R.layout.include_reserve_process_step, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReserveProcessStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReserveProcessStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated on its own and the caller
    // must add the returned root view to a parent.
    return ViewDataBinding.<IncludeReserveProcessStepBinding>inflateInternal(inflater, R.layout.include_reserve_process_step, null, false, component);
  }

  public static IncludeReserveProcessStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReserveProcessStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding class for the given layout id, so the view passed in should have
    // been inflated from include_reserve_process_step for this cast to hold.
    return (IncludeReserveProcessStepBinding)bind(component, view, R.layout.include_reserve_process_step);
  }
}
