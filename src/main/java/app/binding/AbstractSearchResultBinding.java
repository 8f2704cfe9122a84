package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout;
import com.melmero.shopping.utils.SearchEditText;

/**
 * Binding of the purchase search screen (activity_diary_search).
 */
public abstract class AbstractSearchResultBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView btnRemoveAllWords;
    public final ImageView btnSearch;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final SmartParcelFlowLayout flowLayout;
    public final CollapsingToolbarLayout layoutSearchTools;
    public final ConstraintLayout layoutSubTitle;
    public final TextView tvNoResult;
    public final TextView tvResultCount;
    public final RecyclerView recyclerView;
    public final ConstraintLayout searchSpinner;
    public final SearchEditText etSearch;
    public final TextView tvSpinnerTitle;
    public final MaterialToolbar toolBar;

    protected AbstractSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView btnRemoveAllWords, ImageView btnSearch, CollapsingToolbarLayout collapsingToolbarLayout, SmartParcelFlowLayout flowLayout, CollapsingToolbarLayout layoutSearchTools, ConstraintLayout layoutSubTitle, TextView tvNoResult, TextView tvResultCount, RecyclerView recyclerView, ConstraintLayout searchSpinner, SearchEditText etSearch, TextView tvSpinnerTitle, MaterialToolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnRemoveAllWords = btnRemoveAllWords;
        this.btnSearch = btnSearch;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flowLayout = flowLayout;
        this.layoutSearchTools = layoutSearchTools;
        this.layoutSubTitle = layoutSubTitle;
        this.tvNoResult = tvNoResult;
        this.tvResultCount = tvResultCount;
        this.recyclerView = recyclerView;
        this.searchSpinner = searchSpinner;
        this.etSearch = etSearch;
        this.tvSpinnerTitle = tvSpinnerTitle;
        this.toolBar = toolBar;
    }
}
