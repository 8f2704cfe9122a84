/*
 * Binds the dashboard screen layout. Static tables tell the data binding library which views to
 * find by tag or by id and which layouts are included where. The constructor passes the found
 * views to the parent class and registers seven included bindings as its children. A bit mask then
 * tracks pending work: each child change reported through onFieldChange sets its own bit, and
 * invalidateAll sets a separate bit and forwards to every child. executeBindings clears the mask
 * and makes each child run its own pending bindings, so this class updates no views itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.melmero.smartparcel.R;

public class DashboardBinding extends AbstractMainScreenBinding {

    /**
     * Records which layouts are included inside which tagged view and which binding slot each one
     * fills; it is built once and shared by all instances.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by tag.
     */
    private static final SparseIntArray sparseIds;
    private final FrameLayout rootLayout;
    private final ConstraintLayout contentLayout3;
    private final ConstraintLayout dashboardLayout;
    /**
     * Starts with every bit set so the instance counts as dirty until the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        // 18 matches the slot count passed to mapBindings: slots 0 to 2 are tagged views, 3 to 9
        // are included bindings, and 10 to 17 are the id-mapped views below.
        includes = new IncludedLayouts(18);
        // The banner layout is included inside the view in slot 1, and its binding lands in slot
        // 9.
        includes.setIncludes(1,
                new String[]{"layout_shop_event_banner"},
                new int[]{9},
                new int[]{R.layout.layout_shop_event_banner});
        // Six layouts are included inside the view in slot 2. The three arrays are parallel, so
        // view_parcel_tracking fills slot 3, view_connect_shop fills slot 4, and so on through
        // view_dashboard_etc in slot 8.
        includes.setIncludes(2,
                new String[]{
                        "view_parcel_tracking",
                        "view_connect_shop",
                        "view_reservation",
                        "view_notice",
                        "view_event",
                        "view_dashboard_etc"
                },
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{
                        R.layout.view_parcel_tracking,
                        R.layout.view_connect_shop,
                        R.layout.view_reservation,
                        R.layout.view_notice,
                        R.layout.view_event,
                        R.layout.view_dashboard_etc
                });
        // Each slot here must be distinct and under 18, the size of the array that mapBindings
        // fills.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.appBarLayout, 10);
        sparseIds.put(R.id.toolbar, 11);
        sparseIds.put(R.id.layout_scroll, 12);
        sparseIds.put(R.id.view_line_second, 13);
        sparseIds.put(R.id.banner_container, 14);
        sparseIds.put(R.id.view_line_third, 15);
        sparseIds.put(R.id.view_line_fifth, 16);
        sparseIds.put(R.id.view_line_sixth, 17);
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 18-slot array of views and included
        // bindings described by the static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, sparseIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one per included binding, matching cases 0 to
        // 6 in onFieldChange. Each cast must agree with what the static block put in that slot;
        // for example, slot 3 holds the view_parcel_tracking binding and is cast to
        // LottieSectionBinding.
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (NestedScrollView) bindings[12]
                , (AbstractSectionBinding) bindings[9]
                , (Toolbar) bindings[11]
                , (ViewConnectShopBinding) bindings[4]
                , (ThreeLayoutBinding) bindings[8]
                , (ImageSlideBinding) bindings[7]
                , (View) bindings[16]
                , (View) bindings[13]
                , (View) bindings[17]
                , (View) bindings[15]
                , (ViewNoticeBinding) bindings[6]
                , (DashboardEtcBinding) bindings[5]
                , (LottieSectionBinding) bindings[3]
        );
        // Marks the included binding as contained by this one, so that a rebind request from the
        // child is routed through this binding.
        this.setContainedBinding(this.sectionBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.contentLayout3 = (ConstraintLayout) bindings[1];
        this.contentLayout3.setTag(null);
        this.dashboardLayout = (ConstraintLayout) bindings[2];
        this.dashboardLayout.setTag(null);
        this.setContainedBinding(this.firstSectionBinding);
        this.setContainedBinding(this.secondSectionBinding);
        this.setContainedBinding(this.thirdSectionBinding);
        this.setContainedBinding(this.fourthSectionBinding);
        this.setContainedBinding(this.fifthSectionBinding);
        this.setContainedBinding(this.sixthSectionBinding);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that every child field is assigned before invalidateAll reaches the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies outside the seven child bits 0x1 to 0x40 and marks the whole layout for
            // rebinding.
            dirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, so a full rebind also refreshes every included
        // layout.
        sixthSectionBinding.invalidateAll();
        firstSectionBinding.invalidateAll();
        fifthSectionBinding.invalidateAll();
        fourthSectionBinding.invalidateAll();
        thirdSectionBinding.invalidateAll();
        secondSectionBinding.invalidateAll();
        sectionBinding.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own mask is read under the lock, and the lock is released before any child is
            // queried.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, even when the own mask is
        // zero; checking stops at the first child that reports true.
        if (sixthSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (firstSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (fifthSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (fourthSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (secondSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of an observed child from 0 to 6. Each case casts to the type
        // at that index, and any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onConnectShopChanged((ViewNoticeBinding) object, fieldId);
            case 1:
                return onParcelTrackingChanged((ViewConnectShopBinding) object, fieldId);
            case 2:
                return onDashboardEtcChanged((DashboardEtcBinding) object, fieldId);
            case 3:
                return onReservationChanged((ThreeLayoutBinding) object, fieldId);
            case 4:
                return onParcelListChanged((LottieSectionBinding) object, fieldId);
            case 5:
                return onNoticeChanged((ImageSlideBinding) object, fieldId);
            case 6:
                return onEventBannerChanged((AbstractSectionBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 signals a change of the whole included binding.
    private boolean onConnectShopChanged(ViewNoticeBinding ViewNoticeBinding, int fieldId) {
        // Only field id 0 is acted on; any other id returns false, so the caller sees no change.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a change in local field 0; the handlers below use 0x2 through
                // 0x40 for fields 1 to 6, so every field has its own bit.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onParcelTrackingChanged(ViewConnectShopBinding ViewConnectShopBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDashboardEtcChanged(DashboardEtcBinding DashboardEtcBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onReservationChanged(ThreeLayoutBinding ThreeLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onParcelListChanged(LottieSectionBinding LottieSectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoticeChanged(ImageSlideBinding ImageSlideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onEventBannerChanged(AbstractSectionBinding AbstractSectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so all of them share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sixthSectionBinding.setLifecycleOwner(lifecycleOwner);
        firstSectionBinding.setLifecycleOwner(lifecycleOwner);
        fifthSectionBinding.setLifecycleOwner(lifecycleOwner);
        fourthSectionBinding.setLifecycleOwner(lifecycleOwner);
        thirdSectionBinding.setLifecycleOwner(lifecycleOwner);
        secondSectionBinding.setLifecycleOwner(lifecycleOwner);
        sectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children run, so a change reported while they execute
            // sets a fresh bit that is kept for the next pass.
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs a child's pending bindings immediately, in the same child order
        // that invalidateAll uses.
        executeBindingsOn(sixthSectionBinding);
        executeBindingsOn(firstSectionBinding);
        executeBindingsOn(fifthSectionBinding);
        executeBindingsOn(fourthSectionBinding);
        executeBindingsOn(thirdSectionBinding);
        executeBindingsOn(secondSectionBinding);
        executeBindingsOn(sectionBinding);
    }
}
