/*
 * Exposes the seven views of the cardview_terms layout as typed, non-null fields. Two of them,
 * chkTerms and imageView, are ImageViews, and viewMore is a ConstraintLayout. Static inflate
 * methods create the tree and bind methods adopt an existing one, and both go through
 * ViewDataBinding with R.layout.cardview_terms. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent() before the call is delegated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class CardviewTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyDate;

  @NonNull
  public final CardView cardViewTerms;

  @NonNull
  public final ImageView chkTerms;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtTermsAgree;

  @NonNull
  public final TextView txtTermsTitle;

  @NonNull
  public final ConstraintLayout viewMore;

  /**
   * Protected, so only a subclass that has already located each view can fill these final fields;
   * they are fixed from then on.
   */
  protected CardviewTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnModifyDate, CardView cardViewTerms, ImageView chkTerms, ImageView imageView,
      TextView txtTermsAgree, TextView txtTermsTitle, ConstraintLayout viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyDate = btnModifyDate;
    this.cardViewTerms = cardViewTerms;
    this.chkTerms = chkTerms;
    this.imageView = imageView;
    this.txtTermsAgree = txtTermsAgree;
    this.txtTermsTitle = txtTermsTitle;
    this.viewMore = viewMore;
  }

  /**
   * When attachToRoot is true the inflated card is added to root; when it is false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static CardviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_terms,
        root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller is responsible for placing the
   * returned root in a view hierarchy.
   */
  @NonNull
  public static CardviewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardviewTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cardview_terms,
        null, false, component);
  }

  /**
   * Use this for a view tree already inflated from cardview_terms rather than inflating a new one.
   */
  public static CardviewTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardviewTermsBinding) ViewDataBinding.bind(component, view, R.layout.cardview_terms);
  }
}
