/*
 * Concrete binding for an activity layout; it maps seventeen view slots and keeps three values in
 * step with three views. Each of the three tracked setters stores its value, sets a dirty bit
 * under the object lock, notifies observers and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose bit, or the full-invalidation bit 0x10, is set.
 * hideLoading drives loadingContainer through ShoppingStatusBindings; firstValue sets the text of
 * valueTwo, and secondValue sets that of valueThree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.shopping.helpers.ShoppingStatusBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.R;

public class ActivityEmoneyConfigBindingImpl extends ActivityEmoneyConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to binding slots 4 through 16. Slot 0 is the root, and slots 1 to 3 are
        // not listed here, so mapBindings finds those by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.layout_switch, 6);
        sViewsWithIds.put(R.id.switch_txt, 7);
        sViewsWithIds.put(R.id.auth_switch, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.auth_info_layout, 10);
        sViewsWithIds.put(R.id.auth_info_title, 11);
        sViewsWithIds.put(R.id.layout_reg, 12);
        sViewsWithIds.put(R.id.layout_info, 13);
        sViewsWithIds.put(R.id.txt_enrid_title, 14);
        sViewsWithIds.put(R.id.lottie_view, 15);
        sViewsWithIds.put(R.id.whiteEffect, 16);
    }

    /**
     * Bit 0x1 marks hideLoading, 0x2 secondValue, 0x8 firstValue, and 0x10 a full invalidation.
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ActivityEmoneyConfigBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityEmoneyConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not slot order: slot 4 (appBarLayout)
        // comes first and slot 10 (auth_info_layout) second. Slot 0 goes to no parameter.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4], (ConstraintLayout) bindings[10]
                , (TextView) bindings[11], (Switch) bindings[8], (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[12], (RelativeLayout) bindings[6], (View) bindings[9]
                , (LottieAnimationView) bindings[15], (ConstraintLayout) bindings[3]
                , (TextView) bindings[7], (MaterialToolbar) bindings[5], (TextView) bindings[14]
                , (TextView) bindings[2], (TextView) bindings[1], (View) bindings[16]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tags on the root and on the three views that executeBindings updates, so the
        // layout's binding tags do not stay on them after mapping.
        this.rootLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so bits set by earlier setters are dropped.
            // Nothing is lost, because 0x10 alone satisfies every mask in executeBindings.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each case id matches the one the corresponding setter passes to
            // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type
            // throws ClassCastException from the cast.
            case 23:
                setHideLoading((java.lang.Boolean) variable);
                break;
            case 46:
                setSecondValue((String) variable);
                break;
            case 10:
                setSwitchChecked((java.lang.Boolean) variable);
                break;
            case 20:
                setFirstValue((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter that runs after this point
        // leaves its bit in mDirtyFlags for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = mHideLoading;
        java.lang.String secondValueSettings2 = mSecondValue;
        java.lang.String firstValueSettings2 = mFirstValue;
        // Example: setFirstValue then setSecondValue leave 0x8 | 0x2 = 0xA. Since 0xA & 0x11 is 0,
        // the loading view is skipped; 0xA & 0x18 = 0x8 updates valueTwo, and 0xA & 0x12 = 0x2
        // updates valueThree.
        if ((dirtyFlags & 0x11L) != 0) {
            ShoppingStatusBindings.bindLoading(this.loadingContainer, hideLoading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.valueTwo, firstValueSettings2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.valueThree, secondValueSettings2);
        }
    }

    @Override
    public void setHideLoading(@Nullable java.lang.Boolean HideLoading) {
        this.mHideLoading = HideLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondValue(@Nullable String SecondValue) {
        this.mSecondValue = SecondValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setFirstValue(@Nullable String FirstValue) {
        this.mFirstValue = FirstValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and schedules no rebind,
     * and executeBindings does not read it, so no view changes when it is called.
     */
    public void setSwitchChecked(@Nullable java.lang.Boolean SwitchChecked) {
        this.mSwitchChecked = SwitchChecked;
    }
}
