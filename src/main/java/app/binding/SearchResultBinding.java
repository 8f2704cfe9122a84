/*
 * Binds a layout with a FrameLayout root and fourteen id-mapped views. The static table gives each
 * id a slot from 1 to 14, and mapBindings fills a fifteen-slot array. The private constructor
 * casts each slot to its view class and hands them to AbstractSearchResultBinding, keeping slot 0
 * as the root. No variables are bound, so invalidateAll and executeBindings only set and clear one
 * dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class SearchResultBinding extends AbstractSearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        // Adding a view here means giving it an unused slot and keeping the array size passed to
        // mapBindings larger than every slot listed.
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.appBarLayout, 1);
        viewIdsByIndex.put(R.id.collapsing_toolbar_layout, 2);
        viewIdsByIndex.put(R.id.toolbar, 3);
        viewIdsByIndex.put(R.id.layout_search_tools, 4);
        viewIdsByIndex.put(R.id.search_spinner, 5);
        viewIdsByIndex.put(R.id.spinner_text, 6);
        viewIdsByIndex.put(R.id.btn_search, 7);
        viewIdsByIndex.put(R.id.search_text, 8);
        viewIdsByIndex.put(R.id.layout_sub_title, 9);
        viewIdsByIndex.put(R.id.result_title, 10);
        viewIdsByIndex.put(R.id.btn_remove_all_words, 11);
        viewIdsByIndex.put(R.id.flow_layout, 12);
        viewIdsByIndex.put(R.id.search_list_recyclerview, 13);
        viewIdsByIndex.put(R.id.no_search_data_text, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdsByIndex));
    }
    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: btn_remove_all_words
        // (slot 11) comes second and btn_search (slot 7) third. Each cast must name the view's
        // real class. layout_search_tools in slot 4 is cast to CollapsingToolbarLayout and
        // search_spinner in slot 5 to ConstraintLayout, and a mismatch throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout) bindings[12]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.melmero.shopping.utils.SearchEditText) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root, then
        // invalidateAll schedules the first executeBindings.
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
