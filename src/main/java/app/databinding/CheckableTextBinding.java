/*
 * Binds two strings to a row made of a CheckBox and two TextViews. setSubtitle and setTitle store
 * the value, set their dirty bit (0x1 or 0x2) under the lock, notify listeners and request a
 * rebind. executeBindings then snapshots and clears the bits and updates only the views whose own
 * bit, or the invalidate-all bit 0x4, is set. The subtitle fills titleText and hides it when
 * empty, while the title fills descriptionText.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melmero.smartparcel.R;

public class CheckableTextBinding extends CheckItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the CheckBox is found by id. The two TextViews in slots 1 and 2 are located by
        // mapBindings without an entry here, and slot 0 is the root.
        viewIdMap.put(R.id.checkBox, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bits of the values that still have to be bound
    private long mDirtyFlags = -1L;
    
    public CheckableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private CheckableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It appears in both masks used by executeBindings
                // (0x5 and 0x6), so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 53 and 55 match the ones the setters pass to notifyPropertyChanged. A non-String
        // value throws ClassCastException, and any other id returns false.
        if (53 == variableId) {
            setSubtitle((String) variable);
        }
        else if (55 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs after this point keeps
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        int subtitleViewGONEViewVISIBLE = 0;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x5L) != 0) {
        // TextUtils.isEmpty treats null and "" the same way: setSubtitle(null) or setSubtitle("")
        // hides titleText with GONE, while "Fragile" shows it with VISIBLE.
        if(TextUtils.isEmpty(subtitle)) {
                    if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x10L;
                    }
                    subtitleViewGONEViewVISIBLE = View.GONE;
                } else {
                    if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x8L;
                    }
                    subtitleViewGONEViewVISIBLE = View.VISIBLE;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(subtitleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        // Example: after only setTitle, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, titleText is left
        // untouched, while 0x2 & 0x6 is non-zero and updates descriptionText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
    }
}
