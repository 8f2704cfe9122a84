/*
 * Wraps a four-view item layout with a ConstraintLayout root for the AbstractDoubleIconBinding
 * base class. mapBindings fills five slots, the constructor casts two ImageViews and two TextViews
 * and forwards them, and a dirty flag records whether a rebind pass is still due.
 */
package databinding;

import app.databinding.AbstractDoubleIconBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ItemUserInfoBindingImpl extends AbstractDoubleIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.img_user_info, 1);
        sViewsWithIds.put(R.id.user_phone_info, 2);
        sViewsWithIds.put(R.id.title_user_manage, 3);
        sViewsWithIds.put(R.id.go_user_manage, 4);
    }

    public ItemUserInfoBindingImpl(DataBindingComponent component, View view) {
        // 5 = root slot 0 plus ids 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind pass only clears the flag; no values reach the views.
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

    private ItemUserInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // go_user_manage (slot 4) precedes img_user_info (slot 1), and title_user_manage (3)
        // precedes user_phone_info (2); swapping same-typed arguments would still compile but bind
        // the wrong views.
        super(component, view, 0, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
