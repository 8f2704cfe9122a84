package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melmero.smartparcel.R;

/**
 * Binding of include_setting_app_theme_card, which the app's mapper builds for the tag "layout/include_setting_app_theme_card_0":
 * the parcel card view switch and the three theme cards (system, light, dark), each a radio button, an image and a text.
 * The radio buttons carry the ids the settings screen's click listener tells apart (sys_theme, light_theme, dark_theme);
 * the other views are tagged binding_1 to binding_10. The layout has no first card, radio group, first or fourth text.
 */
public class ThemeSettingsBinding extends SettingsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dark_theme, 11);
        sViewsWithIds.put(R.id.light_theme, 12);
        sViewsWithIds.put(R.id.sys_theme, 13);
    }

    public ThemeSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ThemeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[11], (ImageView) bindings[1], (ImageView) bindings[2],
            (ImageView) bindings[3], null, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
            (ConstraintLayout) bindings[6], (RadioButton) bindings[12], null, (RadioButton) bindings[13], null,
            (TextView) bindings[8], (TextView) bindings[9], null, (TextView) bindings[7], (Switch) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
