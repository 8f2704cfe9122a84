/*
 * Binds a form screen to a PhoneConfirmField model and a loading flag, with a two-way binding on
 * the phone number input. Setters and observable-field callbacks only set dirty bits and request a
 * rebind. executeBindings later reads the bits, re-registers observers on the model's editPhoneNum
 * and reqNoTxt fields, and writes their values into the second input and the action text, along
 * with the content layout's visibility. User edits flow back through editPhoneNumListener, which
 * writes the input text into editPhoneNum; that marks bit 0x1 and triggers another rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class PhoneConfirmBindingImpl extends PhoneConfirmBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are twenty slots in all: slot 0 is the root frame, slots 1 to 3 are located by binding
     * tags, and the ids below fill slots 4 to 19.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.button_req_no, 8);
        sViewsWithIds.put(R.id.layout_phone_no, 9);
        sViewsWithIds.put(R.id.phone_input_description, 10);
        sViewsWithIds.put(R.id.button_confirm, 11);
        sViewsWithIds.put(R.id.textview_confirm, 12);
        sViewsWithIds.put(R.id.layout_auth_number, 13);
        sViewsWithIds.put(R.id.edit_confirm_no, 14);
        sViewsWithIds.put(R.id.second_count, 15);
        sViewsWithIds.put(R.id.layout_auth_warning, 16);
        sViewsWithIds.put(R.id.layout_auth_waiting, 17);
        sViewsWithIds.put(R.id.lottie_view, 18);
        sViewsWithIds.put(R.id.auth_slide_view, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public PhoneConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PhoneConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots for the two observable fields watched through
        // updateRegistration, slot 0 for editPhoneNum and slot 1 for reqNoTxt.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            );
        // Only the tagged views, which take bound values, have the tags they were located by
        // cleared.
        this.secondInput.setTag(null);
        this.contentLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask in executeBindings includes it,
                // so invalidateAll rebinds all views. It also installs the text watcher, the only
                // step that needs this bit alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 selects hideLoading and 11 selects the model, and any other id returns false.
        if (40 == variableId) {
            setHideLoading((Boolean) variable);
        }
        else if (11 == variableId) {
            setPhoneConfirmField((com.melmero.smartparcel.presentation.confirm.PhoneConfirmField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        this.mHideLoading = HideLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPhoneConfirmField(@Nullable com.melmero.smartparcel.presentation.confirm.PhoneConfirmField PhoneConfirmField) {
        this.mPhoneConfirmField = PhoneConfirmField;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new model makes both observable fields be
            // read again and moves the registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a fieldId of 0 signals that
        // the whole observable value changed, which is the only case that marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeEditPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReqNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPhoneNum(androidx.databinding.ObservableField<java.lang.String> EditPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqNoTxt(androidx.databinding.ObservableField<java.lang.String> ReqNoTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes arriving mid-pass set new bits that the next
            // pass handles.
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = mHideLoading;
        com.melmero.smartparcel.presentation.confirm.PhoneConfirmField phoneConfirmField = mPhoneConfirmField;
        java.lang.String editPhoneNumGetValue = null;
        int hideLoadingViewVISIBLEViewGONE = 0;
        java.lang.String reqNoTxtGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> editPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> reqNoTxt = null;

        // For example, a null hideLoading unboxes to false and gives GONE (8), while true gives
        // VISIBLE (0).
        if ((dirtyFlags & 0x14L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLoading)
                boolean hideLoadingJavaLangBooleanFalseViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(hideLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLoading) ? @android:int/0 : @android:int/8
                hideLoadingViewVISIBLEViewGONE = ((hideLoadingJavaLangBooleanFalseViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs on bit 0x1, 0x8 or 0x10, meaning the phone number value changed, the model changed,
        // or everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {


                if (phoneConfirmField != null) {
                    // read phoneConfirmField.getEditPhoneNum()
                    editPhoneNum = phoneConfirmField.getEditPhoneNum();
                }
                // Called even when the model is null, so a null value drops any observer left on
                // the previous model's field.
                updateRegistration(0, editPhoneNum);


                if (editPhoneNum != null) {
                    // read phoneConfirmField.getEditPhoneNum().get()
                    editPhoneNumGetValue = editPhoneNum.get();
                }
        }
        // Same pattern for reqNoTxt in observer slot 1; for example, a set on reqNoTxt raises only
        // 0x2, so this block and the action text update run while the phone number blocks are
        // skipped.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (phoneConfirmField != null) {
                    // read phoneConfirmField.getReqNoTxt()
                    reqNoTxt = phoneConfirmField.getReqNoTxt();
                }
                updateRegistration(1, reqNoTxt);


                if (reqNoTxt != null) {
                    // read phoneConfirmField.getReqNoTxt().get()
                    reqNoTxtGetValue = reqNoTxt.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, editPhoneNumGetValue);
        }
        // The watcher is attached once per full invalidation, not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneNumListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.contentLayout.setVisibility(hideLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, reqNoTxtGetValue);
        }
    }
    // Listener Stub Implementations
    // Writes the edited phone number back into phoneConfirmField.editPhoneNum
    private androidx.databinding.InverseBindingListener editPhoneNumListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text, and if the model or its editPhoneNum field is null the
            // text is dropped and nothing is written.
            java.lang.String EditPhoneNumGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // phoneConfirmField
            com.melmero.smartparcel.presentation.confirm.PhoneConfirmField phoneConfirmField = mPhoneConfirmField;
            // phoneConfirmField != null
            boolean phoneConfirmFieldJavaLangObjectNull = false;
            // phoneConfirmField.editPhoneNum
            androidx.databinding.ObservableField<java.lang.String> phoneConfirmFieldEditPhoneNum = null;
            // phoneConfirmField.editPhoneNum != null
            boolean phoneConfirmFieldEditPhoneNumJavaLangObjectNull = false;



            phoneConfirmFieldJavaLangObjectNull = (phoneConfirmField) != (null);
            if (phoneConfirmFieldJavaLangObjectNull) {


                phoneConfirmFieldEditPhoneNum = phoneConfirmField.getEditPhoneNum();

                phoneConfirmFieldEditPhoneNumJavaLangObjectNull = (phoneConfirmFieldEditPhoneNum) != (null);
                if (phoneConfirmFieldEditPhoneNumJavaLangObjectNull) {




                    // Setting the observable notifies this binding through onChangeEditPhoneNum,
                    // which marks 0x1 and schedules a rebind that writes the same text back to the
                    // input.
                    phoneConfirmFieldEditPhoneNum.set(((java.lang.String) (EditPhoneNumGet)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneConfirmField.editPhoneNum
        flag 1 (0x2L): phoneConfirmField.reqNoTxt
        flag 2 (0x4L): hideLoading
        flag 3 (0x8L): phoneConfirmField
        flag 4 (0x10L): null
    flag mapping end*/
}
