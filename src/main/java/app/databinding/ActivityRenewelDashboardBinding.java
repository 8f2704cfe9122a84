package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds plain views plus five included layouts, each exposed as its own binding rather than as a
 * view.
 */
public abstract class ActivityRenewelDashboardBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout headerLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final ListBinding listBinding;
    public final ThreeLayoutBinding threeLayoutBinding;
    public final ViewNoticeBinding shimmerBinding;
    public final ShimmerListBinding shimmerListBinding;
    public final EtcDashboardBinding etcDashboardBinding;

    /**
     * Parameters are positional. Each reference is final and set only here, so the order must
     * match the subclass call exactly.
     */
    protected ActivityRenewelDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , LinearLayout headerLayout
            , NestedScrollView scrollView
            , Toolbar toolbar
            , ListBinding listBinding
            , ThreeLayoutBinding threeLayoutBinding
            , ViewNoticeBinding shimmerBinding
            , ShimmerListBinding shimmerListBinding
            , EtcDashboardBinding etcDashboardBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.listBinding = listBinding;
        this.threeLayoutBinding = threeLayoutBinding;
        this.shimmerBinding = shimmerBinding;
        this.shimmerListBinding = shimmerListBinding;
        this.etcDashboardBinding = etcDashboardBinding;
    }

}
