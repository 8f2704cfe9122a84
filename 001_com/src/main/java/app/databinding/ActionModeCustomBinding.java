package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ActionModeBinding binds, which it passes from its bindings array.
 */
public abstract class ActionModeCustomBinding extends ViewDataBinding {
    public final TextView actionModeClearAll;
    public final TextView actionModeClose;
    public final TextView actionModeDelete;
    public final TextView actionModeSelectAll;
    public final TextView actionModeUpdateState;
    public final TextView selectedCount;

    protected ActionModeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actionModeClearAll,
        TextView actionModeClose,
        TextView actionModeDelete,
        TextView actionModeSelectAll,
        TextView actionModeUpdateState,
        TextView selectedCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionModeClearAll = actionModeClearAll;
        this.actionModeClose = actionModeClose;
        this.actionModeDelete = actionModeDelete;
        this.actionModeSelectAll = actionModeSelectAll;
        this.actionModeUpdateState = actionModeUpdateState;
        this.selectedCount = selectedCount;
    }
}
