/*
 * Holds direct references to a list cell's container layout, radio button and two text views, and
 * inflates that cell layout into such a holder. Both static inflate overloads end in the library's
 * inflateInternal, which inflates R.layout.cell_exist_invoice and returns the matching binding
 * instance. The constructor only stores the views it is handed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.shopping.R;

public abstract class CellExistInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutInfo;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView txtItemName;

  @NonNull
  public final android.widget.TextView txtParcelInfo;

  protected CellExistInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutInfo, android.widget.RadioButton radioButton,
      android.widget.TextView txtItemName, android.widget.TextView txtParcelInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInfo = layoutInfo;
    this.radioButton = radioButton;
    this.txtItemName = txtItemName;
    this.txtParcelInfo = txtParcelInfo;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, root only supplies
   * layout params and the new view is not added to it.
   */
  @NonNull
  public static CellExistInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellExistInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellExistInvoiceBinding>inflateInternal(inflater, R.layout.cell_exist_invoice, root, attachToRoot, component);
  }
}
