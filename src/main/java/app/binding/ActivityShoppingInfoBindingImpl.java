package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_shopping_info: each view of ActivityShoppingInfoBinding is found by its binding tag; the variables are held for the
 * screen to read back.
 */
public class ActivityShoppingInfoBindingImpl extends ActivityShoppingInfoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // The ad section (slot 1) and the category and price section (slot 10) are included layouts.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_shop_diary_ad", "include_price_category_cell"}, new int[]{1, 10},
                new int[]{com.melmero.commonlibrary.R.layout.layout_shop_diary_ad, com.melmero.shopping.R.layout.include_price_category_cell});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ActivityShoppingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityShoppingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (CategoryPriceBinding) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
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
        Boolean hasMemo;
        synchronized (this) {
            mDirtyFlags = 0;
            hasMemo = mHasMemo;
        }
        // The memo row's id tells the screen's click listener whether to write a memo or change the one there.
        memoLayout.setId(Boolean.TRUE.equals(hasMemo) ? com.melmero.shopping.R.id.modify_memo : com.melmero.shopping.R.id.go_memo_activity);
    }

    @Override
    public void setHasMemo(@Nullable Boolean value) {
        this.mHasMemo = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
