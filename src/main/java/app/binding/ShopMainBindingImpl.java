/*
 * Concrete binding for the shop main screen, built on AppBarBinding. Static tables map the root
 * FrameLayout to slot 0, the ConstraintLayout holding five included layouts to slot 1, the
 * includes to slots 2–6 and the id'd views to slots 7–13. The constructor registers the includes
 * as contained bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all five children. A whole-object change on any child sets its
 * own bit in mDirtyFlags, one of 0x1 to 0x10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

public class ShopMainBindingImpl extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 14 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Includes live inside the view at slot 1. The three arrays are parallel, so the fourth
        // entries (view_makeshop, slot 5, R.layout.view_makeshop) describe one include, and their
        // lengths must stay equal.
        sIncludes.setIncludes(1, new String[]{"view_my_connected_shop", "view_shop_notice", "view_shop_list", "view_makeshop", "view_mall_add_research"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.view_my_connected_shop, R.layout.view_shop_notice, R.layout.view_shop_list, R.layout.view_makeshop, R.layout.view_mall_add_research});
        sViewsWithIds = new SparseIntArray();
        // Slots 7–13 follow the include slots, and each index must match a cast in the private
        // constructor.
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.root_scroll_view, 9);
        sViewsWithIds.put(R.id.bubble_makeshop, 10);
        sViewsWithIds.put(R.id.img_help, 11);
        sViewsWithIds.put(R.id.txt_description_content, 12);
        sViewsWithIds.put(R.id.slideNoticeContent, 13);
    }

    private final ConstraintLayout mboundView1;

    public ShopMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = root (0) + inner layout (1) + five includes (2–6) + seven id'd views (7–13).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first; the child checks run only when they are clear,
        // and the || chain stops at the first child that has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return shopListBinding.hasPendingBindings()
                || addResearchBinding.hasPendingBindings()
                || makeshopBinding.hasPendingBindings()
                || shopNoticeBinding.hasPendingBindings()
                || myConnectedShopBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, a bit above the five child bits 0x1–0x10, so it marks a full refresh
            // without pretending that any single child changed.
            mDirtyFlags = 32;
        }


        // Children are invalidated too, because the include bindings keep their own dirty state
        // and would otherwise skip the refresh.
        shopListBinding.invalidateAll();
        addResearchBinding.invalidateAll();
        makeshopBinding.invalidateAll();
        shopNoticeBinding.invalidateAll();
        myConnectedShopBinding.invalidateAll();

        requestRebind();
    }

    private ShopMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, one per include, match cases 0–4 of onFieldChange.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (NestedScrollView) bindings[9]
                , (FrameLayout) bindings[13]
                , (MaterialToolbar) bindings[8]
                , (TextView) bindings[12]
                , (ShopInfoBinding) bindings[6]
                , (ConnectShopBinding) bindings[5]
                , (ShopListBindingBase) bindings[2]
                , (MakeshopBinding) bindings[4]
                , (ShimmerLoadingBinding) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Links each child to this binding, so a rebind request from a child is routed through
        // this parent.
        setContainedBinding(myConnectedShopBinding);
        setContainedBinding(shopNoticeBinding);
        setContainedBinding(shopListBinding);
        setContainedBinding(makeshopBinding);
        setContainedBinding(addResearchBinding);
        setRootTag(root);
        // Called last, after the contained bindings are linked, because invalidateAll calls
        // methods on all five children.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on observed field slot 0–4 to the handler that sets that slot's bit. For
        // example, slot 3 with BR._all reaches onAppBarChanged, which ORs in 0x8 and returns true.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onInvoiceChanged((MakeshopBinding) object, fieldId);
            case 1:
                return onConnectedChanged((ShopListBindingBase) object, fieldId);
            case 2:
                return onStatusChanged((ConnectShopBinding) object, fieldId);
            case 3:
                return onAppBarChanged((ShopInfoBinding) object, fieldId);
            case 4:
                return onMakeshopChanged((ShimmerLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onInvoiceChanged(MakeshopBinding makeshopBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onInvoiceChanged for slot 4, which sets bit 0x10.
     */
    private boolean onMakeshopChanged(ShimmerLoadingBinding addResearchBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler, which sets bit 0x8 on a BR._all change only.
     */
    private boolean onAppBarChanged(ShopInfoBinding myConnectedShopBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler, which sets bit 0x2 on a BR._all change only.
     */
    private boolean onConnectedChanged(ShopListBindingBase shopListBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler, which sets bit 0x4 on a BR._all change only.
     */
    private boolean onStatusChanged(ConnectShopBinding shopNoticeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include, so LiveData used inside the children observes the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);

        shopListBinding.setLifecycleOwner(lifecycleOwner);
        addResearchBinding.setLifecycleOwner(lifecycleOwner);
        makeshopBinding.setLifecycleOwner(lifecycleOwner);
        shopNoticeBinding.setLifecycleOwner(lifecycleOwner);
        myConnectedShopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // meanwhile sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }

        // Runs each child's pending bindings now, within this pass, instead of waiting for their
        // own scheduled frames.
        ViewDataBinding.executeBindingsOn(shopListBinding);
        ViewDataBinding.executeBindingsOn(addResearchBinding);
        ViewDataBinding.executeBindingsOn(makeshopBinding);
        ViewDataBinding.executeBindingsOn(shopNoticeBinding);
        ViewDataBinding.executeBindingsOn(myConnectedShopBinding);
    }

}
