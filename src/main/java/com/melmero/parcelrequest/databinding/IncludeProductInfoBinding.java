package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.ui.widget.TagLayout;

public abstract class IncludeProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnProductCheck;

  @NonNull
  public final TagLayout flowLayout;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout layoutApplyGuide;

  @NonNull
  public final LinearLayout layoutGuideText;

  @NonNull
  public final IncludeProductCountBinding layoutProductCount;

  @NonNull
  public final LinearLayout layoutProductTypeCu;

  @NonNull
  public final LinearLayout layoutProductWeight;

  @NonNull
  public final EditText productName;

  @NonNull
  public final EditText productPrice;

  @NonNull
  public final Spinner productTypeSpinner;

  @NonNull
  public final TextView recentProduct;

  @NonNull
  public final TextView txtProductGuide;

  @NonNull
  public final Spinner weightTypeSpinner;

  protected IncludeProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnProductCheck, TagLayout flowLayout, TextView guideTitle, LinearLayout layoutApplyGuide, LinearLayout layoutGuideText, IncludeProductCountBinding layoutProductCount, LinearLayout layoutProductTypeCu, LinearLayout layoutProductWeight, EditText productName, EditText productPrice, Spinner productTypeSpinner, TextView recentProduct, TextView txtProductGuide, Spinner weightTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProductCheck = btnProductCheck;
    this.flowLayout = flowLayout;
    this.guideTitle = guideTitle;
    this.layoutApplyGuide = layoutApplyGuide;
    this.layoutGuideText = layoutGuideText;
    this.layoutProductCount = layoutProductCount;
    this.layoutProductTypeCu = layoutProductTypeCu;
    this.layoutProductWeight = layoutProductWeight;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productTypeSpinner = productTypeSpinner;
    this.recentProduct = recentProduct;
    this.txtProductGuide = txtProductGuide;
    this.weightTypeSpinner = weightTypeSpinner;
  }

  @NonNull
  public static IncludeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (IncludeProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_product_info, null, false, component);
  }

  public static IncludeProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeProductInfoBinding) ViewDataBinding.bind(component, view, R.layout.include_product_info);
  }
}
