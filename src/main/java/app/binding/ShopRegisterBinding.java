/*
 * Binds a layout with a FrameLayout root and nineteen id-mapped views to
 * AbstractShopRegisterBinding. The static table assigns slots 1 to 19, and mapBindings fills a
 * twenty-slot array from the inflated tree. The private constructor casts each slot and passes it
 * in the superclass's alphabetical parameter order, keeping slot 0 as the root. With no variables
 * or observed fields, the dirty flag is 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ShopRegisterBinding extends AbstractShopRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        // Each input layout sits in the slot just before its edit field (input_shop 9, edit_shop
        // 10), but the constructor reorders them, so slot numbers say nothing about argument
        // position.
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.appBarLayout, 1);
        viewIdsByIndex.put(R.id.collapsing_toolbar_layout, 2);
        viewIdsByIndex.put(R.id.toolbar, 3);
        viewIdsByIndex.put(R.id.root_scroll_view, 4);
        viewIdsByIndex.put(R.id.layout_root, 5);
        viewIdsByIndex.put(R.id.layout_shop, 6);
        viewIdsByIndex.put(R.id.txt_title, 7);
        viewIdsByIndex.put(R.id.txt_description, 8);
        viewIdsByIndex.put(R.id.input_shop, 9);
        viewIdsByIndex.put(R.id.edit_shop, 10);
        viewIdsByIndex.put(R.id.input_url, 11);
        viewIdsByIndex.put(R.id.edit_url, 12);
        viewIdsByIndex.put(R.id.input_frequency, 13);
        viewIdsByIndex.put(R.id.edit_frequency, 14);
        viewIdsByIndex.put(R.id.btn_send, 15);
        viewIdsByIndex.put(R.id.txt_send, 16);
        viewIdsByIndex.put(R.id.layout_lottie, 17);
        viewIdsByIndex.put(R.id.lottie_view, 18);
        viewIdsByIndex.put(R.id.whiteEffect, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ShopRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsByIndex));
    }
    private ShopRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: edit_frequency (14), edit_shop (10) and edit_url (12) are the fourth to sixth
        // arguments, matching editFrequency, editShop and editUrl, and their layouts follow as 13,
        // 9 and 11. The three ConstraintLayouts go in as slots 17, 5 and 6 for layoutLottie,
        // layoutRoot and layoutShop. Because each group shares a type, a wrong slot here compiles
        // and binds the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[19]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on root so it can be
        // found from the view later, and invalidateAll schedules the first executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing; executeBindings reads no variable.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = -1L;
}
