package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binding of activity_parcel_reserve, the pickup reservation tab: the company card (an include,
 * slot 1), the reservation list, the address book and their empty states, found by id. Its one
 * variable, selectedIndex, is the tab shown, and it shows that tab's views.
 */
public class AddressListFragmentBinding extends AddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[] {"include_reserve_company_card"}, new int[] {1},
            new int[] {R.layout.include_reserve_company_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_list, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.empty_address_description, 5);
        sViewsWithIds.put(R.id.empty_address_title, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.layout_empty_address, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }

    public AddressListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddressListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melmero.parcelrequest.presentation.addresslist.adapter.IndexerRecyclerView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (CardListItemBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The tab shown (0 reservation, 1 history, 2 address book): the company cards show on the first alone; the
        // other tabs' views are hidden, and the fragment shows its own tab's views when their data comes.
        int index = androidx.databinding.ViewDataBinding.safeUnbox(mSelectedIndex);
        headerBinding.getRoot().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        if (index != 1) {
            recentRecyclerView.setVisibility(View.GONE);
            confirmText.setVisibility(View.GONE);
        }
        if (index != 2) {
            indexerList.setVisibility(View.GONE);
            containerLayout.setVisibility(View.GONE);
        }
        executeBindingsOn(headerBinding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
