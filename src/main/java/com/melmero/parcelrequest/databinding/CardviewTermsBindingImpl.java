/*
 * Concrete binding for cardview_terms. It locates each view once through mapBindings and casts it
 * into the matching field. With no variables and no observed fields, it keeps only a dirty flag
 * that invalidateAll sets and executeBindings clears.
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

public class CardviewTermsBindingImpl extends CardviewTermsBinding {

  /**
   * Null because the layout pulls in no other layouts, so there are no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets an array slot from 1 to 6; slot 0 is the root, giving the 7 slots passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewMore, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.txtTermsTitle, 3);
    sViewsWithIds.put(R.id.btn_modify_date, 4);
    sViewsWithIds.put(R.id.chk_terms, 5);
    sViewsWithIds.put(R.id.txt_terms_agree, 6);
  }

  public CardviewTermsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, R.id.chk_terms sits at slot 5, so bindings[5] is cast to ImageView and becomes
    // chkTerms.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CardviewTermsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must line up with the superclass parameter order; a mismatch fails with
    // ClassCastException. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CardView) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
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
        // Under the lock, 1 records that a rebind is pending before requestRebind schedules it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps no value; this class has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so executing just clears the pending state.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits set means pending from the start; the constructor's invalidateAll then sets the flag
   * to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
