/*
 * Abstract binding that exposes the memo screen's toolbar area, text input and two action buttons
 * as public final view references. The concrete subclass resolves each view from its mapped array
 * and supplies them in this constructor's parameter order. The constructor then forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MemoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final RelativeLayout storeMemoButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout memoLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText memoInput;

  @NonNull
  public final TextView storeMemoText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order is the contract with MemoBinding, which passes slots 2, 7, 8, 3, 1, 5, 6,
   * 9, 4 in this sequence; reordering either side puts views into the wrong fields or breaks the
   * casts.
   */
  protected MemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout cancelButton, RelativeLayout storeMemoButton,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout memoLayout,
      TextInputLayout textInputLayout, TextInputEditText memoInput, TextView storeMemoText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.storeMemoButton = storeMemoButton;
    this.collapsingToolbar = collapsingToolbar;
    this.memoLayout = memoLayout;
    this.textInputLayout = textInputLayout;
    this.memoInput = memoInput;
    this.storeMemoText = storeMemoText;
    this.toolbar = toolbar;
  }
}
