/*
 * Gives typed access to the reserve_custom_dropdown_spinner layout, which holds a text view and a
 * linear layout. The factories either inflate the layout or bind a view that already exists. Each
 * short overload adds DataBindingUtil's default component and delegates to the matching overload
 * that takes a component. That overload calls ViewDataBinding and casts the result to this type.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class ReserveCustomDropdownSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout layoutSelected;

  /**
   * The parameter order is itemText, then layoutSelected, and a subclass must pass the views in
   * that order. No logic runs here beyond storing them.
   */
  protected ReserveCustomDropdownSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText, LinearLayout layoutSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.layoutSelected = layoutSelected;
  }

  public static ReserveCustomDropdownSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReserveCustomDropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReserveCustomDropdownSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id, so the view should be this
    // layout's root.
    return (ReserveCustomDropdownSpinnerBinding)bind(component, view, R.layout.reserve_custom_dropdown_spinner);
  }

  @Deprecated
  @NonNull
  public static ReserveCustomDropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return (ReserveCustomDropdownSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reserve_custom_dropdown_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ReserveCustomDropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReserveCustomDropdownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the returned root has no parent.
    return (ReserveCustomDropdownSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reserve_custom_dropdown_spinner, null, false, component);
  }
}
