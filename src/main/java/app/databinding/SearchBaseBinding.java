package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout;

/**
 * The views of activity_parcel_search that the parcel search screen uses; SearchBindingImpl passes
 * them from its bindings array.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText searchEditText;
    public final View btnSearch;
    public final View btnRemoveAllWords;
    public final TextView searchTypeText;
    public final View spinnerLayout;
    public final SmartParcelFlowLayout flowLayout;
    public final TextView resultCountText;
    public final TextView noResultText;
    public final RecyclerView recyclerView;
    public final View filterLayer;
    public final View slideContainer;

    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
        EditText searchEditText, View btnSearch, View btnRemoveAllWords, TextView searchTypeText, View spinnerLayout,
        SmartParcelFlowLayout flowLayout, TextView resultCountText, TextView noResultText, RecyclerView recyclerView,
        View filterLayer, View slideContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchEditText = searchEditText;
        this.btnSearch = btnSearch;
        this.btnRemoveAllWords = btnRemoveAllWords;
        this.searchTypeText = searchTypeText;
        this.spinnerLayout = spinnerLayout;
        this.flowLayout = flowLayout;
        this.resultCountText = resultCountText;
        this.noResultText = noResultText;
        this.recyclerView = recyclerView;
        this.filterLayer = filterLayer;
        this.slideContainer = slideContainer;
    }
}
