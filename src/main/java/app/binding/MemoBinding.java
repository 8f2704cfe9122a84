/*
 * Concrete binding for the memo screen, which has no variables or binding expressions. The public
 * constructor maps the view tree into ten slots. The private one passes slots 1 to 9 to
 * MemoLayoutBinding in that constructor's parameter order and keeps slot 0 as the FrameLayout
 * root. invalidateAll schedules one pass, and because executeBindings only clears dirtyFlags,
 * hasPendingBindings stays false afterwards until invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.shopping.R;

public class MemoBinding extends MemoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    includes = null;
    // Only slot 0, the root, is missing from this table; the size 10 passed to mapBindings must
    // stay one above the highest slot here (9).
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_activity_memo, 1);
    viewIds.put(R.id.appBarLayout, 2);
    viewIds.put(R.id.collapsing_toolbar_layout, 3);
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(R.id.layout_textInput, 5);
    viewIds.put(R.id.memo, 6);
    viewIds.put(R.id.btn_cancel, 7);
    viewIds.put(R.id.btn_store_memo, 8);
    viewIds.put(R.id.text_store_memo, 9);
  }

  public MemoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }

  private MemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: for example, the app bar
    // comes first from slot 2, then the cancel button from slot 7 and the store button from slot
    // 8.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[8]
        , (CollapsingToolbarLayout) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[6]
        , (TextView) bindings[9]
        , (MaterialToolbar) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 and requests the single pass that clears it.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, since the layout has no variables to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
