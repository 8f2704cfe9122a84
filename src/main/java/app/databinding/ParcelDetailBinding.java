package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ParcelListItemDBinding binds, which it passes from its bindings array.
 */
public abstract class ParcelDetailBinding extends ViewDataBinding {
    public final Button btnConnectShoda;
    public final ImageView btnThanks;
    public final TextView circleDateText;
    public final TextView circleText;
    public final ImageView imagenew;
    public final ImageView imgCompanyLogo;
    public final ImageView imgProduct;
    public final ImageView imgProductComplete;
    public final ImageView itemBg;
    public final FrameLayout layoutProductImg;
    public final FrameLayout layoutProductImgComplete;
    public final ProgressBar levelProgress;
    public final FrameLayout parentCycle;
    public final TextView txtDelayTime;
    public final TextView txtUpdateTime;
    public final TextView txtViewName;
    public final TextView txtViewParcelCompany;
    public final TextView txtViewStatus;

    protected ParcelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConnectShoda,
        ImageView btnThanks,
        TextView circleDateText,
        TextView circleText,
        ImageView imagenew,
        ImageView imgCompanyLogo,
        ImageView imgProduct,
        ImageView imgProductComplete,
        ImageView itemBg,
        FrameLayout layoutProductImg,
        FrameLayout layoutProductImgComplete,
        ProgressBar levelProgress,
        FrameLayout parentCycle,
        TextView txtDelayTime,
        TextView txtUpdateTime,
        TextView txtViewName,
        TextView txtViewParcelCompany,
        TextView txtViewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectShoda = btnConnectShoda;
        this.btnThanks = btnThanks;
        this.circleDateText = circleDateText;
        this.circleText = circleText;
        this.imagenew = imagenew;
        this.imgCompanyLogo = imgCompanyLogo;
        this.imgProduct = imgProduct;
        this.imgProductComplete = imgProductComplete;
        this.itemBg = itemBg;
        this.layoutProductImg = layoutProductImg;
        this.layoutProductImgComplete = layoutProductImgComplete;
        this.levelProgress = levelProgress;
        this.parentCycle = parentCycle;
        this.txtDelayTime = txtDelayTime;
        this.txtUpdateTime = txtUpdateTime;
        this.txtViewName = txtViewName;
        this.txtViewParcelCompany = txtViewParcelCompany;
        this.txtViewStatus = txtViewStatus;
    }
}
