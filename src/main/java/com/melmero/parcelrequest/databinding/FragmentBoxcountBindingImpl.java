package com.melmero.parcelrequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class FragmentBoxcountBindingImpl extends FragmentBoxcountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the layout holding the include, 2 processStep, 3 to 5 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_reserve_process_step"},
            new int[] {2},
            new int[] {R.layout.include_reserve_process_step});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.box_count, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBoxcountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBoxcountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed child, processStep, with local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.processStep);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every check in executeBindings (0x12, 0x14, 0x18) includes it,
                // so a full invalidate rebinds everything.
                mDirtyFlags = 0x10L;
        }
        processStep.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so a caller can see this layout lacks that variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.isHanjin == variableId) {
            setIsHanjin((Boolean) variable);
        }
        else if (BR.isModify == variableId) {
            setIsModify((Boolean) variable);
        }
        else if (BR.step == variableId) {
            setStep((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHanjin(@Nullable Boolean IsHanjin) {
        this.mIsHanjin = IsHanjin;
        synchronized(this) {
            // Each setter sets only its own bit (isHanjin 0x2, isModify 0x4, step 0x8), so a pass
            // rebinds only what depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isHanjin);
        // Views change on the next scheduled pass, so several setters called together lead to one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setIsModify(@Nullable Boolean IsModify) {
        this.mIsModify = IsModify;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isModify);
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        processStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProcessStep((com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessStep(com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding ProcessStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock means a setter running during this pass re-marks its
            // bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHanjin = mIsHanjin;
        java.lang.Boolean isModify = mIsModify;
        java.lang.Integer step = mStep;
        int ifVar1InversemIsModifyViewVISIBLEViewGONE = 0;
        boolean androidSafeUnboxIsModify = false;

        // 0x14 is isModify (0x4) plus the full-invalidate bit (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isModify)
                androidSafeUnboxIsModify = androidx.databinding.ViewDataBinding.safeUnbox(isModify);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidSafeUnboxIsModify) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(isModify) ? View.VISIBLE : View.GONE
            ifVar1InversemIsModifyViewVISIBLEViewGONE = ((androidSafeUnboxIsModify) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x12 is isHanjin plus full invalidate. 0x18 below is step plus full invalidate.
        if ((dirtyFlags & 0x12L) != 0) {
            this.processStep.setIsHanjin(isHanjin);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.processStep.setStep(step);
        }
        if ((dirtyFlags & 0x14L) != 0) {
           this.processStep.getRoot().setVisibility(ifVar1InversemIsModifyViewVISIBLEViewGONE);
        }
        // Runs after the values are pushed so the child binds with the current isHanjin and step.
        androidx.databinding.ViewDataBinding.executeBindingsOn(processStep);
    }
    /**
     * Starts with all bits set, so the first pass treats every input as changed.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processStep
        flag 1 (0x2L): isHanjin
        flag 2 (0x4L): isModify
        flag 3 (0x8L): step
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(isModify) is false
        flag 6 (0x40L): safeUnbox(isModify) is true
    flag mapping end*/
}
