/*
 * Binds the shop detail layout: a title, a description, a divider line, the shop image and name,
 * and a connect button. Views come from one pass of mapBindings and are kept by the base class,
 * including the root. With no variables or observed fields, the binding only tracks one dirty bit,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ShopDetailBinding extends BaseShopDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;

  static {
    // The ids take slots 1 to 6; slot 0 is the root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.description, 2);
    viewIdMap.put(R.id.line_view, 3);
    viewIdMap.put(R.id.img_shop, 4);
    viewIdMap.put(R.id.shop_name, 5);
    viewIdMap.put(R.id.btn_connect_shop, 6);
  }

  public ShopDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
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

  private ShopDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root ConstraintLayout at slot 0 goes to the base class, and the divider at slot 3 is
    // passed as a plain View.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Button) bindings[6], (TextView) bindings[2], (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
    // rootLayout is inherited, since no field in this class holds the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
