package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of include_special_event_main_card, which the app's mapper builds for the tag "layout/include_special_event_main_card_0": the event's banner card: its tinted background, icon, point, reward and bottom texts, tagged binding_1 to binding_5.
 */
public class EventShopItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutEventBackground;
    @NonNull
    public final android.widget.ImageView imgEventIcon;
    @NonNull
    public final android.widget.TextView textEventPoint;
    @NonNull
    public final android.widget.TextView eventReward;
    @NonNull
    public final android.widget.TextView eventBottomText;

    public EventShopItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private EventShopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutEventBackground = (android.widget.LinearLayout) bindings[1];
        this.imgEventIcon = (android.widget.ImageView) bindings[2];
        this.textEventPoint = (android.widget.TextView) bindings[3];
        this.eventReward = (android.widget.TextView) bindings[4];
        this.eventBottomText = (android.widget.TextView) bindings[5];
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
