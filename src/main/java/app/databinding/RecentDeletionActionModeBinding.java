package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views of recent_deletion_action_mode, the selection bar of the recently-deleted screen;
 * RecentDeletionActionModeBindingImpl passes them from its bindings array.
 */
public abstract class RecentDeletionActionModeBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    protected RecentDeletionActionModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textFirst, TextView textSecond, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
