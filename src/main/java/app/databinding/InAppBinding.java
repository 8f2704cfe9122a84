package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.TextView;

import com.melmero.smartparcel.presentation.inapp.InAppField;

/**
 * Binding of activity_parcel_inapp, which the app's mapper builds for the tag "layout/activity_parcel_inapp_0": the views of InAppBindingBase taken from slot N of the views tagged binding_N (1 to 9); included bindings stay null.
 * It shows the purchase state the screen keeps in InAppField: the loading mark, the paid section (description,
 * expiry, events; binding_10 to 12, binding_15) or the unpaid one with the two prices (binding_13, 14, binding_16).
 */
public class InAppBinding extends app.databinding.InAppBindingBase {

    public InAppBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }
    private InAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.melmero.commonlibrary.presentation.image.ImageSlideLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        for (int i = 10; i < 15; i++) texts[i - 10] = (TextView) bindings[i];
        paidSection = (View) bindings[15];
        unpaidSection = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFieldVariable(com.melmero.smartparcel.presentation.inapp.InAppField fieldVariable) {
        this.mFieldVariable = fieldVariable;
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        InAppField field = mFieldVariable;
        if (field == null) return;
        androidx.databinding.Observable[] watched = {field.getShowLottieView(), field.isInAppUser(), field.getDescript(),
            field.getExpiredDate(), field.getEventList(), field.getPriceForOneYear(), field.getPriceForTwoYear()};
        for (int i = 0; i < watched.length; i++) updateRegistration(i, watched[i]);
        boolean paid = field.isInAppUser().get();
        lottieView.setVisibility(field.getShowLottieView().get() ? View.VISIBLE : View.GONE);
        paidSection.setVisibility(paid ? View.VISIBLE : View.GONE);
        unpaidSection.setVisibility(paid ? View.GONE : View.VISIBLE);
        texts[0].setText(field.getDescript().get());
        texts[1].setText(field.getExpiredDate().get());
        texts[2].setText(field.getEventList().get());
        texts[3].setText(field.getPriceForOneYear().get());
        texts[4].setText(field.getPriceForTwoYear().get());
    }
    private final TextView[] texts = new TextView[5];
    private final View paidSection;
    private final View unpaidSection;
    private long mDirtyFlags = 0xffffffffffffffffL;
}
