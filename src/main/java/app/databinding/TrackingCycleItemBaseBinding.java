package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that TrackingCycleItemBinding binds, which it passes from its bindings array.
 */
public abstract class TrackingCycleItemBaseBinding extends ViewDataBinding {
    public final Button btnConnectShoda;
    public final TextView circleDateText;
    public final TextView circleText;
    public final ImageView imagenew;
    public final ImageView imgProduct;
    public final ImageView imgProductComplete;
    public final ImageView itemBg;
    public final RelativeLayout layoutDecisionViewStatus;
    public final FrameLayout layoutProductImg;
    public final FrameLayout layoutProductImgComplete;
    public final ProgressBar levelProgress;
    public final FrameLayout parentCycle;
    public final LinearLayout textList;
    public final TextView txtDecisionViewStatus;
    public final TextView txtViewDate;
    public final TextView txtViewName;
    public final TextView txtViewParcelCompany;
    public final TextView txtViewStatus;

    protected TrackingCycleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConnectShoda,
        TextView circleDateText,
        TextView circleText,
        ImageView imagenew,
        ImageView imgProduct,
        ImageView imgProductComplete,
        ImageView itemBg,
        RelativeLayout layoutDecisionViewStatus,
        FrameLayout layoutProductImg,
        FrameLayout layoutProductImgComplete,
        ProgressBar levelProgress,
        FrameLayout parentCycle,
        LinearLayout textList,
        TextView txtDecisionViewStatus,
        TextView txtViewDate,
        TextView txtViewName,
        TextView txtViewParcelCompany,
        TextView txtViewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectShoda = btnConnectShoda;
        this.circleDateText = circleDateText;
        this.circleText = circleText;
        this.imagenew = imagenew;
        this.imgProduct = imgProduct;
        this.imgProductComplete = imgProductComplete;
        this.itemBg = itemBg;
        this.layoutDecisionViewStatus = layoutDecisionViewStatus;
        this.layoutProductImg = layoutProductImg;
        this.layoutProductImgComplete = layoutProductImgComplete;
        this.levelProgress = levelProgress;
        this.parentCycle = parentCycle;
        this.textList = textList;
        this.txtDecisionViewStatus = txtDecisionViewStatus;
        this.txtViewDate = txtViewDate;
        this.txtViewName = txtViewName;
        this.txtViewParcelCompany = txtViewParcelCompany;
        this.txtViewStatus = txtViewStatus;
    }
}
