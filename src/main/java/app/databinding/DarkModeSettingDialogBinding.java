/*
 * Exposes three radio buttons and their group, and offers static inflate methods that build the
 * view tree from its layout and return this typed binding. Callers then reach the buttons through
 * the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class DarkModeSettingDialogBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RadioGroup radioGroup;

    protected DarkModeSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio
        , RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
    }
    @NonNull
    public static DarkModeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default binding component, which is null unless one was
        // set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DarkModeSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToParent false, so the returned root is detached and the
        // caller must add it to a dialog or container itself.
        return (DarkModeSettingDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dark_mode_setting_dialog, null, false, component);
    }
}
