/*
 * Binds the shop card: a title, a comment and two columns, each made of an image background, a
 * shop image and two TextViews. Views are located once from viewIdMap and handed to the base
 * class. There are no variables or observed fields, so the one dirty bit set by invalidateAll and
 * cleared by executeBindings is all the state this binding keeps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ShopCardBinding extends BaseShopCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    // The ids map to slots 1 to 10; slot 0 holds the root layout.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.comment, 2);
    viewIdMap.put(R.id.imgBackground1, 3);
    viewIdMap.put(R.id.shopImage, 4);
    viewIdMap.put(R.id.tv1, 5);
    viewIdMap.put(R.id.tv2, 6);
    viewIdMap.put(R.id.imgBackground2, 7);
    viewIdMap.put(R.id.shopImage2, 8);
    viewIdMap.put(R.id.tv3, 9);
    viewIdMap.put(R.id.tv4, 10);
  }

  public ShopCardBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots, one more than the ids, because slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    if (dirtyFlags != 0) {
      return true;
    }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    dirtyFlags = 0x1L;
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
    switch (localFieldId) {
    }
    return false;
  }

  private ShopCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered from the slots; for example, comment from slot 2 comes first and
    // title from slot 1 comes sixth.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[8], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

}
