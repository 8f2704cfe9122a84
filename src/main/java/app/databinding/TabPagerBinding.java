/*
 * Abstract holder for a tabbed screen: an AppBarLayout, a TabLayout, an appcompat Toolbar and a
 * ViewPager2, stored unchanged by the constructor, with no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This field is the appcompat Toolbar type, not MaterialToolbar as in the other screens here,
     * so only Toolbar methods are reachable through it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewpager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
}
