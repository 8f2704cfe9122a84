package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_search_auth: each view of SearchShopBinding is found by its binding tag. step 1 shows the found malls,
 * step 2 the no-result line with the hint (the query); name is the total of malls; hideLoading hides the loading view.
 * checked is only held, as the screen sets the switch itself.
 */
public class SearchShopBindingImpl extends SearchShopBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SearchShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.melmero.shopping.utils.SearchEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Switch) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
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
        int step = safeUnbox(mStep);
        foundShopList.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        noSearchDataText.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        noSearchDataText.setText(getRoot().getContext().getString(com.melmero.commonlibrary.R.string.no_search_result, mHint));
        txtCountShop.setText(mName == null ? null
                : getRoot().getContext().getString(com.melmero.commonlibrary.R.string.parcel_search_filter_shop_count, mName));
        lottieView.setVisibility(safeUnbox(mHideLoading) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setChecked(@Nullable Boolean value) {
        this.mChecked = value;
    }

    @Override
    public void setHideLoading(@Nullable Boolean value) {
        this.mHideLoading = value;
        invalidateAll();
    }

    @Override
    public void setHint(@Nullable String value) {
        this.mHint = value;
        invalidateAll();
    }

    @Override
    public void setName(@Nullable String value) {
        this.mName = value;
        invalidateAll();
    }

    @Override
    public void setStep(@Nullable Integer value) {
        this.mStep = value;
        invalidateAll();
    }
}
