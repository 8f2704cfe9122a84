package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dashboard section of parcels on their way (view_renewel_tracking).
 */
public abstract class EtcDashboardBinding extends ViewDataBinding {
  public final android.widget.ImageView imgPlus;

  public final androidx.constraintlayout.widget.ConstraintLayout layoutAddBtn;

  public final android.widget.LinearLayout layoutEmptyView;

  public final androidx.recyclerview.widget.RecyclerView listParcel;

  public final android.widget.TextView showDetailBtn;

  public final android.widget.TextView txtEmptyContent;

  public final android.widget.TextView txtGoTrackingList;

  public final android.widget.TextView txtTitle;

  protected EtcDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgPlus,
      androidx.constraintlayout.widget.ConstraintLayout layoutAddBtn,
      android.widget.LinearLayout layoutEmptyView,
      androidx.recyclerview.widget.RecyclerView listParcel,
      android.widget.TextView showDetailBtn,
      android.widget.TextView txtEmptyContent,
      android.widget.TextView txtGoTrackingList,
      android.widget.TextView txtTitle) {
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
