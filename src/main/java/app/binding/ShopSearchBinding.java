/*
 * Binds a settings-style screen with a toggle. setTitle, setSubtitle and setChecked each store a
 * value, mark a dirty bit, notify observers and request a rebind; executeBindings later writes the
 * changed values into two text views, a switch and a container's visibility. mDirtyFlags, read and
 * cleared under synchronized(this), is the state shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings. The private constructor passes most mapped views to
 * SettingsBindingBase, clears the tags of the bound views and calls invalidateAll, so the first
 * pass writes every value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

public class ShopSearchBinding extends SettingsBindingBase {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    private final FrameLayout mboundView0;

    // values
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slots 5 to 21 come from this id table; slots 0 to 4 are not listed, and slot 0 becomes
        // the FrameLayout root mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title_section, 7);
        sViewsWithIds.put(R.id.switch_txt, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.auth_info_title, 10);
        sViewsWithIds.put(R.id.auth_modify_btn, 11);
        sViewsWithIds.put(R.id.phone_section, 12);
        sViewsWithIds.put(R.id.auth_date_section, 13);
        sViewsWithIds.put(R.id.content_txt, 14);
        sViewsWithIds.put(R.id.bottom_search_content, 15);
        sViewsWithIds.put(R.id.search_support_shop_btn, 16);
        sViewsWithIds.put(R.id.bottom_logo, 17);
        sViewsWithIds.put(R.id.ic_makeshop, 18);
        sViewsWithIds.put(R.id.ic_clear, 19);
        sViewsWithIds.put(R.id.ic_smartparcel, 20);
        sViewsWithIds.put(R.id.bottom_content, 21);
    }

    public ShopSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x1, which executeBindings uses to rebind settingsLoc.
     */
    @Override
    public void setTitle(@Nullable String subtitle) {
        this.mTitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of BR.title, while requestRebind schedules
        // executeBindings to update the view.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings uses to rebind settingsVersion.
     */
    @Override
    public void setSubtitle(@Nullable String title) {
        this.mSubtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean checked) {
        // A null value is stored as is; executeBindings unboxes it to false, which hides
        // containUser and unchecks pushSwitch.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names are crossed: subtitle holds mTitle and title holds mSubtitle, so
        // settingsLoc shows mTitle and settingsVersion shows mSubtitle.
        String subtitle = this.mTitle;
        String title = this.mSubtitle;
        Boolean checked = this.mChecked;
        int subtitleProfileLayoutAndroidVisibilityVisibleViewGONE = 0;
        boolean androidBoolChecked = false;
        // flag bits: 0x1 title, 0x2 subtitle, 0x4 checked, 0x8 full invalidation
        if ((dirtyFlags & 0xcL) != 0) {
            androidBoolChecked = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidBoolChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            subtitleProfileLayoutAndroidVisibilityVisibleViewGONE = androidBoolChecked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.containUser.setVisibility(subtitleProfileLayoutAndroidVisibilityVisibleViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, androidBoolChecked);
        }
        // Mask 0x9 fires on bit 0x1 or a full invalidation; after setSubtitle alone the flags are
        // 0x2, and 0x2 & 0x9 is 0, so this write is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.settingsLoc, subtitle);
        }
        // Mask 0xa fires after setSubtitle or invalidateAll; for example, 0x8 & 0xa = 0x8, which
        // is non-zero.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.settingsVersion, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a setter whose pass has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which every mask in executeBindings (0xc,
                // 0x9, 0xa) includes, so one pass rewrites all four targets.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast; an unknown id returns
        // false to tell the caller it was not handled.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ShopSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingsBindingBase's parameter order, not slot order, so any change to
        // that constructor or to the layout's slot numbers must be mirrored here.
        super(bindingComponent, root, 0,
            (AppBarLayout) bindings[5], (RelativeLayout) bindings[13], (ConstraintLayout) bindings[2],
            (TextView) bindings[10], (LinearLayout) bindings[11], (Switch) bindings[1], (TextView) bindings[21],
            (ConstraintLayout) bindings[17], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[4],
            (ImageView) bindings[19], (ImageView) bindings[18], (ImageView) bindings[20], (View) bindings[9], (TextView) bindings[3],
            (RelativeLayout) bindings[12], (TextView) bindings[16], (TextView) bindings[8], (ConstraintLayout) bindings[7],
            (MaterialToolbar) bindings[6]
            );
        // containUser, pushSwitch, settingsLoc and settingsVersion are inherited fields, so they
        // can only be used after super() returns; mboundView0 must be assigned before its own tag
        // is cleared.
        this.containUser.setTag(null);
        this.pushSwitch.setTag(null);
        this.settingsLoc.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsVersion.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x8 and requests the first bind.
        invalidateAll();
    }
}
