/*
 * Holds typed references to a toolbar screen whose body is built from five included layouts, each
 * exposed as its own binding object rather than a bare view, along with the app bar, toolbar and
 * root coordinator. A subclass passes everything to the protected constructor, which stores each
 * one in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * Included layouts are held as bindings, so callers reach their inner views through these
     * objects.
     */
    @NonNull
    public final ImageTextBinding2 headerLayout;
    @NonNull
    public final MissionResultBindingBase bodyLayout;
    @NonNull
    public final TrackingSummaryBinding footerLayout;
    @NonNull
    public final SideLayoutBinding sideLayout;
    @NonNull
    public final BaseMissionBinding contentLayout;
    @NonNull
    public final RecyclerEmptyBinding buttonLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ImageTextBinding2 headerLayout, MissionResultBindingBase bodyLayout
        , TrackingSummaryBinding footerLayout, SideLayoutBinding sideLayout, BaseMissionBinding contentLayout
        , RecyclerEmptyBinding buttonLayout, MaterialToolbar toolbar, CoordinatorLayout rootCoordinator
    ) {
        // The subclass supplies the local field count for the base class, and nothing here
        // registers observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
        this.rootCoordinator = rootCoordinator;
    }
}
