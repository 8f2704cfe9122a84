/*
 * Concrete binding for cardview_terms_personal_info. It fills its six view fields from a single
 * mapBindings pass. There are no variables or observed fields, so its only work after construction
 * is to raise a dirty flag and clear it again on rebind.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public class CardviewTermsPersonalInfoBindingImpl extends CardviewTermsPersonalInfoBinding {

  /**
   * The layout includes no other layouts, so there are no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 5 and the root takes slot 0, so mapBindings is asked for 6 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewMore, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.txtTermsTitle, 3);
    sViewsWithIds.put(R.id.chk_terms, 4);
    sViewsWithIds.put(R.id.txt_terms_agree, 5);
  }

  public CardviewTermsPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, R.id.txt_terms_agree is placed at slot 5, so bindings[5] becomes txtTermsAgree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardviewTermsPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, and slot 0 is the root CardView. The 0
    // means no observable fields, consistent with onFieldChange returning false.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        );
    this.cardViewTerms.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 under the lock marks the binding dirty, and requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while the flag is nonzero, for example right after invalidateAll, and false
        // once executeBindings has reset it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, since there are no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written into views, so a rebind only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Begins as all ones so a fresh binding reports pending work; invalidateAll in the constructor
   * replaces that value with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
