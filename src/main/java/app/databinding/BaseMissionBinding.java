package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that MissionInfoBinding binds, which it passes from its bindings array.
 */
public abstract class BaseMissionBinding extends ViewDataBinding {
    public final RelativeLayout btnPrizeCheck;
    public final LinearLayout layoutBeforeComplete;
    public final LinearLayout layoutBeforeIncomplete;
    public final LinearLayout layoutPrize;
    public final TextView txtBeforeContent1;
    public final TextView txtBeforeContent2;
    public final TextView txtBeforeTxt1;
    public final TextView txtBeforeTxt2;
    public final TextView txtBeforeTxt3;
    public final TextView txtPrizeContent1;

    protected BaseMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnPrizeCheck,
        LinearLayout layoutBeforeComplete,
        LinearLayout layoutBeforeIncomplete,
        LinearLayout layoutPrize,
        TextView txtBeforeContent1,
        TextView txtBeforeContent2,
        TextView txtBeforeTxt1,
        TextView txtBeforeTxt2,
        TextView txtBeforeTxt3,
        TextView txtPrizeContent1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrizeCheck = btnPrizeCheck;
        this.layoutBeforeComplete = layoutBeforeComplete;
        this.layoutBeforeIncomplete = layoutBeforeIncomplete;
        this.layoutPrize = layoutPrize;
        this.txtBeforeContent1 = txtBeforeContent1;
        this.txtBeforeContent2 = txtBeforeContent2;
        this.txtBeforeTxt1 = txtBeforeTxt1;
        this.txtBeforeTxt2 = txtBeforeTxt2;
        this.txtBeforeTxt3 = txtBeforeTxt3;
        this.txtPrizeContent1 = txtPrizeContent1;
    }
}
