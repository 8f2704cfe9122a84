package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.ui.widget.TagLayout;

public class IncludeProductInfoBindingImpl extends IncludeProductInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"include_product_count"},
        new int[] {14},
        new int[] {R.layout.include_product_count});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_product_check, 1);
    sViewsWithIds.put(R.id.flow_layout, 2);
    sViewsWithIds.put(R.id.guide_title, 3);
    sViewsWithIds.put(R.id.layout_apply_guide, 4);
    sViewsWithIds.put(R.id.layout_guide_text, 5);
    sViewsWithIds.put(R.id.layout_product_type_cu, 6);
    sViewsWithIds.put(R.id.layout_product_weight, 7);
    sViewsWithIds.put(R.id.product_name, 8);
    sViewsWithIds.put(R.id.product_price, 9);
    sViewsWithIds.put(R.id.product_type_spinner, 10);
    sViewsWithIds.put(R.id.recent_product, 11);
    sViewsWithIds.put(R.id.txt_product_guide, 12);
    sViewsWithIds.put(R.id.weight_type_spinner, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public IncludeProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private IncludeProductInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TagLayout) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (IncludeProductCountBinding) bindings[14]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (Spinner) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (Spinner) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.layoutProductCount);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    layoutProductCount.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutProductCount.hasPendingBindings()) {
        return true;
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
    executeBindingsOn(layoutProductCount);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
