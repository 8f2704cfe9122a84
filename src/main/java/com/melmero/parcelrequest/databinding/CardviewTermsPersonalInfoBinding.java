/*
 * Holds typed, non-null references to the six views of the cardview_terms_personal_info layout: a
 * root CardView, two ImageViews, two TextViews and the viewMore ConstraintLayout. Callers either
 * inflate a new tree or bind an existing one. Both routes hand
 * R.layout.cardview_terms_personal_info to ViewDataBinding, which returns the concrete subclass
 * with these fields filled. The component-free overloads take
 * DataBindingUtil.getDefaultComponent() and delegate to their component-taking twins.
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

public abstract class CardviewTermsPersonalInfoBinding extends ViewDataBinding {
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
   * Subclasses pass in the views they found, and the final fields keep those references for the
   * binding's lifetime.
   */
  protected CardviewTermsPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewTerms, ImageView chkTerms, ImageView imageView,
      TextView txtTermsAgree, TextView txtTermsTitle, ConstraintLayout viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewTerms = cardViewTerms;
    this.chkTerms = chkTerms;
    this.imageView = imageView;
    this.txtTermsAgree = txtTermsAgree;
    this.txtTermsTitle = txtTermsTitle;
    this.viewMore = viewMore;
  }

  /**
   * With attachToRoot true the card is added to root; with false, root is used only for its layout
   * parameters.
   */
  @NonNull
  public static CardviewTermsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewTermsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardviewTermsPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.cardview_terms_personal_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the new root stays detached until the caller adds it.
   */
  @NonNull
  public static CardviewTermsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewTermsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardviewTermsPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.cardview_terms_personal_info, null, false, component);
  }

  /**
   * Wraps views already inflated from cardview_terms_personal_info rather than inflating again.
   */
  public static CardviewTermsPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewTermsPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardviewTermsPersonalInfoBinding) ViewDataBinding.bind(component, view,
        R.layout.cardview_terms_personal_info);
  }
}
