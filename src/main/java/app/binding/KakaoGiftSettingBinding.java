/*
 * Holds the views of the kakao_gift_setting_dialog layout: a title and a description text, two
 * constraint layouts, a radio group and four radio buttons. It also keeps a nullable
 * selected-option string, and subclasses implement its setter. The static inflate methods build an
 * instance from that layout through the data binding library; the one-argument form uses the
 * default binding component.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class KakaoGiftSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RadioButton optionRadio2;
    @NonNull
    public final android.widget.RadioButton optionRadio4;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.RadioButton optionRadio1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionLayoutB;
    @NonNull
    public final android.widget.RadioButton optionRadio3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionLayoutA;
    // variables
    @Nullable
    protected java.lang.String mSelectedOption;

    /**
     * The parameter order differs from the field order: titleText comes first, then both layouts,
     * then the group. The four RadioButton parameters share one type, so passing two of them
     * swapped still compiles and assigns the wrong buttons.
     */
    protected KakaoGiftSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout optionLayoutA
        , androidx.constraintlayout.widget.ConstraintLayout optionLayoutB
        , android.widget.RadioGroup optionGroup
        , android.widget.TextView descriptionText
        , android.widget.RadioButton optionRadio1
        , android.widget.RadioButton optionRadio2
        , android.widget.RadioButton optionRadio3
        , android.widget.RadioButton optionRadio4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.optionLayoutA = optionLayoutA;
        this.optionLayoutB = optionLayoutB;
        this.optionGroup = optionGroup;
        this.descriptionText = descriptionText;
        this.optionRadio1 = optionRadio1;
        this.optionRadio2 = optionRadio2;
        this.optionRadio3 = optionRadio3;
        this.optionRadio4 = optionRadio4;
    }
    public abstract void setSelectedOption(@Nullable java.lang.String SelectedOption);

    @NonNull
    public static KakaoGiftSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static KakaoGiftSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back unattached, so the
        // caller must add it to a view group or window. The cast fails if the layout's binding is
        // of another class.
        return (KakaoGiftSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melmero.shopping.R.layout.kakao_gift_setting_dialog, null, false, bindingComponent);
    }
}
