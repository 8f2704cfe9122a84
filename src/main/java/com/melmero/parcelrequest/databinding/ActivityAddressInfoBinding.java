/*
 * Holds references to the named views of the activity_address_info layout, so screen code reads
 * and writes the form fields without looking views up. The static bind and inflate overloads all
 * end in ViewDataBinding's bind or inflateInternal with this layout's resource id and cast the
 * result. The short overloads only add DataBindingUtil's default component. A concrete subclass
 * fills the final fields through the protected constructor.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.parcelrequest.R;

/**
 * Abstract so that a layout-specific subclass performs the view lookup; each field is final and
 * set once, so it stays fixed for the binding's lifetime.
 */
public abstract class ActivityAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSearchAddress;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextInputLayout layoutMainAddress;

  @NonNull
  public final TextInputLayout layoutSubAddress;

  @NonNull
  public final TextInputLayout layoutUserName;

  @NonNull
  public final TextInputLayout layoutUserPhone;

  @NonNull
  public final TextInputLayout layoutUserTel;

  /**
   * The zip code row is a plain LinearLayout rather than a TextInputLayout, so it has no error or
   * hint methods of its own.
   */
  @NonNull
  public final LinearLayout layoutZipCode;

  @NonNull
  public final TextInputEditText mainAddress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView searchGuideText;

  @NonNull
  public final TextInputEditText subAddress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputEditText userPhone;

  @NonNull
  public final TextInputEditText userTel;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Stores each view exactly as passed, matched by position. _localFieldCount tells the base class
   * how many observable fields it tracks, and the subclass passes zero.
   */
  protected ActivityAddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnRegister, TextView btnSearchAddress,
      CollapsingToolbarLayout collapsingToolbarLayout, TextInputLayout layoutMainAddress,
      TextInputLayout layoutSubAddress, TextInputLayout layoutUserName,
      TextInputLayout layoutUserPhone, TextInputLayout layoutUserTel, LinearLayout layoutZipCode,
      TextInputEditText mainAddress, NestedScrollView scrollView, TextView searchGuideText,
      TextInputEditText subAddress, MaterialToolbar toolbar, TextInputEditText userName,
      TextInputEditText userPhone, TextInputEditText userTel, TextInputEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnRegister = btnRegister;
    this.btnSearchAddress = btnSearchAddress;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.layoutMainAddress = layoutMainAddress;
    this.layoutSubAddress = layoutSubAddress;
    this.layoutUserName = layoutUserName;
    this.layoutUserPhone = layoutUserPhone;
    this.layoutUserTel = layoutUserTel;
    this.layoutZipCode = layoutZipCode;
    this.mainAddress = mainAddress;
    this.scrollView = scrollView;
    this.searchGuideText = searchGuideText;
    this.subAddress = subAddress;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userTel = userTel;
    this.zipCode = zipCode;
  }

  /**
   * Binds an already inflated view tree with the default component; the result is cast to this
   * type, so the view should come from activity_address_info.
   */
  public static ActivityAddressInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns the binding. As with LayoutInflater, attachToRoot decides
   * whether the new tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the one-argument bind forwards here, so both
   * paths reach the same base-class lookup for this layout id.
   */
  @Deprecated
  public static ActivityAddressInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddressInfoBinding)bind(component, view, R.layout.activity_address_info);
  }

  /**
   * Deprecated core of the three-argument inflate; it passes the layout id, parent and attach flag
   * straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddressInfoBinding)inflateInternal(inflater, R.layout.activity_address_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, by way of the two-argument overload below.
   */
  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false to inflateInternal, so the returned root is detached and has no parent
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddressInfoBinding)inflateInternal(inflater, R.layout.activity_address_info, null, false, component);
  }
}
