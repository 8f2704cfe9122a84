/*
 * Binder for a layout with an image area and progress bar, text views for item, category, option,
 * price, date, order number and memo, two type icons and a mini-price frame. A static table gives
 * each of the 19 view ids a slot from 1 to 19, and mapBindings fills a 20-slot array from the
 * root. The constructor hands every slot, the root included, to the superclass. There are no
 * variables, so rebinding only sets and clears dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopDiaryDetailHeaderBinding extends ProductItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // The slot number, not the order of the put calls, decides where each found view lands.
        // mapBindings sizes the array at 20, so slot 19 is the highest valid index.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.melmero.shopping.R.id.layoutProductImg, 1);
        VIEW_IDS.put(com.melmero.shopping.R.id.imgViewProduct, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.intro_progress, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewItem, 4);
        VIEW_IDS.put(com.melmero.shopping.R.id.layout_privacy, 5);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewCategory, 6);
        VIEW_IDS.put(com.melmero.shopping.R.id.layout_option, 7);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewOption, 8);
        VIEW_IDS.put(com.melmero.shopping.R.id.line_option, 9);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewPrice, 10);
        VIEW_IDS.put(com.melmero.shopping.R.id.imgViewBuymall, 11);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewBuydate, 12);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewOrderNum, 13);
        VIEW_IDS.put(com.melmero.shopping.R.id.img_Type, 14);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtViewMemo, 15);
        VIEW_IDS.put(com.melmero.shopping.R.id.frameMiniPrice, 16);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtMiniPrice, 17);
        VIEW_IDS.put(com.melmero.shopping.R.id.txtType, 18);
        VIEW_IDS.put(com.melmero.shopping.R.id.imgPrivaty, 19);
    }

    /**
     * -1L keeps the binding pending until the constructor's invalidateAll narrows the flags to
     * 0x1; executeBindings later resets them to 0.
     */
    private long dirtyFlags = -1L;

    public ShopDiaryDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ShopDiaryDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, so the slots arrive scrambled: slot 16
        // comes first and the root, slot 0, comes eleventh. Each cast must match the layout's view
        // type, and slot 15 must be a ClickPreventableTextView, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.melmero.shopping.commons.ClickPreventableTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // rootLayout is an inherited field. Clearing its tag and then tagging root with this
        // binding lets the library find this binding again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
