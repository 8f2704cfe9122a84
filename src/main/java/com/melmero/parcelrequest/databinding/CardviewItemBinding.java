/*
 * Gives code typed, non-null handles to the seven views of the cardview_item layout, so callers
 * reach them as fields instead of looking each one up by id. The inflate methods build a new view
 * tree and the bind methods wrap a tree that already exists. Every entry point ends in
 * ViewDataBinding, which returns the concrete subclass that fills these fields. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and then delegate to
 * the overload that takes one.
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

public abstract class CardviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyItem;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final TextView cuWeightInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtUserType;

  @NonNull
  public final TextView txtViewItemInfo;

  @NonNull
  public final TextView txtViewItemName;

  /**
   * Only subclasses call this, passing views they have already found in the tree; the fields are
   * final, so the handles never change after construction.
   */
  protected CardviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnModifyItem, CardView cardViewItem, TextView cuWeightInfo, ImageView imageView,
      TextView txtUserType, TextView txtViewItemInfo, TextView txtViewItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyItem = btnModifyItem;
    this.cardViewItem = cardViewItem;
    this.cuWeightInfo = cuWeightInfo;
    this.imageView = imageView;
    this.txtUserType = txtUserType;
    this.txtViewItemInfo = txtViewItemInfo;
    this.txtViewItemName = txtViewItemName;
  }

  /**
   * Inflates against a parent: with attachToRoot false the parent only supplies layout parameters,
   * and with true the new root is also added to it.
   */
  @NonNull
  public static CardviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_item,
        root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static CardviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_item,
        null, false, component);
  }

  /**
   * Wraps a view already inflated from cardview_item instead of creating a new one.
   */
  public static CardviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewItemBinding) ViewDataBinding.bind(component, view, R.layout.cardview_item);
  }
}
