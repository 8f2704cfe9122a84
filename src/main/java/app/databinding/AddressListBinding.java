/*
 * Holds typed references to the views of an address-list screen and one bindable value, the
 * selected index, so callers reach views without lookups. A concrete subclass passes every view
 * into the protected constructor, which stores each one in a public final field. The subclass also
 * supplies setSelectedIndex to record and bind the index, and getSelectedIndex returns whatever it
 * last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melmero.parcelrequest.presentation.addresslist.adapter.IndexerRecyclerView;

public abstract class AddressListBinding extends ViewDataBinding {

    @NonNull
    public final IndexerRecyclerView indexerList;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CardListItemBinding headerBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recentRecyclerView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stays null until a subclass's setSelectedIndex assigns it, and getSelectedIndex reads it
     * directly, so the getter can return null.
     */
    protected Integer mSelectedIndex;

    protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndexerRecyclerView indexerList, AppBarLayout appBar, CardListItemBinding headerBinding
        , TextView titleText, TextView subtitle, TextView confirmText, LinearLayout containerLayout
        , RecyclerView recentRecyclerView, FrameLayout progressContainer, RecyclerView listRecyclerView
        , Toolbar toolbar
    ) {
        // The base class uses the local field count to size how many observable values this
        // binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.indexerList = indexerList;
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.confirmText = confirmText;
        this.containerLayout = containerLayout;
        this.recentRecyclerView = recentRecyclerView;
        this.progressContainer = progressContainer;
        this.listRecyclerView = listRecyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setSelectedIndex(@Nullable Integer SelectedIndex);
    @Nullable
    public Integer getSelectedIndex() {
        return mSelectedIndex;
    }

}
