package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of cell_dashboard_reservation, one pickup reservation on the dashboard.
 */
public abstract class ParcelCardBinding extends ViewDataBinding {
  public final android.widget.ImageView imgLogo;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  public final android.widget.TextView txtAddress;

  public final android.widget.TextView txtParcelName;

  public final android.widget.TextView txtReceiverName;

  public final android.widget.TextView txtReserveNumber;

  public final android.widget.TextView txtRegDate;

  protected ParcelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgLogo,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      android.widget.TextView txtAddress,
      android.widget.TextView txtParcelName,
      android.widget.TextView txtReceiverName,
      android.widget.TextView txtReserveNumber,
      android.widget.TextView txtRegDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.txtAddress = txtAddress;
    this.txtParcelName = txtParcelName;
    this.txtReceiverName = txtReceiverName;
    this.txtReserveNumber = txtReserveNumber;
    this.txtRegDate = txtRegDate;
  }
}
