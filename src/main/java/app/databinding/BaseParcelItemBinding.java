package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ParcelItemBinding binds, which it passes from its bindings array.
 */
public abstract class BaseParcelItemBinding extends ViewDataBinding {
    public final ImageView imgLogo;
    public final ConstraintLayout rootLayout;
    public final View line;
    public final TextView txtAddress;
    public final TextView txtParcelName;
    public final TextView txtReceiverName;
    public final TextView txtRegDate;
    public final TextView txtReserveNumber;

    protected BaseParcelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgLogo,
        ConstraintLayout rootLayout,
        View line,
        TextView txtAddress,
        TextView txtParcelName,
        TextView txtReceiverName,
        TextView txtRegDate,
        TextView txtReserveNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.rootLayout = rootLayout;
        this.line = line;
        this.txtAddress = txtAddress;
        this.txtParcelName = txtParcelName;
        this.txtReceiverName = txtReceiverName;
        this.txtRegDate = txtRegDate;
        this.txtReserveNumber = txtReserveNumber;
    }
}
