package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of include_special_event_description, which the app's mapper builds for the tag "layout/include_special_event_description_0": the event description by stage (missions not done, done, prize, no prize) and its texts, tagged binding_1 to binding_11.
 */
public class MissionResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutBeforeIncomplete;
    @NonNull
    public final android.widget.TextView txtBeforeTxt1;
    @NonNull
    public final android.widget.TextView txtBeforeTxt2;
    @NonNull
    public final android.widget.LinearLayout layoutBeforeComplete;
    @NonNull
    public final android.widget.TextView txtBeforeContent1;
    @NonNull
    public final android.widget.TextView txtBeforeContent2;
    @NonNull
    public final android.widget.LinearLayout layoutPrize;
    @NonNull
    public final android.widget.TextView txtPrizeContent1;
    @NonNull
    public final android.widget.TextView txtPrizeContent2;
    @NonNull
    public final android.widget.LinearLayout layoutNotPrize;
    @NonNull
    public final android.widget.TextView txtNotPrizeContent1;

    public MissionResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }
    private MissionResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutBeforeIncomplete = (android.widget.LinearLayout) bindings[1];
        this.txtBeforeTxt1 = (android.widget.TextView) bindings[2];
        this.txtBeforeTxt2 = (android.widget.TextView) bindings[3];
        this.layoutBeforeComplete = (android.widget.LinearLayout) bindings[4];
        this.txtBeforeContent1 = (android.widget.TextView) bindings[5];
        this.txtBeforeContent2 = (android.widget.TextView) bindings[6];
        this.layoutPrize = (android.widget.LinearLayout) bindings[7];
        this.txtPrizeContent1 = (android.widget.TextView) bindings[8];
        this.txtPrizeContent2 = (android.widget.TextView) bindings[9];
        this.layoutNotPrize = (android.widget.LinearLayout) bindings[10];
        this.txtNotPrizeContent1 = (android.widget.TextView) bindings[11];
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
