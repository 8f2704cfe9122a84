package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that CourierServicesBinding binds, which it passes from its bindings array.
 */
public abstract class CardListItemBinding extends ViewDataBinding {
    public final LinearLayout cuCall;
    public final TextView cuDescription;
    public final ImageView cuLogo;
    public final TextView cuReserve;
    public final LinearLayout hanjinCall;
    public final TextView hanjinDescription;
    public final ImageView hanjinLogo;
    public final TextView hanjinReserve;
    public final ConstraintLayout layoutCu;
    public final ConstraintLayout layoutHanjin;

    protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout cuCall,
        TextView cuDescription,
        ImageView cuLogo,
        TextView cuReserve,
        LinearLayout hanjinCall,
        TextView hanjinDescription,
        ImageView hanjinLogo,
        TextView hanjinReserve,
        ConstraintLayout layoutCu,
        ConstraintLayout layoutHanjin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cuCall = cuCall;
        this.cuDescription = cuDescription;
        this.cuLogo = cuLogo;
        this.cuReserve = cuReserve;
        this.hanjinCall = hanjinCall;
        this.hanjinDescription = hanjinDescription;
        this.hanjinLogo = hanjinLogo;
        this.hanjinReserve = hanjinReserve;
        this.layoutCu = layoutCu;
        this.layoutHanjin = layoutHanjin;
    }
}
