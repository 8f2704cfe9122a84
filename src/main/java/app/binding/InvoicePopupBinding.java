/*
 * Abstract binding for the invoice input popup layout, which exposes its close area, content
 * container, list and confirm and cancel texts. The static inflate methods create the view tree
 * through ViewDataBinding.inflateInternal and return the generated subclass for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.R;

public abstract class InvoicePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Holds the popup title for subclasses; it has no setter or binding expression in this class.
   */
  protected String title;

  protected InvoicePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout closeLayout, ConstraintLayout contentLayout,
      RecyclerView recyclerView, TextView confirmText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.closeLayout = closeLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static InvoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no parent-derived layout params. The caller must add it to a window or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_popup_input_invoice, null, false, component);
  }
}
