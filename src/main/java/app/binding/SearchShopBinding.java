package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the makeshop mall search (activity_search_auth): the switch, the search field, the total, the found-mall list, its no-result line and the step, hint, name, checked and hideLoading variables that SearchMakeShopActivity sets.
 */
public abstract class SearchShopBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView foundShopList;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final com.melmero.shopping.utils.SearchEditText searchEdit;

    @NonNull
    public final android.widget.LinearLayout searchInputLayout;

    @NonNull
    public final android.widget.Switch toggleSwitch;

    @NonNull
    public final android.widget.TextView txtCountShop;

    @NonNull
    public final android.widget.TextView noSearchDataText;

    @Nullable
    protected Boolean mChecked;

    @Nullable
    protected Boolean mHideLoading;

    @Nullable
    protected String mHint;

    @Nullable
    protected String mName;

    @Nullable
    protected Integer mStep;

    protected SearchShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView foundShopList,
            com.airbnb.lottie.LottieAnimationView lottieView,
            com.melmero.shopping.utils.SearchEditText searchEdit,
            android.widget.LinearLayout searchInputLayout,
            android.widget.Switch toggleSwitch,
            android.widget.TextView txtCountShop,
            android.widget.TextView noSearchDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foundShopList = foundShopList;
        this.lottieView = lottieView;
        this.searchEdit = searchEdit;
        this.searchInputLayout = searchInputLayout;
        this.toggleSwitch = toggleSwitch;
        this.txtCountShop = txtCountShop;
        this.noSearchDataText = noSearchDataText;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setHideLoading(@Nullable Boolean hideLoading);

    @Nullable
    public Boolean getHideLoading() {
        return mHideLoading;
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return mHint;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setStep(@Nullable Integer step);

    @Nullable
    public Integer getStep() {
        return mStep;
    }
}
