/*
 * Concrete binding for cardview_user. It runs mapBindings once over the tree and casts the nine
 * resulting entries into the inherited fields. It holds no variables and watches no fields, so
 * rebinding only clears a dirty flag that construction and invalidateAll set.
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

public class CardviewUserBindingImpl extends CardviewUserBinding {

  /**
   * Null because nothing is included from other layouts, so there are no child bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 8 and the root occupies slot 0, which gives the 9 slots requested from
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.txtUserType, 2);
    sViewsWithIds.put(R.id.btn_modify_user, 3);
    sViewsWithIds.put(R.id.txtViewName, 4);
    sViewsWithIds.put(R.id.txtViewTelNo, 5);
    sViewsWithIds.put(R.id.txtViewAddr1, 6);
    sViewsWithIds.put(R.id.txtViewAddr2, 7);
    sViewsWithIds.put(R.id.txtViewPayType, 8);
  }

  public CardviewUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, R.id.txtViewTelNo is at slot 5, so bindings[5] is passed last and becomes
    // txtViewTelNo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CardviewUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of the casts must match the superclass constructor, not the slot numbers: the two
    // address fields come from slots 6 and 7, but the name comes from slot 4. The 0 means no
    // observable fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (CardView) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        );
    this.cardViewUser.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under the lock, a value of 1 flags a pending rebind, and requestRebind then schedules
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, whether the initial all ones or the 1 from invalidateAll, counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, since there are no variables here.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to apply, executing the bindings only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits set makes a new binding report pending work until the constructor's invalidateAll
   * sets the value to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
