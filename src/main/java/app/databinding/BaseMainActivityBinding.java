package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views and included bindings of fragment_list (the main list screen with its drawer, toolbar,
 * floating menu and bottom menu); MainActivityBinding passes them in this order from its bindings array.
 */
public abstract class BaseMainActivityBinding extends ViewDataBinding {
    public final LinearLayout actionbarFilterView;
    public final TextView ballonRequest;
    public final ImageGridBinding drawerHeader;
    public final Button btnListModify;
    public final Button btnRefresh;
    public final Button btnToggle;
    public final DrawerLayout drawerLayout;
    public final LinearLayout floatingLayout;
    public final FrameLayout fragmentList;
    public final PagerBinding floatingMenuBinding;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final LinearLayout linearFloatingTooltip;
    public final LinearLayout linearNavigation;
    public final FloatingActionButton multipleActionsDown;
    public final RecyclerView parcellist;
    public final FrameLayout bottomMenuContainer;
    public final FrameLayout promotionRequest;
    public final AbstractToolbarBinding floatingActionbar;
    public final TextView txtBubble;
    public final TextView txtEmoneyBubble;

    protected BaseMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionbarFilterView,
        TextView ballonRequest,
        ImageGridBinding drawerHeader,
        Button btnListModify,
        Button btnRefresh,
        Button btnToggle,
        DrawerLayout drawerLayout,
        LinearLayout floatingLayout,
        FrameLayout fragmentList,
        PagerBinding floatingMenuBinding,
        FrameLayout firstFrame,
        FrameLayout secondFrame,
        LinearLayout linearFloatingTooltip,
        LinearLayout linearNavigation,
        FloatingActionButton multipleActionsDown,
        RecyclerView parcellist,
        FrameLayout bottomMenuContainer,
        FrameLayout promotionRequest,
        AbstractToolbarBinding floatingActionbar,
        TextView txtBubble,
        TextView txtEmoneyBubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarFilterView = actionbarFilterView;
        this.ballonRequest = ballonRequest;
        this.drawerHeader = drawerHeader;
        this.btnListModify = btnListModify;
        this.btnRefresh = btnRefresh;
        this.btnToggle = btnToggle;
        this.drawerLayout = drawerLayout;
        this.floatingLayout = floatingLayout;
        this.fragmentList = fragmentList;
        this.floatingMenuBinding = floatingMenuBinding;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.linearFloatingTooltip = linearFloatingTooltip;
        this.linearNavigation = linearNavigation;
        this.multipleActionsDown = multipleActionsDown;
        this.parcellist = parcellist;
        this.bottomMenuContainer = bottomMenuContainer;
        this.promotionRequest = promotionRequest;
        this.floatingActionbar = floatingActionbar;
        this.txtBubble = txtBubble;
        this.txtEmoneyBubble = txtEmoneyBubble;
    }
}
