package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ActivityNotiAccessBinding extends CheckDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    // Slot numbers here are the indexes into the array that mapBindings returns. Slot 0 is the
    // root, and the private constructor casts slots 1 to 4 to the types these ids must have.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.content_layout, 1);
    viewIdMap.put(R.id.btn_confirm, 2);
    viewIdMap.put(R.id.checkbox, 3);
    viewIdMap.put(R.id.btn_close, 4);
  }

  public ActivityNotiAccessBinding(DataBindingComponent bindingComponent, View root) {
    // The count 5 is the array size: the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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
    // This layout has no variables or observed fields, so 0x1 is its only dirty bit and
    // executeBindings only has to clear it.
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

  private ActivityNotiAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed. The arguments follow the superclass
    // parameter order, not the slot order.
    super(bindingComponent, root, 0, (TextView) bindings[4], (Button) bindings[2], (CheckBox) bindings[3], (LinearLayout) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
