/*
 * Finds the views of a LinearLayout-rooted layout with three sections and passes them to
 * BaseMissionBinding. Each section is a LinearLayout of text views, and the last one also holds a
 * prize-list RelativeLayout. mapBindings uses the id table to fill 11 slots, and the private
 * constructor casts and forwards them. There are no variables, so the dirty-flag cycle carries
 * only the one bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class MissionInfoBinding extends BaseMissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_before_mission, 1);
        sViewsWithIds.put(R.id.txt_before_txt_1, 2);
        sViewsWithIds.put(R.id.txt_before_txt_2, 3);
        sViewsWithIds.put(R.id.txt_before_txt_3, 4);
        sViewsWithIds.put(R.id.layout_after_mission, 5);
        sViewsWithIds.put(R.id.txt_before_content_1, 6);
        sViewsWithIds.put(R.id.txt_before_content_2, 7);
        sViewsWithIds.put(R.id.layout_prize_mission, 8);
        sViewsWithIds.put(R.id.txt_prize_content_1, 9);
        sViewsWithIds.put(R.id.btn_prize_list, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public MissionInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MissionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 10 (btn_prize_list), and the section layouts follow in slot
        // order 5, 1, 8. Slot numbers and argument order therefore differ.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it, so several invalidations made before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id without storing the value, and returns the same true for known and unknown
     * ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flags, so after the first pass hasPendingBindings returns false until
     * invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
