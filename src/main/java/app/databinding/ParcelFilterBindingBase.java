package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout;
import com.melmero.smartparcel.R;

/**
 * The views of layout_parcel_search_filter (the parcel search filter sheet) under the names the search
 * screen reads; ParcelFilterBinding passes them in this order from its bindings array.
 */
public abstract class ParcelFilterBindingBase extends ViewDataBinding {
    public final ImageView btnClose;
    public final SmartParcelFlowLayout companyFlow;
    public final SmartParcelFlowLayout shopFlow;
    public final SmartParcelFlowLayout parcelStatusFlow;
    public final SmartParcelFlowLayout receiveTypeFlow;
    public final TwoTextBinding filterButtons;
    public final ConstraintLayout companyContainer;
    public final ConstraintLayout shopContainer;
    public final ConstraintLayout parcelStateLayout;
    public final ConstraintLayout parcelTypeLayout;
    public final ConstraintLayout rootLayout;
    public final TextView companyCountText;
    public final TextView shopCountText;
    public final TextView parcelStateTitle;
    public final TextView parcelTypeTitle;
    public final TextView titleText;

    protected ParcelFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnClose, SmartParcelFlowLayout companyFlow, SmartParcelFlowLayout shopFlow,
        SmartParcelFlowLayout parcelStatusFlow, SmartParcelFlowLayout receiveTypeFlow, TwoTextBinding filterButtons,
        ConstraintLayout companyContainer, ConstraintLayout shopContainer, ConstraintLayout parcelStateLayout,
        ConstraintLayout parcelTypeLayout, ConstraintLayout rootLayout, TextView companyCountText,
        TextView shopCountText, TextView parcelStateTitle, TextView parcelTypeTitle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.companyFlow = companyFlow;
        this.shopFlow = shopFlow;
        this.parcelStatusFlow = parcelStatusFlow;
        this.receiveTypeFlow = receiveTypeFlow;
        this.filterButtons = filterButtons;
        this.companyContainer = companyContainer;
        this.shopContainer = shopContainer;
        this.parcelStateLayout = parcelStateLayout;
        this.parcelTypeLayout = parcelTypeLayout;
        this.rootLayout = rootLayout;
        this.companyCountText = companyCountText;
        this.shopCountText = shopCountText;
        this.parcelStateTitle = parcelStateTitle;
        this.parcelTypeTitle = parcelTypeTitle;
        this.titleText = titleText;
    }

    public static ParcelFilterBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_parcel_search_filter, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
