/*
 * Exposes the include_user_info layout's views as typed fields and adds two bindable string
 * variables, recentUserTitle and title. Getters return the stored fields, while the setters are
 * abstract so a subclass can store the value and schedule a rebind that copies it into the views.
 * Static factories inflate the layout or bind an existing view. The overloads without a component
 * use DataBindingUtil's default one and forward to deprecated overloads that call ViewDataBinding
 * with R.layout.include_user_info.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.ui.widget.TagLayout;

/**
 * Holds twenty-four view references plus two bindable strings; the concrete subclass decides which
 * views the strings are written into.
 */
public abstract class IncludeUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView btnGoVisitDate;

  @NonNull
  public final TextView btnSearchAddress;

  @NonNull
  public final TagLayout flowLayout;

  @NonNull
  public final TextView goAddressList;

  @NonNull
  public final ConstraintLayout layoutAddAddress;

  @NonNull
  public final TextInputLayout layoutMainAddress;

  @NonNull
  public final RelativeLayout layoutPayTypeCu;

  @NonNull
  public final TextInputLayout layoutSubAddress;

  @NonNull
  public final TextInputLayout layoutUserName;

  @NonNull
  public final TextInputLayout layoutUserPhone;

  @NonNull
  public final ConstraintLayout layoutVisitDate;

  @NonNull
  public final LinearLayout layoutZipCode;

  @NonNull
  public final TextInputEditText mainAddress;

  @NonNull
  public final Spinner payTypeSpinner;

  @NonNull
  public final TextView recentUser;

  @NonNull
  public final TextInputEditText subAddress;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtProductGuide;

  @NonNull
  public final TextView userInfoTitle;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputEditText userPhone;

  @NonNull
  public final TextView visitDateText;

  @NonNull
  public final TextInputEditText zipCode;

  @Bindable
  protected String mRecentUserTitle;

  /**
   * Backing field for title; the subclass copies it into userInfoTitle on a rebind.
   */
  @Bindable
  protected String mTitle;

  /**
   * All twenty-four views are passed by position, and many share a type (eight TextViews, five
   * TextInputEditTexts, four TextInputLayouts), so the order must match the subclass call exactly
   * or fields get the wrong widgets without any compile error. _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected IncludeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCheck, ImageView btnGoVisitDate, TextView btnSearchAddress,
      TagLayout flowLayout, TextView goAddressList, ConstraintLayout layoutAddAddress,
      TextInputLayout layoutMainAddress, RelativeLayout layoutPayTypeCu,
      TextInputLayout layoutSubAddress, TextInputLayout layoutUserName,
      TextInputLayout layoutUserPhone, ConstraintLayout layoutVisitDate,
      LinearLayout layoutZipCode, TextInputEditText mainAddress, Spinner payTypeSpinner,
      TextView recentUser, TextInputEditText subAddress, TextView textView3,
      TextView txtProductGuide, TextView userInfoTitle, TextInputEditText userName,
      TextInputEditText userPhone, TextView visitDateText, TextInputEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnGoVisitDate = btnGoVisitDate;
    this.btnSearchAddress = btnSearchAddress;
    this.flowLayout = flowLayout;
    this.goAddressList = goAddressList;
    this.layoutAddAddress = layoutAddAddress;
    this.layoutMainAddress = layoutMainAddress;
    this.layoutPayTypeCu = layoutPayTypeCu;
    this.layoutSubAddress = layoutSubAddress;
    this.layoutUserName = layoutUserName;
    this.layoutUserPhone = layoutUserPhone;
    this.layoutVisitDate = layoutVisitDate;
    this.layoutZipCode = layoutZipCode;
    this.mainAddress = mainAddress;
    this.payTypeSpinner = payTypeSpinner;
    this.recentUser = recentUser;
    this.subAddress = subAddress;
    this.textView3 = textView3;
    this.txtProductGuide = txtProductGuide;
    this.userInfoTitle = userInfoTitle;
    this.userName = userName;
    this.userPhone = userPhone;
    this.visitDateText = visitDateText;
    this.zipCode = zipCode;
  }

  @Nullable
  public String getRecentUserTitle() {
    // Returns the last value passed to the setter, or null if none has been set.
    return mRecentUserTitle;
  }

  /**
   * An implementation must store the value in mRecentUserTitle and request a rebind; assigning the
   * field directly updates the getter but leaves the view showing the old text until something
   * else triggers a pass.
   */
  public abstract void setRecentUserTitle(@Nullable String recentUserTitle);

  @Nullable
  public String getTitle() {
    // Null until setTitle is called.
    return mTitle;
  }

  /**
   * Same contract as setRecentUserTitle: store the value in mTitle, then schedule a rebind so
   * userInfoTitle is updated.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not resolved at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static IncludeUserInfoBinding bind(@NonNull View view) {
    // May return null, as annotated, so callers must check before reading fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_user_info and returns the binding that data binding maps to
    // that layout id.
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, null, false, component);
  }

  @Deprecated
  @Nullable
  public static IncludeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from include_user_info.
    return (IncludeUserInfoBinding)bind(component, view, R.layout.include_user_info);
  }
}
