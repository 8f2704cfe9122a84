/*
 * Declares the view fields and three bindable values for the fragment_input_user layout, plus
 * static factories that inflate or bind that layout. Each view reference is fixed once in the
 * constructor, and the two included layouts appear as their own binding objects. step, isHanjin
 * and isModify are read through getters here, while their setters are abstract, so a subclass must
 * store the value and trigger rebinding. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_input_user, and both bind overloads end in the base bind with that same
 * layout.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.melmero.parcelrequest.R;

public abstract class FragmentInputUserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAddrSearch;

  @NonNull
  public final ImageButton btnAddressList;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout checkRegLayout;

  @NonNull
  public final ImageView chkBaseInfo;

  @NonNull
  public final MaterialEditText editAddres1;

  @NonNull
  public final MaterialEditText editAddres2;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final MaterialEditText editPhone1;

  @NonNull
  public final MaterialEditText editPhone2;

  @NonNull
  public final FrameLayout frameSpinner;

  /**
   * Binding of the included request_lately layout rather than a plain view; its own views are
   * reached through this object.
   */
  @NonNull
  public final RequestLatelyBinding includeRequestLately;

  /**
   * Binding of the included process-step layout; the subclass passes step and isHanjin on to it.
   */
  @NonNull
  public final IncludeReserveProcessStepBinding processStep;

  @NonNull
  public final Spinner spinnerPayType;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtBaseInfoAgree;

  /**
   * The bindable values start as null and are written by the subclass setters, which also mark
   * them for rebinding; the getters below only return them.
   */
  @Bindable
  protected Integer mStep;

  @Bindable
  protected Boolean mIsHanjin;

  @Bindable
  protected Boolean mIsModify;

  /**
   * Receives views the subclass has already looked up. _localFieldCount tells the base class how
   * many observed objects it can register.
   */
  protected FragmentInputUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnAddrSearch, ImageButton btnAddressList,
      TextView btnCancel, LinearLayout checkRegLayout, ImageView chkBaseInfo,
      MaterialEditText editAddres1, MaterialEditText editAddres2, MaterialEditText editName,
      MaterialEditText editPhone1, MaterialEditText editPhone2, FrameLayout frameSpinner,
      RequestLatelyBinding includeRequestLately, IncludeReserveProcessStepBinding processStep,
      Spinner spinnerPayType, MaterialToolbar toolbar, TextView txtBaseInfoAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddrSearch = btnAddrSearch;
    this.btnAddressList = btnAddressList;
    this.btnCancel = btnCancel;
    this.checkRegLayout = checkRegLayout;
    this.chkBaseInfo = chkBaseInfo;
    this.editAddres1 = editAddres1;
    this.editAddres2 = editAddres2;
    this.editName = editName;
    this.editPhone1 = editPhone1;
    this.editPhone2 = editPhone2;
    this.frameSpinner = frameSpinner;
    this.includeRequestLately = includeRequestLately;
    this.processStep = processStep;
    this.spinnerPayType = spinnerPayType;
    this.toolbar = toolbar;
    this.txtBaseInfoAgree = txtBaseInfoAgree;
  }

  public abstract void setStep(@Nullable Integer step);

  @Nullable
  public Integer getStep() {
    return mStep;
  }

  public abstract void setIsHanjin(@Nullable Boolean isHanjin);

  @Nullable
  public Boolean getIsHanjin() {
    return mIsHanjin;
  }

  public abstract void setIsModify(@Nullable Boolean isModify);

  @Nullable
  public Boolean getIsModify() {
    return mIsModify;
  }

  /**
   * Uses the default data-binding component. attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentInputUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static FragmentInputUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputUserBinding>inflateInternal(inflater, R.layout.fragment_input_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInputUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputUserBinding>inflateInternal(inflater, R.layout.fragment_input_user, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_input_user, using the default component.
   */
  public static FragmentInputUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which is given this layout's id, to this type.
   */
  @Deprecated
  public static FragmentInputUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputUserBinding)bind(component, view, R.layout.fragment_input_user);
  }
}
