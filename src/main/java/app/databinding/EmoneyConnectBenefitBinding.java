package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of include_emoney_connect_benefit, which the app's mapper builds for the tag "layout/include_emoney_connect_benefit_0": the benefit texts that the e-money screen
 * fills, taken from slot N of the views tagged binding_N (1 to 8). No variables.
 */
public class EmoneyConnectBenefitBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView benefitTitle;
    public final android.widget.TextView benefitDescription;
    public final android.widget.TextView firstPromotionTitle;
    public final android.widget.TextView firstPromotionDescription;
    public final android.widget.TextView firstPromotionPoint;
    public final android.widget.TextView secondPromotionTitle;
    public final android.widget.TextView secondPromotionDescription;
    public final android.widget.TextView secondPromotionPoint;

    public EmoneyConnectBenefitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private EmoneyConnectBenefitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.benefitTitle = (android.widget.TextView) bindings[1];
        this.benefitDescription = (android.widget.TextView) bindings[2];
        this.firstPromotionTitle = (android.widget.TextView) bindings[3];
        this.firstPromotionDescription = (android.widget.TextView) bindings[4];
        this.firstPromotionPoint = (android.widget.TextView) bindings[5];
        this.secondPromotionTitle = (android.widget.TextView) bindings[6];
        this.secondPromotionDescription = (android.widget.TextView) bindings[7];
        this.secondPromotionPoint = (android.widget.TextView) bindings[8];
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
