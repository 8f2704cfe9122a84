package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the layout that ViewParcelTrackingBinding binds, which it passes from its bindings array.
 */
public abstract class LottieSectionBinding extends ViewDataBinding {
    public final ImageView imgEmpty;
    public final ImageView imgLocation;
    public final ImageView imgProduct;
    public final ImageView imgShopIcon;
    public final ImageView imgTipsFunction;
    public final ImageView imgTipsLocation;
    public final ConstraintLayout layoutEmptyConnectedShopView;
    public final ConstraintLayout layoutEmptyView;
    public final RelativeLayout layoutFakeCell;
    public final ConstraintLayout layoutLocation;
    public final FrameLayout layoutShop;
    public final RecyclerView listParcel;
    public final TextView txtGoTrackingList;
    public final TextView txtLastLocation;
    public final TextView txtParcelCompany;
    public final TextView txtParcelName;
    public final TextView txtRegDate;
    public final TextView txtShopName;
    public final TextView txtTitle;

    protected LottieSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgEmpty,
        ImageView imgLocation,
        ImageView imgProduct,
        ImageView imgShopIcon,
        ImageView imgTipsFunction,
        ImageView imgTipsLocation,
        ConstraintLayout layoutEmptyConnectedShopView,
        ConstraintLayout layoutEmptyView,
        RelativeLayout layoutFakeCell,
        ConstraintLayout layoutLocation,
        FrameLayout layoutShop,
        RecyclerView listParcel,
        TextView txtGoTrackingList,
        TextView txtLastLocation,
        TextView txtParcelCompany,
        TextView txtParcelName,
        TextView txtRegDate,
        TextView txtShopName,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEmpty = imgEmpty;
        this.imgLocation = imgLocation;
        this.imgProduct = imgProduct;
        this.imgShopIcon = imgShopIcon;
        this.imgTipsFunction = imgTipsFunction;
        this.imgTipsLocation = imgTipsLocation;
        this.layoutEmptyConnectedShopView = layoutEmptyConnectedShopView;
        this.layoutEmptyView = layoutEmptyView;
        this.layoutFakeCell = layoutFakeCell;
        this.layoutLocation = layoutLocation;
        this.layoutShop = layoutShop;
        this.listParcel = listParcel;
        this.txtGoTrackingList = txtGoTrackingList;
        this.txtLastLocation = txtLastLocation;
        this.txtParcelCompany = txtParcelCompany;
        this.txtParcelName = txtParcelName;
        this.txtRegDate = txtRegDate;
        this.txtShopName = txtShopName;
        this.txtTitle = txtTitle;
    }
}
