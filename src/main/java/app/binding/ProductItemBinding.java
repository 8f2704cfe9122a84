/*
 * Binds a layout with a ScrollView root that has no data variables. The constructor gathers the
 * root and 32 ID-matched views into a 33-slot array: text views, images, dividers, constraint and
 * linear layouts, and a WebView. It then passes every view except the root to
 * ProductItemBindingBase. Since nothing is bound, a rebind pass only clears the dirty flag and
 * field changes are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ProductItemBinding extends ProductItemBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Each ID gets a fixed slot from 1 to 32, and slot 0 is the root. These numbers must match the
     * bindings[] indices cast in the private constructor, so renumbering one means changing both.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.item_content_layout, 1);
        viewIdIndex.put(R.id.txtViewItem, 2);
        viewIdIndex.put(R.id.imgViewBuymall, 3);
        viewIdIndex.put(R.id.imgViewProduct, 4);
        viewIdIndex.put(R.id.txtViewPrice, 5);
        viewIdIndex.put(R.id.txtViewBuydate, 6);
        viewIdIndex.put(R.id.layout_option, 7);
        viewIdIndex.put(R.id.divide_option, 8);
        viewIdIndex.put(R.id.txt_option_title, 9);
        viewIdIndex.put(R.id.txt_option, 10);
        viewIdIndex.put(R.id.txt_add_prd, 11);
        viewIdIndex.put(R.id.divide_header, 12);
        viewIdIndex.put(R.id.chartTitle, 13);
        viewIdIndex.put(R.id.webView, 14);
        viewIdIndex.put(R.id.empty_view, 15);
        viewIdIndex.put(R.id.lowcost_layout, 16);
        viewIdIndex.put(R.id.labelMiniPrice, 17);
        viewIdIndex.put(R.id.txtMiniPrice, 18);
        viewIdIndex.put(R.id.imgMiniPrice, 19);
        viewIdIndex.put(R.id.divide_text1, 20);
        viewIdIndex.put(R.id.order_layout, 21);
        viewIdIndex.put(R.id.labelOrderNum, 22);
        viewIdIndex.put(R.id.txtViewOrderNum, 23);
        viewIdIndex.put(R.id.imgOrderNum, 24);
        viewIdIndex.put(R.id.divide_text2, 25);
        viewIdIndex.put(R.id.category_layout, 26);
        viewIdIndex.put(R.id.labelCategory, 27);
        viewIdIndex.put(R.id.txtViewCategory, 28);
        viewIdIndex.put(R.id.imgCategory, 29);
        viewIdIndex.put(R.id.divide_text3, 30);
        viewIdIndex.put(R.id.memoLabel, 31);
        viewIdIndex.put(R.id.txtViewMemo, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 33, must be one more than the largest slot, 32. An ID that is absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewIdIndex));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the ProductItemBindingBase parameter order, not slot order: slot 26
        // (category_layout) comes first and slot 14 (webView) last. Each cast must match the
        // widget class in the layout, or construction throws ClassCastException. Six arguments are
        // cast to plain View and many are TextViews, so a swapped index compiles and assigns the
        // wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[14]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // The root's tag is cleared, then setRootTag stores this binding on it for
        // DataBindingUtil.getBinding. invalidateAll runs last, once every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It replaces the all-ones starting value, so
                // hasPendingBindings reports true until the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 is passed up), so this never requests
        // a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
