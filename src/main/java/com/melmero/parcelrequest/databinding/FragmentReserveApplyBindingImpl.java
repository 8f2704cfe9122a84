/*
 * Concrete binding for the reserve-apply layout that joins eight included card layouts to one root
 * and keeps them in step with it. Static tables tell mapBindings which slots of the view array
 * hold includes and which hold views found by id. The private constructor casts those slots into
 * the parent's fields and links each include to this binding. The root binds no expressions of its
 * own: mDirtyFlags only records which includes changed. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each passed down to every include.
 */
package com.melmero.parcelrequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class FragmentReserveApplyBindingImpl extends FragmentReserveApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the LinearLayout, 2 to 9 the includes and 10 to 11 the
        // views found by id; the count must match the 12 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // All eight includes sit inside the view at slot 1. The three arrays are parallel, so
        // position k in each describes the same include; for example cardview_company, slot 2 and
        // R.layout.cardview_company go together.
        sIncludes.setIncludes(1, 
            new String[] {"cardview_company", "cardview_item", "cardview_count", "cardview_user", "cardview_user", "cardview_date", "cardview_terms", "cardview_terms_personal_info"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.cardview_company, R.layout.cardview_item, R.layout.cardview_count,
                R.layout.cardview_user, R.layout.cardview_user, R.layout.cardview_date,
                R.layout.cardview_terms, R.layout.cardview_terms_personal_info});
        // Views with ids but no expressions get fixed slots so the constructor can cast them by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.loading_bar, 11);
    }
    /**
     * Root and the container at slot 1 are kept only so their mapping tags can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root once, fills a 12-element array according to the static tables,
     * and hands it to the private constructor.
     */
    public FragmentReserveApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReserveApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed fields, one per include, matching cases 0 to 7 of
        // onFieldChange. The casts pick slots by index: sender is bindings[5] and receiver
        // bindings[6], the reverse of their parameter order. Moving an include in the layout means
        // changing these indices.
        super(bindingComponent, root, 8
            , (com.melmero.parcelrequest.databinding.CardviewCountBinding) bindings[4]
            , (com.melmero.parcelrequest.databinding.CardviewCompanyBinding) bindings[2]
            , (com.melmero.parcelrequest.databinding.CardviewItemBinding) bindings[3]
            , (com.melmero.parcelrequest.databinding.CardviewUserBinding) bindings[6]
            , (com.melmero.parcelrequest.databinding.CardviewUserBinding) bindings[5]
            , (com.melmero.parcelrequest.databinding.CardviewTermsBinding) bindings[8]
            , (com.melmero.parcelrequest.databinding.CardviewTermsPersonalInfoBinding) bindings[9]
            , (com.melmero.parcelrequest.databinding.CardviewDateBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // Linking each include to this binding sends a rebind request from an include up to this
        // root, so all of them run together in executeBindings.
        setContainedBinding(this.cardBoxCount);
        setContainedBinding(this.cardCompany);
        setContainedBinding(this.cardProduct);
        setContainedBinding(this.cardReceiver);
        setContainedBinding(this.cardSender);
        setContainedBinding(this.cardTerms);
        setContainedBinding(this.cardTermsPersonalInfo);
        setContainedBinding(this.cardVisitDate);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to find these views during mapBindings; clearing them leaves the
        // views unmarked, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the includes would not bind until something
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the catch-all flag 0x100 (flag 8 in the table
                // below); any non-zero value makes hasPendingBindings report true.
                mDirtyFlags = 0x100L;
        }
        // Each include is invalidated as well, so a full rebind reaches every card and not just
        // this root.
        cardCompany.invalidateAll();
        cardProduct.invalidateAll();
        cardBoxCount.invalidateAll();
        cardSender.invalidateAll();
        cardReceiver.invalidateAll();
        cardVisitDate.invalidateAll();
        cardTerms.invalidateAll();
        cardTermsPersonalInfo.invalidateAll();
        requestRebind();
    }

    /**
     * True if this root or any include has work queued. Checks stop at the first hit, and only the
     * root's own mask is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardCompany.hasPendingBindings()) {
            return true;
        }
        if (cardProduct.hasPendingBindings()) {
            return true;
        }
        if (cardBoxCount.hasPendingBindings()) {
            return true;
        }
        if (cardSender.hasPendingBindings()) {
            return true;
        }
        if (cardReceiver.hasPendingBindings()) {
            return true;
        }
        if (cardVisitDate.hasPendingBindings()) {
            return true;
        }
        if (cardTerms.hasPendingBindings()) {
            return true;
        }
        if (cardTermsPersonalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        {
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Passes the same owner down to every include, so LiveData used inside a card is observed
     * against the same lifecycle as this root.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardCompany.setLifecycleOwner(lifecycleOwner);
        cardProduct.setLifecycleOwner(lifecycleOwner);
        cardBoxCount.setLifecycleOwner(lifecycleOwner);
        cardSender.setLifecycleOwner(lifecycleOwner);
        cardReceiver.setLifecycleOwner(lifecycleOwner);
        cardVisitDate.setLifecycleOwner(lifecycleOwner);
        cardTerms.setLifecycleOwner(lifecycleOwner);
        cardTermsPersonalInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a slot number, and slot n sets bit 1<<n; for example slot 5
        // (cardTermsPersonalInfo) sets 0x20, as listed in the flag mapping at the end. Any other
        // slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardCompany((com.melmero.parcelrequest.databinding.CardviewCompanyBinding) object, fieldId);
            case 1 :
                return onChangeCardBoxCount((com.melmero.parcelrequest.databinding.CardviewCountBinding) object, fieldId);
            case 2 :
                return onChangeCardProduct((com.melmero.parcelrequest.databinding.CardviewItemBinding) object, fieldId);
            case 3 :
                return onChangeCardSender((com.melmero.parcelrequest.databinding.CardviewUserBinding) object, fieldId);
            case 4 :
                return onChangeCardReceiver((com.melmero.parcelrequest.databinding.CardviewUserBinding) object, fieldId);
            case 5 :
                return onChangeCardTermsPersonalInfo((com.melmero.parcelrequest.databinding.CardviewTermsPersonalInfoBinding) object, fieldId);
            case 6 :
                return onChangeCardVisitDate((com.melmero.parcelrequest.databinding.CardviewDateBinding) object, fieldId);
            case 7 :
                return onChangeCardTerms((com.melmero.parcelrequest.databinding.CardviewTermsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBoxCount(com.melmero.parcelrequest.databinding.CardviewCountBinding CardBoxCount, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a change to a single named
        // property returns false and leaves the mask alone. Every onChange method below follows
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardCompany(com.melmero.parcelrequest.databinding.CardviewCompanyBinding CardCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProduct(com.melmero.parcelrequest.databinding.CardviewItemBinding CardProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSender(com.melmero.parcelrequest.databinding.CardviewUserBinding CardSender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardReceiver(com.melmero.parcelrequest.databinding.CardviewUserBinding CardReceiver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTermsPersonalInfo(com.melmero.parcelrequest.databinding.CardviewTermsPersonalInfoBinding CardTermsPersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardVisitDate(com.melmero.parcelrequest.databinding.CardviewDateBinding CardVisitDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTerms(com.melmero.parcelrequest.databinding.CardviewTermsBinding CardTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the includes run, so bits raised while they run survive into the next
            // pass; nothing in this root reads the mask, so its old value is dropped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, in a fixed order from company to personal-info
        // terms, instead of waiting for their own frame callbacks.
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardCompany);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardProduct);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardBoxCount);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardSender);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardReceiver);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardVisitDate);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardTerms);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardTermsPersonalInfo);
    }
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 0x100
     * before the first pass; bits 0 to 7 belong to the includes as listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardCompany
        flag 1 (0x2L): cardBoxCount
        flag 2 (0x4L): cardProduct
        flag 3 (0x8L): cardSender
        flag 4 (0x10L): cardReceiver
        flag 5 (0x20L): cardTermsPersonalInfo
        flag 6 (0x40L): cardVisitDate
        flag 7 (0x80L): cardTerms
        flag 8 (0x100L): null
    flag mapping end*/
}
