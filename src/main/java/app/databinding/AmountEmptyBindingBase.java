package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that AmountEmptyBinding binds, which it passes from its bindings array.
 */
public abstract class AmountEmptyBindingBase extends ViewDataBinding {
    public final ImageView imgArrow;
    public final RelativeLayout layoutAmount;
    public final LinearLayout layoutEmptyTxt;
    public final RelativeLayout layoutEmptyView;
    public final TextView txtAmount;
    public final TextView txtEmptyBottom;
    public final TextView txtEmptyTop;
    public final TextView txtTitle;

    protected AmountEmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgArrow,
        RelativeLayout layoutAmount,
        LinearLayout layoutEmptyTxt,
        RelativeLayout layoutEmptyView,
        TextView txtAmount,
        TextView txtEmptyBottom,
        TextView txtEmptyTop,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.layoutAmount = layoutAmount;
        this.layoutEmptyTxt = layoutEmptyTxt;
        this.layoutEmptyView = layoutEmptyView;
        this.txtAmount = txtAmount;
        this.txtEmptyBottom = txtEmptyBottom;
        this.txtEmptyTop = txtEmptyTop;
        this.txtTitle = txtTitle;
    }
}
