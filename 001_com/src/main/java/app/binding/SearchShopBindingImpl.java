package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_search_auth: each view of SearchShopBinding is found by its binding tag; the variables are held for the
 * screen to read back.
 */
public class SearchShopBindingImpl extends SearchShopBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SearchShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.melmero.shopping.utils.SearchEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Switch) bindings[5]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    }

    @Override
    public void setChecked(@Nullable Boolean value) {
        this.mChecked = value;
    }

    @Override
    public void setHideLoading(@Nullable Boolean value) {
        this.mHideLoading = value;
    }

    @Override
    public void setHint(@Nullable String value) {
        this.mHint = value;
    }

    @Override
    public void setName(@Nullable String value) {
        this.mName = value;
    }

    @Override
    public void setStep(@Nullable Integer value) {
        this.mStep = value;
    }
}
