package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ItemParcelListBinding binds, which it passes from its bindings array.
 */
public abstract class ParcelItemBindingBase extends ViewDataBinding {
    public final ImageView imgCompany;
    public final ImageView imgDot;
    public final ImageView imgGoods;
    public final ConstraintLayout layoutParcel;
    public final TextView sectionTitle;
    public final TextView txtDate;
    public final TextView txtInformInvoice;
    public final TextView txtParcelName;

    protected ParcelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCompany,
        ImageView imgDot,
        ImageView imgGoods,
        ConstraintLayout layoutParcel,
        TextView sectionTitle,
        TextView txtDate,
        TextView txtInformInvoice,
        TextView txtParcelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCompany = imgCompany;
        this.imgDot = imgDot;
        this.imgGoods = imgGoods;
        this.layoutParcel = layoutParcel;
        this.sectionTitle = sectionTitle;
        this.txtDate = txtDate;
        this.txtInformInvoice = txtInformInvoice;
        this.txtParcelName = txtParcelName;
    }
}
