package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that CarrierButtonsBinding binds, which it passes from its bindings array.
 */
public abstract class BaseCarrierBinding extends ViewDataBinding {
    public final RelativeLayout layoutKt;
    public final RelativeLayout layoutKtMvno;
    public final RelativeLayout layoutLgu;
    public final RelativeLayout layoutLguMvno;
    public final RelativeLayout layoutSkt;
    public final RelativeLayout layoutSktMvno;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView title;
    public final TextView textKt;
    public final TextView textKtMvno;
    public final TextView textLgu;
    public final TextView textLguMvno;
    public final TextView textSkt;
    public final TextView textSktMvno;

    protected BaseCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutKt,
        RelativeLayout layoutKtMvno,
        RelativeLayout layoutLgu,
        RelativeLayout layoutLguMvno,
        RelativeLayout layoutSkt,
        RelativeLayout layoutSktMvno,
        LinearLayout firstRow,
        LinearLayout secondRow,
        TextView title,
        TextView textKt,
        TextView textKtMvno,
        TextView textLgu,
        TextView textLguMvno,
        TextView textSkt,
        TextView textSktMvno) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutKt = layoutKt;
        this.layoutKtMvno = layoutKtMvno;
        this.layoutLgu = layoutLgu;
        this.layoutLguMvno = layoutLguMvno;
        this.layoutSkt = layoutSkt;
        this.layoutSktMvno = layoutSktMvno;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.title = title;
        this.textKt = textKt;
        this.textKtMvno = textKtMvno;
        this.textLgu = textLgu;
        this.textLguMvno = textLguMvno;
        this.textSkt = textSkt;
        this.textSktMvno = textSktMvno;
    }

    /** The carrier choice popup (popup_carrier), inflated on its own, bound through the app's mapper. */
    public static BaseCarrierBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.melmero.smartparcel.R.layout.popup_carrier, null, false);
    }
}
