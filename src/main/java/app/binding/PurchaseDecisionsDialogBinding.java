/*
 * Binds a layout with one string variable shown in messageText. The static table maps seven view
 * ids to slots 2 to 8, mapBindings fills a nine-slot array, and the constructor passes the views
 * up to AbstractConfirmDialogBinding while keeping slot 0 as the root. setText records the value
 * and sets one dirty bit, and invalidateAll sets another. executeBindings, run later by the base
 * class, writes the text whenever either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class PurchaseDecisionsDialogBinding extends AbstractConfirmDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        viewIdsByIndex = new android.util.SparseIntArray();
        // Slot 1 is absent from this table although the constructor reads bindings[1]; that slot
        // is not filled by an id lookup.
        viewIdsByIndex.put(R.id.title, 2);
        viewIdsByIndex.put(R.id.text, 3);
        viewIdsByIndex.put(R.id.text2, 4);
        viewIdsByIndex.put(R.id.text3, 5);
        viewIdsByIndex.put(R.id.divider, 6);
        viewIdsByIndex.put(R.id.text4, 7);
        viewIdsByIndex.put(R.id.confirm_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchaseDecisionsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsByIndex));
    }
    private PurchaseDecisionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.messageText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: construction leaves 0x2; a later setText ORs in 0x1 to give 0x3;
                // executeBindings tests 0x3 & 0x3, which is non-zero, so the text is written and
                // the flags return to 0. Because this assigns, a pending 0x1 is replaced, but 0x2
                // alone triggers the same write.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.text is accepted and any other id returns false; the cast means a non-String
        // value throws ClassCastException, while null passes through to the view.
        if (com.melmero.smartparcel.db.BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // Observers of the text property are told first; requestRebind then schedules
        // executeBindings instead of updating the view right away.
        notifyPropertyChanged(com.melmero.smartparcel.db.BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setText that lands during this
            // pass leaves its bit set for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, text);
        }
    }
    // dirty flag: 0x1L text changed, 0x2L full rebind requested
    private  long pendingFlags = -1L;
}
