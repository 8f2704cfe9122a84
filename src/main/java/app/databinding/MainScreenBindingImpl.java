/*
 * Concrete binding for the main screen. It locates sixteen views and included layouts, turns
 * pageNumber into visibility for the title and three containers, and passes hideLoading to
 * ShoppingStatusBindings.bindLoading. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock and
 * applies just the parts they cover. Each of the three included bindings is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.helpers.ShoppingStatusBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.melmero.smartparcel.R;

public class MainScreenBindingImpl extends AbstractMainBinding {

    /**
     * sIncludes records which slots hold included layouts, and sViewsWithIds maps the remaining
     * view ids to slots 9 to 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the count passed to mapBindings. The view in slot 2 hosts the
        // included layouts placed in slots 6 and 7, and the view in slot 3 hosts the one in slot
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"include_emoney_enable_connect", "include_emoney_connect_benefit"},
            new int[] {6, 7},
            new int[] {R.layout.include_emoney_enable_connect,
                R.layout.include_emoney_connect_benefit});
        sIncludes.setIncludes(3, 
            new String[] {"include_emoney_connected"},
            new int[] {8},
            new int[] {R.layout.include_emoney_connected});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.emoney_scrollView, 11);
        sViewsWithIds.put(R.id.lineView, 12);
        sViewsWithIds.put(R.id.promotion_recyclerview, 13);
        sViewsWithIds.put(R.id.lottie_view, 14);
        sViewsWithIds.put(R.id.whiteEffect, 15);
    }
    /**
     * mboundView1 is kept because executeBindings sets its visibility.
     */
    private final LinearLayout mboundView1;
    private final ConstraintLayout mboundView0;

    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per included binding, matching the ids 0 to 2 that
        // onFieldChange dispatches on. Slot indices must agree with sIncludes and sViewsWithIds:
        // for example, slot 13, the promotion recycler view id, becomes promotionRecyclerView.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[9]
            , (TextView) bindings[4]
            , (EmoneyConnectBenefitBinding) bindings[7]
            , (ListRowBinding) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (EmoneyBaseBinding) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (NestedScrollView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (LottieAnimationView) bindings[14]
            , (RecyclerView) bindings[13]
            , (Toolbar) bindings[10]
            , (View) bindings[15]
            );
        // Tags are cleared on the mapped views, and each included binding is registered with
        // setContainedBinding so it is tied to this binding.
        this.txtTitle.setTag(null);
        setContainedBinding(this.connectBenefitBinding);
        setContainedBinding(this.connectedBinding);
        this.enableConnectRoot.setTag(null);
        setContainedBinding(this.enableConnectBinding);
        this.connectBenefitRoot.setTag(null);
        this.promotionRoot.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // invalidateAll runs last, after the root tag is set and every included binding is
        // registered, to schedule the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is assigned rather than ORed because both
                // executeBindings masks, 0x30 and 0x28, include it, so it already covers any
                // earlier partial bits.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so each is invalidated too;
        // requestRebind then schedules this binding's pass, which executes them in turn.
        enableConnectBinding.invalidateAll();
        connectBenefitBinding.invalidateAll();
        connectedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has any dirty bit or if any of the three included
        // bindings still has work; the lock guards only this object's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enableConnectBinding.hasPendingBindings()) {
            return true;
        }
        if (connectBenefitBinding.hasPendingBindings()) {
            return true;
        }
        if (connectedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 23 and 63 are accepted and routed to the typed setters. Any other id returns
        // false, so the caller can tell the variable is not handled here, and a value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
            if (23 == variableId) {
                setHideLoading((Boolean) variable);
            }
            else if (63 == variableId) {
                setPageNumber((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHideLoading(Boolean HideLoading) {
        this.hideLoading = HideLoading;
        synchronized(this) {
            // 0x8 falls only within the 0x28 mask, so a hideLoading change reaches bindLoading
            // without recomputing any visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPageNumber(Integer PageNumber) {
        this.pageNumber = PageNumber;
        synchronized(this) {
            // 0x10 falls only within the 0x30 mask, so a page change recomputes the four
            // visibilities but does not call bindLoading.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so they share this binding's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        enableConnectBinding.setLifecycleOwner(lifecycleOwner);
        connectBenefitBinding.setLifecycleOwner(lifecycleOwner);
        connectedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 each map to one included binding with its own dirty bit (0x1, 0x2, 0x4); any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnableConnectBinding((EmoneyBaseBinding) object, fieldId);
            case 1 :
                return onChangeConnectBenefitBinding((EmoneyConnectBenefitBinding) object, fieldId);
            case 2 :
                return onChangeConnectedBinding((ListRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnableConnectBinding(EmoneyBaseBinding EnableConnectBinding, int fieldId) {
        // Only fieldId 0 marks a bit and returns true, so the change is treated as handled; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectBenefitBinding(EmoneyConnectBenefitBinding ConnectBenefitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectedBinding(ListRowBinding ConnectedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hideLoading = this.hideLoading;
        Integer pageNumber = this.pageNumber;
        int androidxDatabindingViewDataBindingSafeUnboxPageNumber = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHide = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPage = false;
        int viewVISIBLEEmoneyConnectRootAndroid = 0;
        int viewGONEEmoneyConnectRootAndroidVis = 0;
        int viewVISIBLETxtTitle = 0;

        // 0x30 covers a pageNumber change or a full refresh, and safeUnbox turns a null pageNumber
        // into 0. Example: 1 shows txtTitle and connectBenefitRoot, hides enableConnectRoot and
        // keeps mboundView1 visible; 2 shows only enableConnectRoot of the three; 0 or null hides
        // all four; another number such as 5 hides the three but leaves mboundView1 visible.
        if ((dirtyFlags & 0x30L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxPageNumber = ViewDataBinding.safeUnbox(pageNumber);

                // read safeUnbox(pageNumber) == 2
                androidxDatabindingViewDataBindingSafeUnboxPag = (androidxDatabindingViewDataBindingSafeUnboxPageNumber) == (2);
                // read safeUnbox(pageNumber) == 0
                androidxDatabindingViewDataBindingSafeUnboxHide = (androidxDatabindingViewDataBindingSafeUnboxPageNumber) == (0);
                // read safeUnbox(pageNumber) == 1
                androidxDatabindingViewDataBindingSafeUnboxPage = (androidxDatabindingViewDataBindingSafeUnboxPageNumber) == (1);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHide) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (safeUnbox(pageNumber) == 2) ? View.VISIBLE : View.GONE
                viewVISIBLEEmoneyConnectRootAndroid = ((androidxDatabindingViewDataBindingSafeUnboxPag) ? (View.VISIBLE) : (View.GONE));
                // read (safeUnbox(pageNumber) == 0) ? View.GONE : View.VISIBLE
                viewGONEEmoneyConnectRootAndroidVis = ((androidxDatabindingViewDataBindingSafeUnboxHide) ? (View.GONE) : (View.VISIBLE));
                // read (safeUnbox(pageNumber) == 1) ? View.VISIBLE : View.GONE
                viewVISIBLETxtTitle = ((androidxDatabindingViewDataBindingSafeUnboxPage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.txtTitle.setVisibility(viewVISIBLETxtTitle);
            this.enableConnectRoot.setVisibility(viewVISIBLEEmoneyConnectRootAndroid);
            // connectBenefitRoot reuses the page-1 value computed for txtTitle, so the two always
            // show and hide together.
            this.connectBenefitRoot.setVisibility(viewVISIBLETxtTitle);
            this.mboundView1.setVisibility(viewGONEEmoneyConnectRootAndroidVis);
        }
        // 0x28 covers a hideLoading change or a full refresh; hideLoading is passed as read,
        // possibly null, without unboxing.
        if ((dirtyFlags & 0x28L) != 0) {
            ShoppingStatusBindings.bindLoading(this.promotionRoot, hideLoading);
        }
        // The included bindings run after this binding's own views on every pass, whichever flags
        // were set.
        executeBindingsOn(enableConnectBinding);
        executeBindingsOn(connectBenefitBinding);
        executeBindingsOn(connectedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableConnect
        flag 1 (0x2L): connectBenefit
        flag 2 (0x4L): connected
        flag 3 (0x8L): hideLoading
        flag 4 (0x10L): pageNumber
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(pageNumber) == 2 is false
        flag 7 (0x80L): safeUnbox(pageNumber) == 2 is true
        flag 8 (0x100L): safeUnbox(pageNumber) == 0 is false
        flag 9 (0x200L): safeUnbox(pageNumber) == 0 is true
        flag 10 (0x400L): safeUnbox(pageNumber) == 1 is false
        flag 11 (0x800L): safeUnbox(pageNumber) == 1 is true
    flag mapping end*/
}
