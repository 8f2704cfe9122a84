package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views of include_emoney_connected (the connected e-money row) that the e-money screen reads
 * through its connectedBinding; EmoneyPointBindingImpl passes them from its bindings array.
 */
public abstract class ListRowBinding extends ViewDataBinding {
    public final View layoutUseEmoney;
    public final View pointDetail;
    public final TextView useEmoneyTitle;
    public final TextView emoneyAmount;

    protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View layoutUseEmoney, View pointDetail, TextView useEmoneyTitle, TextView emoneyAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUseEmoney = layoutUseEmoney;
        this.pointDetail = pointDetail;
        this.useEmoneyTitle = useEmoneyTitle;
        this.emoneyAmount = emoneyAmount;
    }
}
