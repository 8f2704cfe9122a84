package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.parcelrequest.R;

public abstract class RequestListItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final ConstraintLayout mainCell;

  @NonNull
  public final ShimmerFrameLayout shimmerCell;

  @NonNull
  public final TextView txtViewAddress;

  @NonNull
  public final TextView txtViewAddressRoad;

  @NonNull
  public final TextView txtViewZip;

  protected RequestListItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgQuestion, ConstraintLayout mainCell, ShimmerFrameLayout shimmerCell, TextView txtViewAddress, TextView txtViewAddressRoad, TextView txtViewZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQuestion = imgQuestion;
    this.mainCell = mainCell;
    this.shimmerCell = shimmerCell;
    this.txtViewAddress = txtViewAddress;
    this.txtViewAddressRoad = txtViewAddressRoad;
    this.txtViewZip = txtViewZip;
  }

  @NonNull
  public static RequestListItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestListItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestListItemAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_list_item_address, root, attachToRoot, component);
  }

  @NonNull
  public static RequestListItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestListItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestListItemAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_list_item_address, null, false, component);
  }

  public static RequestListItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestListItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestListItemAddressBinding) ViewDataBinding.bind(component, view, R.layout.request_list_item_address);
  }
}
