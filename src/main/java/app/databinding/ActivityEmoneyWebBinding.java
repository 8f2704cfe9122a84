package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ActivityEmoneyWebBinding extends WebContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  static {
    // Slot 0 belongs to the root, so the two ids take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_emoney, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
  }

  private long dirtyFlags = -1;

  public ActivityEmoneyWebBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 is the root plus the two ids above; it must grow if an id with a higher slot is
    // added.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityEmoneyWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close button comes first and the web view second, matching the superclass parameter
    // order rather than the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.webkit.WebView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
      // Nothing is bound, so this only marks the binding as up to date.
      dirtyFlags = 0;
    }
  }
}
