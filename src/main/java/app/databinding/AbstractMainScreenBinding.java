/*
 * Base binding for a screen made of an app bar, a toolbar, a nested scroll view and six section
 * sub-bindings separated by four divider views. The constructor receives all fifteen views and
 * bindings by position and stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractMainScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout linearLayout;
    public final NestedScrollView nestedScrollview;
    public final AbstractSectionBinding sectionBinding;
    public final Toolbar toolbar;
    public final ViewConnectShopBinding secondSectionBinding;
    public final ThreeLayoutBinding sixthSectionBinding;
    public final ImageSlideBinding fifthSectionBinding;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ViewNoticeBinding fourthSectionBinding;
    public final DashboardEtcBinding thirdSectionBinding;
    public final LottieSectionBinding firstSectionBinding;

    /**
     * Parameter names differ from the fields they fill, and the mapping is by position only.
     * Counting after the three setup arguments, the sixth fills secondSectionBinding, the seventh
     * sixthSectionBinding, the eighth fifthSectionBinding, the thirteenth fourthSectionBinding,
     * the fourteenth thirdSectionBinding and the last firstSectionBinding.
     */
    protected AbstractMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayout linearLayout, NestedScrollView nestedScrollView,
        AbstractSectionBinding sectionTitle, Toolbar toolbar, ViewConnectShopBinding transportation,
        ThreeLayoutBinding creditHistory, ImageSlideBinding loyalty, View divider1, View divider2,
        View divider3, View divider4, ViewNoticeBinding financial, DashboardEtcBinding other,
        LottieSectionBinding consumptionHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.linearLayout = linearLayout;
        this.nestedScrollview = nestedScrollView;
        this.sectionBinding = sectionTitle;
        this.toolbar = toolbar;
        this.secondSectionBinding = transportation;
        this.sixthSectionBinding = creditHistory;
        this.fifthSectionBinding = loyalty;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.fourthSectionBinding = financial;
        this.thirdSectionBinding = other;
        this.firstSectionBinding = consumptionHistory;
    }
}
