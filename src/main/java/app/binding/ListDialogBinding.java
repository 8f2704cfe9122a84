package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_purchase_decision: each view of ListDialogBaseBinding is found by its binding tag; the variables are held for the
 * screen to read back.
 */
public class ListDialogBinding extends ListDialogBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"toolbar_actionbar_binding"}, new int[]{17}, new int[]{com.melmero.shopping.R.layout.toolbar_actionbar_binding});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (app.binding.ToolbarLayoutBinding) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
        );
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public void setRetry(@Nullable Boolean retry) {
        this.mRetry = retry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        retryText.setVisibility(Boolean.TRUE.equals(mRetry) ? android.view.View.VISIBLE : android.view.View.GONE);
        executeBindingsOn(toolbarInclude);
    }
}
