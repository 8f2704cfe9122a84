package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that PriceItemBinding binds, which it passes from its bindings array.
 */
public abstract class PriceItemBindingBase extends ViewDataBinding {
    public final FrameLayout choiceBtn;
    public final ImageView imageLayout;
    public final ConstraintLayout view0;
    public final TextView martName;
    public final TextView price;
    public final LinearLayout priceLayout;
    public final TextView title;

    protected PriceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout choiceBtn,
        ImageView imageLayout,
        ConstraintLayout view0,
        TextView martName,
        TextView price,
        LinearLayout priceLayout,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceBtn = choiceBtn;
        this.imageLayout = imageLayout;
        this.view0 = view0;
        this.martName = martName;
        this.price = price;
        this.priceLayout = priceLayout;
        this.title = title;
    }
}
