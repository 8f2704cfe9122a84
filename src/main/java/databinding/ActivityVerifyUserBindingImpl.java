/*
 * Gives the ActivityVerifyUserBinding base class typed references to 23 id-tagged views plus the
 * root, all found in one mapBindings pass over a 24-slot array. The private constructor casts each
 * slot to the type the base constructor expects and passes them in an order unrelated to slot
 * numbers. A dirty-flag word, guarded by the instance lock, says whether a rebind is due.
 * Rebinding has no expressions to evaluate, so it only clears that flag.
 */
package databinding;

import app.databinding.ActivityVerifyUserBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.smartparcel.R;

public class ActivityVerifyUserBindingImpl extends ActivityVerifyUserBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the new binding as pending. invalidateAll then sets 1 and executeBindings sets 0,
     * so hasPendingBindings turns false only after a rebind pass.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tvBigTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.layout_carrier, 6);
        sViewsWithIds.put(R.id.edit_carrier, 7);
        sViewsWithIds.put(R.id.layout_identification_view, 8);
        sViewsWithIds.put(R.id.layout_identification, 9);
        sViewsWithIds.put(R.id.edit_identification, 10);
        sViewsWithIds.put(R.id.txt_hyphen, 11);
        sViewsWithIds.put(R.id.layout_identification_sex, 12);
        sViewsWithIds.put(R.id.edit_identification_sex, 13);
        sViewsWithIds.put(R.id.layout_name, 14);
        sViewsWithIds.put(R.id.edit_name, 15);
        sViewsWithIds.put(R.id.layout_phone_no, 16);
        sViewsWithIds.put(R.id.edit_phone_no, 17);
        sViewsWithIds.put(R.id.txt_error, 18);
        sViewsWithIds.put(R.id.empty_view, 19);
        sViewsWithIds.put(R.id.btn_retry_send, 20);
        sViewsWithIds.put(R.id.auth_slide_view, 21);
        sViewsWithIds.put(R.id.lottie_layout, 22);
        sViewsWithIds.put(R.id.lottie_view, 23);
    }

    public ActivityVerifyUserBindingImpl(DataBindingComponent component, View view) {
        // 24 equals slot 0 for the root plus ids 1 through 23 above; the count must grow with any
        // id added to the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock that invalidateAll and hasPendingBindings also take, so a
        // concurrent invalidate is not half-seen.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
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
        // Called outside the lock; requestRebind schedules a later pass that ends in
        // executeBindings.
        requestRebind();
    }

    private ActivityVerifyUserBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot numbers come from the map above, for example slot 21 (auth_slide_view) as
        // FrameLayout, slot 20 (btn_retry_send) as RelativeLayout and slot 11 (txt_hyphen) as the
        // last TextView. Changing a view's type in the layout means changing its cast here.
        super(component, view, 0, (FrameLayout) bindings[21], (RelativeLayout) bindings[20], (LinearLayout) bindings[3],
                (TextInputEditText) bindings[7], (TextInputEditText) bindings[10], (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[15], (TextInputEditText) bindings[17], (View) bindings[19], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[9], (TextInputLayout) bindings[12], (LinearLayout) bindings[8], (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[16], (ConstraintLayout) bindings[22], (LottieAnimationView) bindings[23],
                (MaterialToolbar) bindings[2], (CoordinatorLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[18], (TextView) bindings[11]);
        // The root sits in slot 0 and must be a FrameLayout or this cast fails; its tag is cleared
        // once it has been mapped.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        // Marks the fresh binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
