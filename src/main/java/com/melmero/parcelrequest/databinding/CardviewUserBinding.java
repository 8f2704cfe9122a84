/*
 * Exposes the nine views of the cardview_user layout as typed, non-null fields: a root CardView,
 * one ImageView and seven TextViews. The inflate methods create that tree and the bind methods
 * adopt one that already exists. Each path passes R.layout.cardview_user to ViewDataBinding, which
 * returns a concrete subclass with these fields set. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied before delegating.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class CardviewUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyUser;

  @NonNull
  public final CardView cardViewUser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtUserType;

  @NonNull
  public final TextView txtViewAddr1;

  @NonNull
  public final TextView txtViewAddr2;

  @NonNull
  public final TextView txtViewName;

  @NonNull
  public final TextView txtViewPayType;

  @NonNull
  public final TextView txtViewTelNo;

  /**
   * Only a subclass calls this, with views it has already located; each field is final, so a
   * handle never points to a different view later.
   */
  protected CardviewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnModifyUser, CardView cardViewUser, ImageView imageView, TextView txtUserType,
      TextView txtViewAddr1, TextView txtViewAddr2, TextView txtViewName, TextView txtViewPayType,
      TextView txtViewTelNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyUser = btnModifyUser;
    this.cardViewUser = cardViewUser;
    this.imageView = imageView;
    this.txtUserType = txtUserType;
    this.txtViewAddr1 = txtViewAddr1;
    this.txtViewAddr2 = txtViewAddr2;
    this.txtViewName = txtViewName;
    this.txtViewPayType = txtViewPayType;
    this.txtViewTelNo = txtViewTelNo;
  }

  /**
   * If attachToRoot is true the new card is added to root; if it is false, root only provides
   * layout parameters for the card.
   */
  @NonNull
  public static CardviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_user,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static CardviewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardviewUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_user,
        null, false, component);
  }

  /**
   * Binds views that were already inflated from cardview_user instead of inflating a new tree.
   */
  public static CardviewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewUserBinding) ViewDataBinding.bind(component, view, R.layout.cardview_user);
  }
}
