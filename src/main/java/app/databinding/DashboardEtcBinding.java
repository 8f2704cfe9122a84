package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the layout that ParcelListBinding binds, which it passes from its bindings array.
 */
public abstract class DashboardEtcBinding extends ViewDataBinding {
    public final ImageView imgCupost;
    public final ImageView imgHanjin;
    public final ConstraintLayout layoutEmpty;
    public final RecyclerView listParcel;
    public final TextView txtCupostInfo;
    public final TextView txtEmptyTitle;
    public final TextView txtGoReservation;
    public final TextView txtHanjinInfo;
    public final TextView txtTitle;
    public final View viewLineCenter;
    public final View viewLineFirst;

    protected DashboardEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCupost,
        ImageView imgHanjin,
        ConstraintLayout layoutEmpty,
        RecyclerView listParcel,
        TextView txtCupostInfo,
        TextView txtEmptyTitle,
        TextView txtGoReservation,
        TextView txtHanjinInfo,
        TextView txtTitle,
        View viewLineCenter,
        View viewLineFirst) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCupost = imgCupost;
        this.imgHanjin = imgHanjin;
        this.layoutEmpty = layoutEmpty;
        this.listParcel = listParcel;
        this.txtCupostInfo = txtCupostInfo;
        this.txtEmptyTitle = txtEmptyTitle;
        this.txtGoReservation = txtGoReservation;
        this.txtHanjinInfo = txtHanjinInfo;
        this.txtTitle = txtTitle;
        this.viewLineCenter = viewLineCenter;
        this.viewLineFirst = viewLineFirst;
    }
}
