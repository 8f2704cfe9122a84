/*
 * Concrete binding for the connected-shop item layout. A static table assigns slots 1–5 to the
 * five id'd views, mapBindings fills a six-entry array with the root in slot 0, and the private
 * constructor casts the entries into ShopConnectedBinding's fields. The layout has no variables or
 * observed fields, so the dirty flag only marks whether the initial pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ShopConnectedBindingImpl extends ShopConnectedBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here are the indices the constructor reads from bindings[], so renumbering one
    // requires changing the matching cast.
    sViewsWithIds.put(R.id.img_logo, 1);
    sViewsWithIds.put(R.id.img_logo_construct, 2);
    sViewsWithIds.put(R.id.btn_re_connect, 3);
    sViewsWithIds.put(R.id.txt_shop_name, 4);
    sViewsWithIds.put(R.id.txt_connect_time, 5);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ShopConnectedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root ConstraintLayout at 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShopConnectedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tag on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, which only resets the flag.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value means work is pending, including the initial -1 before invalidateAll
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so executing just clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
