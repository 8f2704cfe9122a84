package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of activity_recent_deletion under the names the recently-deleted screen reads;
 * RecentDeletionBindingImpl passes them in this order from its bindings array.
 */
public abstract class AbstractRecentDeletionBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView noDataText;
    public final RecentDeletionActionModeBinding selectionBar;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final RecyclerView tabRecyclerView;
    public final MaterialToolbar toolbar;

    protected AbstractRecentDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView noDataText,
        RecentDeletionActionModeBinding selectionBar, LinearLayout emptyView, RecyclerView recyclerView,
        RecyclerView tabRecyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.noDataText = noDataText;
        this.selectionBar = selectionBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.tabRecyclerView = tabRecyclerView;
        this.toolbar = toolbar;
    }
}
