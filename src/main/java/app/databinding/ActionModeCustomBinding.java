package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of menu_parcel_action_mode, the parcel list action bar: select all, clear, delete, mark received, close and the count.
 */
public abstract class ActionModeCustomBinding extends ViewDataBinding {
  public final android.widget.TextView btnDeselectAll;

  public final android.widget.TextView btnClose;

  public final android.widget.TextView btnDelete;

  public final android.widget.TextView btnSelectAll;

  public final android.widget.TextView btnComplete;

  public final android.widget.TextView selectedCount;

  protected ActionModeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDeselectAll,
      android.widget.TextView btnClose,
      android.widget.TextView btnDelete,
      android.widget.TextView btnSelectAll,
      android.widget.TextView btnComplete,
      android.widget.TextView selectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeselectAll = btnDeselectAll;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.btnComplete = btnComplete;
    this.selectedCount = selectedCount;
  }

  public static ActionModeCustomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return ViewDataBinding.<ActionModeCustomBinding>inflateInternal(inflater, com.melmero.smartparcel.R.layout.menu_parcel_action_mode, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
