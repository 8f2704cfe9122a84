package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.presentation.userleave.UserLeaveField;

/**
 * Binding for the user leave screen. Bits used: 1 reqBtnEnable, 2 reqNoTxt, 4 editConfirmNum, 8
 * leaveBtnEnable, 16 loading, 0x20 userLeaveField, 0x40 full invalidate.
 */
public class ActivityUserLeaveBinding extends UserLeaveBinding {

    /**
     * The layout has no includes. Index 0 is the root, 1 to 5 are bound views, and 6 to 14 have
     * ids only, for 15 in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.txt_main, 8);
        viewsWithIds.put(R.id.txt_sub, 9);
        viewsWithIds.put(R.id.content_layout, 10);
        viewsWithIds.put(R.id.phone_edit_layout, 11);
        viewsWithIds.put(R.id.edit_phone_no, 12);
        viewsWithIds.put(R.id.linear_confirm_no, 13);
        viewsWithIds.put(R.id.lottie_view, 14);

        sViewsWithIds = viewsWithIds;
    }

    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1;

    public ActivityUserLeaveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, ActivityUserLeaveBinding.sIncludes, ActivityUserLeaveBinding.sViewsWithIds));
    }

    private ActivityUserLeaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed slots hold the UserLeaveField observables, numbered as in onFieldChange.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[10], (EditText) bindings[3], (EditText) bindings[12], (LinearLayout) bindings[13],
                (ConstraintLayout) bindings[5], (LottieAnimationView) bindings[14], (LinearLayout) bindings[11], (TextView) bindings[2],
                (MaterialToolbar) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.nameInput.setTag(null);
        this.submitLayout.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the whole value changed. It sets bit 4, which rewrites nameInput's text.
     */
    private boolean onEditConfirmNumChanged(ObservableField editConfirmNum, int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return changed;
        }
        return false;
    }

    /**
     * Bit 8 reapplies topLayout's enabled state and background.
     */
    private boolean onLeaveBtnEnableChanged(ObservableBoolean leaveBtnEnable, int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }
            return changed;
        }
        return false;
    }

    /**
     * Bit 1 reapplies bottomLayout's enabled state and background.
     */
    private boolean onReqBtnEnableChanged(ObservableBoolean reqBtnEnable, int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return changed;
        }
        return false;
    }

    /**
     * Bit 2 rewrites titleText.
     */
    private boolean onReqNoTxtChanged(ObservableField reqNoTxt, int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return changed;
        }
        return false;
    }

    /**
     * Bit 16 schedules submitLayout's visibility. 40 is the id setVariable maps here.
     */
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in every observable mask, because a new field object brings new observables that
     * must be re-registered and read.
     */
    @Override
    public void setUserLeaveField(UserLeaveField userLeaveField) {
        this.userLeaveField = userLeaveField;
        synchronized(this) {
            this.mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during the pass sets its
        // bit again and is applied on the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        UserLeaveField userLeaveField = this.userLeaveField;
        // 0x50 is 0x40 | 0x10. A null loading unboxes to false, which hides submitLayout; true
        // shows it.
        long loadingMask = dirtyFlags & 0x50L;
        int loadingVisibility;
        if(loadingMask != 0L) {
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if(loadingMask != 0L) {
                dirtyFlags |= loadingValue ? 0x1000L : 0x800L;
            }
            loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
        }
        else {
            loadingVisibility = 0;
        }
        boolean reqBtnEnabled;
        Drawable reqBtnBackground;
        String reqNoText;
        String confirmNumText;
        Drawable leaveBtnBackground;
        boolean leaveBtnEnabled;
        // 0x6F covers a full invalidate, a new userLeaveField and the four observables. When none
        // of these is set, the null and false defaults below are never applied.
        if((dirtyFlags & 0x6FL) != 0L) {
            // 0x61 is 0x40 | 0x20 | 1.
            long reqBtnMask = dirtyFlags & 0x61L;
            if(reqBtnMask != 0L) {
                ObservableBoolean reqBtnEnable;
                if(userLeaveField != null) {
                    reqBtnEnable = userLeaveField.getReqBtnEnable();
                }
                else {
                    reqBtnEnable = null;
                }
                // Points slot 0 at the current observable. Passing null drops the previous
                // listener, so a replaced field no longer triggers rebinds.
                this.updateRegistration(0, reqBtnEnable);
                // A missing field or observable counts as disabled.
                reqBtnEnabled = reqBtnEnable == null ? false : reqBtnEnable.get();
                if(reqBtnMask != 0L) {
                    dirtyFlags = dirtyFlags | (reqBtnEnabled ? 0x100L : 0x80L);
                }
                // Enabled uses phone_confirm_button and disabled uses btn_leave_default. The
                // drawable is loaded with the context of bottomLayout, the view it is applied to.
                reqBtnBackground = AppCompatResources.getDrawable(this.bottomLayout.getContext(),
                        reqBtnEnabled ? com.melmero.commonlibrary.R.drawable.phone_confirm_button
                        : R.drawable.btn_leave_default);
            }
            else {
                reqBtnEnabled = false;
                reqBtnBackground = null;
            }
            // 0x62 is 0x40 | 0x20 | 2. The text is null when either the field or its observable is
            // null.
            if((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> reqNoTxt = userLeaveField == null ? null : userLeaveField.getReqNoTxt();
                this.updateRegistration(1, reqNoTxt);
                if(reqNoTxt == null) {
                    reqNoText = null;
                }
                else {
                    reqNoText = reqNoTxt.get();
                }
            }
            else {
                reqNoText = null;
            }
            // 0x64 is 0x40 | 0x20 | 4, with the same null rule.
            if((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> editConfirmNum;
                if(userLeaveField == null) {
                    editConfirmNum = null;
                }
                else {
                    editConfirmNum = userLeaveField.getEditConfirmNum();
                }
                this.updateRegistration(2, editConfirmNum);
                if(editConfirmNum == null) {
                    confirmNumText = null;
                }
                else {
                    confirmNumText = editConfirmNum.get();
                }
            }
            else {
                confirmNumText = null;
            }
            // 0x68 is 0x40 | 0x20 | 8. The enabled and drawable rule is the same as above, applied
            // to topLayout.
            long leaveBtnMask = dirtyFlags & 0x68L;
            if(leaveBtnMask != 0L) {
                ObservableBoolean leaveBtnEnable = userLeaveField == null ? null : userLeaveField.getLeaveBtnEnable();
                this.updateRegistration(3, leaveBtnEnable);
                leaveBtnEnabled = leaveBtnEnable == null ? false : leaveBtnEnable.get();
                if(leaveBtnMask != 0L) {
                    dirtyFlags = dirtyFlags | (leaveBtnEnabled ? 0x400L : 0x200L);
                }
                leaveBtnBackground = AppCompatResources.getDrawable(this.topLayout.getContext(),
                        leaveBtnEnabled ? com.melmero.commonlibrary.R.drawable.phone_confirm_button
                        : R.drawable.btn_leave_default);
            }
            else {
                leaveBtnBackground = null;
                leaveBtnEnabled = false;
            }
        }
        else {
            leaveBtnBackground = null;
            reqBtnBackground = null;
            confirmNumText = null;
            reqNoText = null;
            reqBtnEnabled = false;
            leaveBtnEnabled = false;
        }
        // Each view is written only when its own mask matches, so an unrelated change leaves it
        // untouched.
        if((dirtyFlags & 0x68L) != 0L) {
            this.topLayout.setEnabled(leaveBtnEnabled);
            ViewBindingAdapter.setBackground(this.topLayout, leaveBtnBackground);
        }
        if((dirtyFlags & 0x61L) != 0L) {
            this.bottomLayout.setEnabled(reqBtnEnabled);
            ViewBindingAdapter.setBackground(this.bottomLayout, reqBtnBackground);
        }
        if((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, confirmNumText);
        }
        if((dirtyFlags & 0x50L) != 0L) {
            this.submitLayout.setVisibility(loadingVisibility);
        }
        if((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, reqNoText);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 0x40 alone satisfies every mask in executeBindings.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onReqBtnEnableChanged(((ObservableBoolean)object), fieldId);
            }
            case 1: {
                return this.onReqNoTxtChanged(((ObservableField)object), fieldId);
            }
            case 2: {
                return this.onEditConfirmNumChanged(((ObservableField)object), fieldId);
            }
            case 3: {
                return this.onLeaveBtnEnableChanged(((ObservableBoolean)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only 40 (loading) and 64 (userLeaveField) are handled; any other id returns false.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(40 == variableId) {
            this.setLoading(((Boolean)variable));
        }
        else {
            if(64 != variableId) {
                handled = false;
            }
            else {
                this.setUserLeaveField(((UserLeaveField)variable));
            }
        }
        return handled;
    }
}
