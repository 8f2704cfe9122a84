package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;

public class RequestPopupViewBindingImpl extends RequestPopupViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutCount, 1);
    sViewsWithIds.put(R.id.layoutDate, 2);
    sViewsWithIds.put(R.id.txt_popup_guide, 3);
    sViewsWithIds.put(R.id.txtReceiveUserAddr1, 4);
    sViewsWithIds.put(R.id.txtReceiveUserAddr2, 5);
    sViewsWithIds.put(R.id.txtSendUserAddr1, 6);
    sViewsWithIds.put(R.id.txtSendUserAddr2, 7);
    sViewsWithIds.put(R.id.txtViewCompanyTitle, 8);
    sViewsWithIds.put(R.id.txtViewCountTitle, 9);
    sViewsWithIds.put(R.id.txtViewDateTitle, 10);
    sViewsWithIds.put(R.id.txtViewItemTitle, 11);
    sViewsWithIds.put(R.id.txtViewReceiverTitle, 12);
    sViewsWithIds.put(R.id.txtViewSenderTitle, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public RequestPopupViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private RequestPopupViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
