/*
 * Binds a layout of 23 mapped views to three values, step, isHanjin and isModify, and passes them
 * on to an included process-step binding. A setter stores its value, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes only the changed values down. isModify decides whether the process-step view is hidden
 * (true) or shown (false or null), while isHanjin and step go to that binding's own setters. The
 * included request_lately binding gets no values, but it is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package com.melmero.parcelrequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class FragmentInputProductBindingImpl extends FragmentInputProductBinding  {

    /**
     * Slot 1 of the bindings array holds the layout that contains two includes:
     * include_reserve_process_step goes into slot 2 and request_lately into slot 3. 23 is the
     * total slot count, the same number passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 4 to 22 are views found by id,
     * slot 0 is the root, and slots 1 to 3 are described in sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"include_reserve_process_step", "request_lately"},
            new int[] {2, 3},
            new int[] {R.layout.include_reserve_process_step,
                R.layout.request_lately});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.frame_spinner, 7);
        sViewsWithIds.put(R.id.spinner_productType, 8);
        sViewsWithIds.put(R.id.editProductName, 9);
        sViewsWithIds.put(R.id.editProductPrice, 10);
        sViewsWithIds.put(R.id.editProductCount, 11);
        sViewsWithIds.put(R.id.frame_spinner_2, 12);
        sViewsWithIds.put(R.id.spinner_cu_weight, 13);
        sViewsWithIds.put(R.id.editProductEtc, 14);
        sViewsWithIds.put(R.id.guide_layout, 15);
        sViewsWithIds.put(R.id.linear_product_agree, 16);
        sViewsWithIds.put(R.id.chk_product_agree, 17);
        sViewsWithIds.put(R.id.txt_product_agree, 18);
        sViewsWithIds.put(R.id.btn_guide, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
        sViewsWithIds.put(R.id.product_guide_layout, 21);
        sViewsWithIds.put(R.id.img_product_guide, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings collects every mapped view and included binding into a 23-slot array, and the
     * private constructor then casts each slot to its field.
     */
    public FragmentInputProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentInputProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 watches processStep and slot 1 watches
        // includeRequestLately, the same ids onFieldChange switches on. Each argument's slot must
        // match the index in sViewsWithIds or sIncludes, or the cast fails or a field gets the
        // wrong view.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[14]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (com.melmero.parcelrequest.databinding.RequestLatelyBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // Links the included binding to this one as its container before the first invalidateAll;
        // processStep is linked the same way below.
        setContainedBinding(this.includeRequestLately);
        // Clears the layout tag that mapBindings used to find this view; the root view's tag is
        // cleared the same way below.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.processStep);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x20 bit, so the
        // first executeBindings pushes every value.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it, which drops any single bits already set. 0x20 lies
     * inside every mask executeBindings tests (0x30, 0x28, 0x24), so it forces all three values to
     * be rebound. Both included bindings are invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        processStep.invalidateAll();
        includeRequestLately.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding has
     * pending bindings; the lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (processStep.hasPendingBindings()) {
            return true;
        }
        if (includeRequestLately.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching typed setter. Any other id returns false and
     * changes nothing, and a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.step == variableId) {
            setStep((java.lang.Integer) variable);
        }
        else if (BR.isHanjin == variableId) {
            setIsHanjin((java.lang.Boolean) variable);
        }
        else if (BR.isModify == variableId) {
            setIsModify((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value and ORs its own bit under the lock (step 0x4, isHanjin 0x8,
     * isModify 0x10). It then notifies observers and schedules a rebind, so the views change only
     * when executeBindings runs, not during the call.
     */
    public void setStep(@Nullable java.lang.Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }
    public void setIsHanjin(@Nullable java.lang.Boolean IsHanjin) {
        this.mIsHanjin = IsHanjin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHanjin);
        super.requestRebind();
    }
    public void setIsModify(@Nullable java.lang.Boolean IsModify) {
        this.mIsModify = IsModify;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isModify);
        super.requestRebind();
    }

    /**
     * Gives both included bindings the same owner, so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.processStep.setLifecycleOwner(lifecycleOwner);
        this.includeRequestLately.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches change notices from the two watched included bindings by local field id; any
     * other id returns false, meaning nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProcessStep((com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) object, fieldId);
            case 1 :
                return onChangeIncludeRequestLately((com.melmero.parcelrequest.databinding.RequestLatelyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1 and returns true; a change to a single
     * property returns false and leaves the flags alone.
     */
    private boolean onChangeProcessStep(com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding ProcessStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeProcessStep, but it marks bit 0x2.
     */
    private boolean onChangeIncludeRequestLately(com.melmero.parcelrequest.databinding.RequestLatelyBinding IncludeRequestLately, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags in one locked step, so a setter called while the views
        // update sets a bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer step = mStep;
        java.lang.Boolean isHanjin = mIsHanjin;
        java.lang.Boolean isModify = mIsModify;
        // Starts at 0, which is View.VISIBLE, so a null isModify leaves the process-step view
        // shown.
        int isModifyVGONE = 0;

        // 0x30 is the isModify bit plus the invalidate-all bit. For example, after
        // setIsModify(true) the flags are 0x10, 0x10 & 0x30 is nonzero, and the view is set to
        // GONE.
        if ((dirtyFlags & 0x30L) != 0) {

                if (androidx.databinding.ViewDataBinding.safeUnbox(isModify)) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

                if (isModify != null) {
                    // read isModify ? View.GONE : View.VISIBLE
                    isModifyVGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isModify)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.processStep.getRoot().setVisibility(isModifyVGONE);
        }
        // 0x28 selects isHanjin (0x8) or invalidate-all (0x20), and 0x24 selects step (0x4) or
        // invalidate-all. After only setStep the flags are 0x4, so just setStep is forwarded; null
        // values are forwarded as they are.
        if ((dirtyFlags & 0x28L) != 0) {

            this.processStep.setIsHanjin(isHanjin);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.processStep.setStep(step);
        }
        // Runs both included bindings on every pass, whatever bits were set, so their own pending
        // changes are applied as well.
        executeBindingsOn(processStep);
        executeBindingsOn(includeRequestLately);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processStep
        flag 1 (0x2L): includeRequestLately
        flag 2 (0x4L): step
        flag 3 (0x8L): isHanjin
        flag 4 (0x10L): isModify
        flag 5 (0x20L): null
        flag 6 (0x40L): isModify ? View.GONE : View.VISIBLE
        flag 7 (0x80L): isModify ? View.GONE : View.VISIBLE
    flag mapping end*/
}
