package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that GiftBinding binds, which it passes from its bindings array.
 */
public abstract class CalendarDayListBinding extends ViewDataBinding {
    public final ImageView imgRefresh;
    public final ConstraintLayout layoutBody;
    public final LinearLayout layoutKakaoNumber;
    public final ConstraintLayout layoutReceiveGift;
    public final ConstraintLayout layoutSendGift;
    public final TextView txtBottom;
    public final TextView txtReceiveNumber;
    public final TextView txtReceiveTitle;
    public final TextView txtSendNumber;
    public final TextView txtSendTitle;
    public final TextView txtTitle;
    public final TextView txtTop;
    public final TextView txtUpdate;

    protected CalendarDayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgRefresh,
        ConstraintLayout layoutBody,
        LinearLayout layoutKakaoNumber,
        ConstraintLayout layoutReceiveGift,
        ConstraintLayout layoutSendGift,
        TextView txtBottom,
        TextView txtReceiveNumber,
        TextView txtReceiveTitle,
        TextView txtSendNumber,
        TextView txtSendTitle,
        TextView txtTitle,
        TextView txtTop,
        TextView txtUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRefresh = imgRefresh;
        this.layoutBody = layoutBody;
        this.layoutKakaoNumber = layoutKakaoNumber;
        this.layoutReceiveGift = layoutReceiveGift;
        this.layoutSendGift = layoutSendGift;
        this.txtBottom = txtBottom;
        this.txtReceiveNumber = txtReceiveNumber;
        this.txtReceiveTitle = txtReceiveTitle;
        this.txtSendNumber = txtSendNumber;
        this.txtSendTitle = txtSendTitle;
        this.txtTitle = txtTitle;
        this.txtTop = txtTop;
        this.txtUpdate = txtUpdate;
    }

    public abstract void setShowGift(@Nullable java.lang.Boolean ShowGift);
}
