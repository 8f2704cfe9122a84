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

public abstract class RequestPopupViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView txtPopupGuide;

  @NonNull
  public final TextView txtReceiveUserAddr1;

  @NonNull
  public final TextView txtReceiveUserAddr2;

  @NonNull
  public final TextView txtSendUserAddr1;

  @NonNull
  public final TextView txtSendUserAddr2;

  @NonNull
  public final TextView txtViewCompanyTitle;

  @NonNull
  public final TextView txtViewCountTitle;

  @NonNull
  public final TextView txtViewDateTitle;

  @NonNull
  public final TextView txtViewItemTitle;

  @NonNull
  public final TextView txtViewReceiverTitle;

  @NonNull
  public final TextView txtViewSenderTitle;

  protected RequestPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutCount, LinearLayout layoutDate, TextView txtPopupGuide, TextView txtReceiveUserAddr1, TextView txtReceiveUserAddr2, TextView txtSendUserAddr1, TextView txtSendUserAddr2, TextView txtViewCompanyTitle, TextView txtViewCountTitle, TextView txtViewDateTitle, TextView txtViewItemTitle, TextView txtViewReceiverTitle, TextView txtViewSenderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCount = layoutCount;
    this.layoutDate = layoutDate;
    this.txtPopupGuide = txtPopupGuide;
    this.txtReceiveUserAddr1 = txtReceiveUserAddr1;
    this.txtReceiveUserAddr2 = txtReceiveUserAddr2;
    this.txtSendUserAddr1 = txtSendUserAddr1;
    this.txtSendUserAddr2 = txtSendUserAddr2;
    this.txtViewCompanyTitle = txtViewCompanyTitle;
    this.txtViewCountTitle = txtViewCountTitle;
    this.txtViewDateTitle = txtViewDateTitle;
    this.txtViewItemTitle = txtViewItemTitle;
    this.txtViewReceiverTitle = txtViewReceiverTitle;
    this.txtViewSenderTitle = txtViewSenderTitle;
  }

  @NonNull
  public static RequestPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RequestPopupViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static RequestPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RequestPopupViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_popup_view, null, false, component);
  }

  public static RequestPopupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestPopupViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestPopupViewBinding) ViewDataBinding.bind(component, view, R.layout.request_popup_view);
  }
}
