/*
 * Binds an account-info screen whose layout has 37 mapped views and one Boolean variable, hidden.
 * The public constructor gathers the views into an array through mapBindings. The private
 * constructor passes them to the base class, clears the tags on the root and eleven bound views,
 * and calls invalidateAll to schedule a first pass. setHidden and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits and, when either one is set, shows or hides the same eleven text views together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class AccountInfoBindingImpl extends AccountInfoBinding  {

    /**
     * No included layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids their slots 12 to 36 in the bindings array. Slots 1 to 11 are found through
     * the views' binding tags instead, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.layout_local, 14);
        sViewsWithIds.put(R.id.txt_exist_local_data, 15);
        sViewsWithIds.put(R.id.layout_data_description, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.title_account, 18);
        sViewsWithIds.put(R.id.count_account, 19);
        sViewsWithIds.put(R.id.title_shopping_count, 20);
        sViewsWithIds.put(R.id.count_shopping, 21);
        sViewsWithIds.put(R.id.title_parcel_count, 22);
        sViewsWithIds.put(R.id.count_parcel, 23);
        sViewsWithIds.put(R.id.title_reserve_count, 24);
        sViewsWithIds.put(R.id.count_reserve, 25);
        sViewsWithIds.put(R.id.title_reserve_address_count, 26);
        sViewsWithIds.put(R.id.count_address, 27);
        sViewsWithIds.put(R.id.line_02, 28);
        sViewsWithIds.put(R.id.btn_backup, 29);
        sViewsWithIds.put(R.id.txt_remote_backup_information, 30);
        sViewsWithIds.put(R.id.layout_backup_description, 31);
        sViewsWithIds.put(R.id.line_03, 32);
        sViewsWithIds.put(R.id.layout_expiration_date, 33);
        sViewsWithIds.put(R.id.txt_exp_date, 34);
        sViewsWithIds.put(R.id.btn_delete, 35);
        sViewsWithIds.put(R.id.btn_restore, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings walks the tree under root and fills a 37-slot array, one slot per mapped view.
     * The size must match the highest slot used plus one.
     */
    public AccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, in the base's parameter order,
     * so a slot or order change here must match the layout and the base class. The local field
     * count is 0 because nothing observable is tracked.
     */
    private AccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            );
        // These are the eleven views found through their tags. Clearing the tags once they are
        // mapped leaves only the view references in use.
        this.countAccountAktivasyon.setTag(null);
        this.countAccountKullanim.setTag(null);
        this.countAccountRezerv.setTag(null);
        this.countAccountToplam.setTag(null);
        this.countAccountYurtici.setTag(null);
        this.countAgency.setTag(null);
        // Slot 0 is the layout root, kept here because the base class has no field for it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleAccountAktivasyon.setTag(null);
        this.titleAccountKullanim.setTag(null);
        this.titleAccountRezerv.setTag(null);
        this.titleAccountToplam.setTag(null);
        this.titleAccountYurtici.setTag(null);
        // Marks the root view as belonging to this binding, done before the first pass is
        // requested.
        setRootTag(root);
        // Schedules the first pass so the views match the initial hidden value, null, which
        // unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with 0x2. This is enough because executeBindings treats 0x2
        // and 0x1 alike.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set by another thread is
        // not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 34 is accepted. Any other id leaves state unchanged and returns false.
        boolean variableSet = true;
        if (34 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(@Nullable Boolean Hidden) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also sees
        // the new value.
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 34 that setVariable matches. Several calls before one pass collapse
        // into a single rebind with the last value.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no outside change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setHidden that lands during
        // the pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Hidden = this.hidden;
        int HiddenViewGONEViewVISIBLE = 0;

        // Example: hidden null or false unboxes to false and gives View.VISIBLE, while true gives
        // View.GONE. With no pending bits the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean safeUnboxHidden = androidx.databinding.ViewDataBinding.safeUnbox(Hidden);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= safeUnboxHidden ? 0x8L : 0x4L;
                }
                // hidden ? View.GONE : View.VISIBLE
                HiddenViewGONEViewVISIBLE = safeUnboxHidden ? View.GONE : View.VISIBLE;
        }
        // All eleven views get the same value, so they always appear or vanish as a group.
        if ((dirtyFlags & 0x3L) != 0) {
            this.countAccountAktivasyon.setVisibility(HiddenViewGONEViewVISIBLE);
            this.countAccountKullanim.setVisibility(HiddenViewGONEViewVISIBLE);
            this.countAccountRezerv.setVisibility(HiddenViewGONEViewVISIBLE);
            this.countAccountToplam.setVisibility(HiddenViewGONEViewVISIBLE);
            this.countAccountYurtici.setVisibility(HiddenViewGONEViewVISIBLE);
            this.countAgency.setVisibility(HiddenViewGONEViewVISIBLE);
            this.titleAccountAktivasyon.setVisibility(HiddenViewGONEViewVISIBLE);
            this.titleAccountKullanim.setVisibility(HiddenViewGONEViewVISIBLE);
            this.titleAccountRezerv.setVisibility(HiddenViewGONEViewVISIBLE);
            this.titleAccountToplam.setVisibility(HiddenViewGONEViewVISIBLE);
            this.titleAccountYurtici.setVisibility(HiddenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): null
    flag mapping end*/
}
