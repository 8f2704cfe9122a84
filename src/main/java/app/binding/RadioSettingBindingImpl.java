/*
 * Binds a settings layout made of a radio group with four options, a cancel text and a lottie
 * container, plus one String variable, selectedOption, shown in titleText. setSelectedOption
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings applies the text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

public class RadioSettingBindingImpl extends KakaoGiftSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 2; slots 0 and 1, the root ConstraintLayout and the TextView bound to
        // selectedOption, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_radio_group, 2);
        sViewsWithIds.put(R.id.value1, 3);
        sViewsWithIds.put(R.id.value2, 4);
        sViewsWithIds.put(R.id.value3, 5);
        sViewsWithIds.put(R.id.value4, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.lottie_layout, 8);
    }

    public RadioSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RadioSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the TextView from slot 1 comes first because arguments follow the
        // superclass's declared order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (RadioGroup) bindings[2]
                , (TextView) bindings[7]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
        );
        // Clears the binding tags of the two tag-found views in slots 0 and 1.
        this.optionLayoutB.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.selectedOption is accepted, and other ids return false; a non-String value
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.selectedOption == variableId) {
            setSelectedOption((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedOption(@Nullable String SelectedOption) {
        this.mSelectedOption = SelectedOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.selectedOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a value set during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String selectedOption = mSelectedOption;
        // For example, setSelectedOption("A") sets 0x1, so the mask 0x3 matches and titleText is
        // given "A"; with no bit set, the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, selectedOption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
