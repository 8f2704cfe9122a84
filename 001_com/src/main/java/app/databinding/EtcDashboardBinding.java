package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the layout that ParcelListBindingImpl binds, which it passes from its bindings array.
 */
public abstract class EtcDashboardBinding extends ViewDataBinding {
    public final ImageView imgPlus;
    public final ConstraintLayout layoutAddBtn;
    public final LinearLayout layoutEmptyView;
    public final RecyclerView listParcel;
    public final TextView showDetailBtn;
    public final TextView txtEmptyContent;
    public final TextView txtGoTrackingList;
    public final TextView txtTitle;

    protected EtcDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgPlus,
        ConstraintLayout layoutAddBtn,
        LinearLayout layoutEmptyView,
        RecyclerView listParcel,
        TextView showDetailBtn,
        TextView txtEmptyContent,
        TextView txtGoTrackingList,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlus = imgPlus;
        this.layoutAddBtn = layoutAddBtn;
        this.layoutEmptyView = layoutEmptyView;
        this.listParcel = listParcel;
        this.showDetailBtn = showDetailBtn;
        this.txtEmptyContent = txtEmptyContent;
        this.txtGoTrackingList = txtGoTrackingList;
        this.txtTitle = txtTitle;
    }
}
