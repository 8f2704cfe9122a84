/*
 * Abstract binding base for a layout with a ViewPager, three buttons, top and bottom sections, and
 * two FrameLayout containers. It also holds the binding of an included layout rather than its root
 * view. A subclass passes every view in once, and each one is kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    public final Button cameraButton;
    public final Button cropButton;
    public final Button gotoCameraBtn;
    /**
     * Holds an included layout's binding object, not a view; the constructor receives it as
     * emoneyBannerBinding.
     */
    public final EmoneyBannerBinding includeTopLayout;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ViewPager tabViewpager;
    public final LinearLayout topLayoutBtnGroup;

    /**
     * Three Buttons, two ConstraintLayouts and two FrameLayouts share types, so passing them in
     * the wrong order still compiles but fills the wrong fields; the order must match the field
     * list.
     */
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cameraButton
            , Button cropButton
            , Button gotoCameraBtn
            , EmoneyBannerBinding emoneyBannerBinding
            , ConstraintLayout layoutBottom
            , ConstraintLayout layoutTop
            , FrameLayout leftContainer
            , FrameLayout rightContainer
            , ViewPager tabViewpager
            , LinearLayout topLayoutBtnGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.cropButton = cropButton;
        this.gotoCameraBtn = gotoCameraBtn;
        this.includeTopLayout = emoneyBannerBinding;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tabViewpager = tabViewpager;
        this.topLayoutBtnGroup = topLayoutBtnGroup;
    }

}
