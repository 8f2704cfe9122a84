/*
 * Concrete binding for cardview_item that walks the inflated tree once and casts each found view
 * into its field. It binds no variables and observes no fields, so its only state is a dirty flag.
 * Construction marks the binding dirty and requests a rebind, and executeBindings then just clears
 * the flag.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public class CardviewItemBindingImpl extends CardviewItemBinding {

  /**
   * No layouts are included here, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
   * which is why 7 slots serve 6 ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.txtUserType, 2);
    sViewsWithIds.put(R.id.btn_modify_item, 3);
    sViewsWithIds.put(R.id.txtViewItemName, 4);
    sViewsWithIds.put(R.id.txtViewItemInfo, 5);
    sViewsWithIds.put(R.id.cu_weight_info, 6);
  }

  public CardviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, R.id.btn_modify_item is put at slot 3, so bindings[3] becomes btnModifyItem.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CardviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments must follow the superclass constructor's order. The 0 means no observable
    // fields, which matches onFieldChange returning false. Slot 0 is the root CardView.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (CardView) bindings[0]
        , (TextView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.cardViewItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks a rebind as pending; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Right after invalidateAll the flags are 1, so this returns true; after executeBindings
        // they are 0, so it returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing, since this class holds no variables.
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

  /**
   * Starts with every bit set, so the binding reads as pending before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
