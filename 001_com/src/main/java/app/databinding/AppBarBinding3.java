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
public abstract class AppBarBinding3 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout headerLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final HeaderSectionBinding header;
    public final ThreeLayoutBinding headerContent;
    public final ShimmerBinding2 headerExpanded;
    public final FullHeaderSectionBinding headerFully;
    public final ShopSectionBinding shop;

    /**
     * Parameters are positional. Each reference is final and set only here, so the order must
     * match the subclass call exactly.
     */
    protected AppBarBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , LinearLayout headerLayout
            , NestedScrollView scrollView
            , Toolbar toolbar
            , HeaderSectionBinding header
            , ThreeLayoutBinding headerContent
            , ShimmerBinding2 headerExpanded
            , FullHeaderSectionBinding headerFully
            , ShopSectionBinding shop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.header = header;
        this.headerContent = headerContent;
        this.headerExpanded = headerExpanded;
        this.headerFully = headerFully;
        this.shop = shop;
    }

}
