/*
 * Holds final references to 49 views of a screen: an app bar and Material toolbar, a coordinator
 * layout, a nested scroll view, six RecyclerViews, many text views, images, frames and containers.
 * It also keeps a nullable hideLoading value in mHideLoading. A subclass passes every view to the
 * constructor in field-declaration order and implements setHideLoading. Callers read the views as
 * fields instead of looking them up by ID, and because each field is final it keeps its view for
 * the binding's lifetime.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * Typed as plain View, like footerDivider and viewFour, so any view class in the layout fits
     * this slot without a narrower cast.
     */
    @NonNull
    public final View headerDivider;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.RelativeLayout topContentLayout;
    @NonNull
    public final android.widget.TextView topDescriptionText;
    @NonNull
    public final android.widget.RelativeLayout bottomContentLayout;
    @NonNull
    public final android.widget.RelativeLayout middleLayout;
    @NonNull
    public final android.widget.TextView bottomTitleText;
    /**
     * This is the first of six RecyclerViews; the others are bottomRecycler, itemRecycler,
     * recyclerTwo, recyclerThree and recyclerFour. Each needs its own LayoutManager and adapter
     * before it shows any item.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomRecycler;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.FrameLayout loadingFrame;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    @NonNull
    public final android.widget.TextView itemText;
    /**
     * iconOne, iconTwo and iconThree are adjacent ImageView parameters, so a subclass that passes
     * them in the wrong order still compiles. The same holds for frameOne and frameTwo.
     */
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.FrameLayout frameOne;
    @NonNull
    public final android.widget.FrameLayout frameTwo;
    @NonNull
    public final android.widget.LinearLayout linearOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTwo;
    @NonNull
    public final android.widget.LinearLayout linearTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerThree;
    @NonNull
    public final android.widget.LinearLayout linearThree;
    @NonNull
    public final android.widget.LinearLayout linearFour;
    @NonNull
    public final android.widget.ImageView imageFour;
    @NonNull
    public final View viewFour;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFour;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintThree;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final android.widget.RelativeLayout relativeTwo;
    @NonNull
    public final android.widget.TextView textFive;
    /**
     * The toolbar is a reference separate from appBarLayout. Setting it as an activity's action
     * bar is not done here.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * NestedScrollView accepts a single direct child, so new content goes inside that child rather
     * than into this view.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeThree;
    /**
     * textSix and textSeven end the parameter list. A view added after them needs a parameter, a
     * field and an assignment added together.
     */
    @NonNull
    public final android.widget.TextView textSix;
    @NonNull
    public final android.widget.TextView textSeven;
    // variables
    @Nullable
    protected java.lang.Boolean mHideLoading;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView backButton
        , android.widget.ImageView shareButton
        , android.widget.TextView titleText
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , View headerDivider
        , android.widget.TextView subtitleText
        , android.widget.RelativeLayout topContentLayout
        , android.widget.TextView topDescriptionText
        , android.widget.RelativeLayout bottomContentLayout
        , android.widget.RelativeLayout middleLayout
        , android.widget.TextView bottomTitleText
        , androidx.recyclerview.widget.RecyclerView topRecycler
        , androidx.recyclerview.widget.RecyclerView bottomRecycler
        , android.widget.TextView emptyText
        , android.widget.FrameLayout loadingFrame
        , android.widget.TextView footerText
        , View footerDivider
        , android.widget.TextView actionText
        , android.widget.LinearLayout actionLayout
        , androidx.recyclerview.widget.RecyclerView itemRecycler
        , android.widget.TextView itemText
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.FrameLayout frameOne
        , android.widget.FrameLayout frameTwo
        , android.widget.LinearLayout linearOne
        , androidx.recyclerview.widget.RecyclerView recyclerTwo
        , android.widget.LinearLayout linearTwo
        , androidx.recyclerview.widget.RecyclerView recyclerThree
        , android.widget.LinearLayout linearThree
        , android.widget.LinearLayout linearFour
        , android.widget.ImageView imageFour
        , View viewFour
        , androidx.constraintlayout.widget.ConstraintLayout constraintTwo
        , androidx.recyclerview.widget.RecyclerView recyclerFour
        , androidx.constraintlayout.widget.ConstraintLayout constraintThree
        , android.widget.TextView textFour
        , android.widget.RelativeLayout relativeTwo
        , android.widget.TextView textFive
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.LinearLayout footerLayout
        , android.widget.RelativeLayout relativeThree
        , android.widget.TextView textSix
        , android.widget.TextView textSeven
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in this constructor, so dropping an
        // assignment fails to compile. Reordering these lines has no effect, since none of them
        // reads another field.
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.headerDivider = headerDivider;
        this.subtitleText = subtitleText;
        this.topContentLayout = topContentLayout;
        this.topDescriptionText = topDescriptionText;
        this.bottomContentLayout = bottomContentLayout;
        this.middleLayout = middleLayout;
        this.bottomTitleText = bottomTitleText;
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
        this.emptyText = emptyText;
        this.loadingFrame = loadingFrame;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.itemRecycler = itemRecycler;
        this.itemText = itemText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.linearOne = linearOne;
        this.recyclerTwo = recyclerTwo;
        this.linearTwo = linearTwo;
        this.recyclerThree = recyclerThree;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.imageFour = imageFour;
        this.viewFour = viewFour;
        this.constraintTwo = constraintTwo;
        this.recyclerFour = recyclerFour;
        this.constraintThree = constraintThree;
        this.textFour = textFour;
        this.relativeTwo = relativeTwo;
        this.textFive = textFive;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollView = nestedScrollView;
        this.footerLayout = footerLayout;
        this.relativeThree = relativeThree;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    /**
     * mHideLoading is a boxed Boolean that starts as null, a third state besides true and false.
     * Implementations receive the value as is, so any code turning it into a primitive must pick a
     * null default, as ViewDataBinding.safeUnbox does with false.
     */
    public abstract void setHideLoading(@Nullable java.lang.Boolean HideLoading);
}
