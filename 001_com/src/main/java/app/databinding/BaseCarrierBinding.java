package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that CarrierButtonsBinding binds, which it passes from its bindings array.
 */
public abstract class BaseCarrierBinding extends ViewDataBinding {
    public final RelativeLayout btnKt;
    public final RelativeLayout btnKtMvno;
    public final RelativeLayout btnLgu;
    public final RelativeLayout btnLguMvno;
    public final RelativeLayout btnSk;
    public final RelativeLayout btnSkMvno;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView title;
    public final TextView txtKt;
    public final TextView txtKtMvno;
    public final TextView txtLgu;
    public final TextView txtLguMvno;
    public final TextView txtSk;
    public final TextView txtSkMvno;

    protected BaseCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnKt,
        RelativeLayout btnKtMvno,
        RelativeLayout btnLgu,
        RelativeLayout btnLguMvno,
        RelativeLayout btnSk,
        RelativeLayout btnSkMvno,
        LinearLayout firstRow,
        LinearLayout secondRow,
        TextView title,
        TextView txtKt,
        TextView txtKtMvno,
        TextView txtLgu,
        TextView txtLguMvno,
        TextView txtSk,
        TextView txtSkMvno) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKt = btnKt;
        this.btnKtMvno = btnKtMvno;
        this.btnLgu = btnLgu;
        this.btnLguMvno = btnLguMvno;
        this.btnSk = btnSk;
        this.btnSkMvno = btnSkMvno;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.title = title;
        this.txtKt = txtKt;
        this.txtKtMvno = txtKtMvno;
        this.txtLgu = txtLgu;
        this.txtLguMvno = txtLguMvno;
        this.txtSk = txtSk;
        this.txtSkMvno = txtSkMvno;
    }
}
