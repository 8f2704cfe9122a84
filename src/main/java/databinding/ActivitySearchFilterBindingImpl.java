/*
 * Turns an inflated layout's view tree into typed view references for the
 * AbstractEmoneyListBinding base class. mapBindings collects the root and ten id-tagged views into
 * an 11-slot array, and the private constructor casts each slot and hands it up. A single
 * dirty-flag word records whether a rebind is pending. With no variables or observed fields, a
 * rebind pass only clears that flag.
 */
package databinding;

import app.databinding.AbstractEmoneyListBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melmero.smartparcel.R;

public class ActivitySearchFilterBindingImpl extends AbstractEmoneyListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set) so the binding reads as pending from the moment it exists; the
     * constructor's invalidateAll then sets it to 1 and executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.empty_filterView, 1);
        sViewsWithIds.put(R.id.fiter_layout, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.left_filter, 4);
        sViewsWithIds.put(R.id.right_filter, 5);
        sViewsWithIds.put(R.id.radiogr, 6);
        sViewsWithIds.put(R.id.radio0, 7);
        sViewsWithIds.put(R.id.radio1, 8);
        sViewsWithIds.put(R.id.lottie_layout, 9);
        sViewsWithIds.put(R.id.lottie_view, 10);
    }

    public ActivitySearchFilterBindingImpl(DataBindingComponent component, View view) {
        // 11 is the slot count: slot 0 for the root view plus the ten ids mapped above, so a new
        // id needs both a put and a larger count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll also writes; nothing is pushed to the
        // views here.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ActivitySearchFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the slot its id was given above: slot 3 is edit_search as
        // AutoCompleteTextView, and slots 4 and 5 (left_filter, right_filter) both go in as
        // ListView. Arguments follow the base constructor's order, not slot order.
        super(component, view, 0, (AutoCompleteTextView) bindings[3], (View) bindings[1], (LinearLayout) bindings[2], (ListView) bindings[4],
                (ConstraintLayout) bindings[9], (LottieAnimationView) bindings[10], (AppCompatRadioButton) bindings[7],
                (AppCompatRadioButton) bindings[8], (RadioGroup) bindings[6], (ListView) bindings[5]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so callers see every variable as accepted.
        return true;
    }
}
