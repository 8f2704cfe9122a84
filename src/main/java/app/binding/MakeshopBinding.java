package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of the all-shops list (view_shop_list): the show-all button, the category chips, the list frame, the list, and the two labels.
 */
public abstract class MakeshopBinding extends ViewDataBinding {
    public final ConstraintLayout showAllButton;
    public final FlexboxLayout categoryLayout;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView allShopRecycler;
    public final TextView nameText;
    public final TextView titleText;

    protected MakeshopBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout showAllButton, FlexboxLayout categoryLayout, ConstraintLayout listLayout, ConstraintLayout rootLayout, RecyclerView allShopRecycler, TextView nameText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showAllButton = showAllButton;
        this.categoryLayout = categoryLayout;
        this.listLayout = listLayout;
        this.rootLayout = rootLayout;
        this.allShopRecycler = allShopRecycler;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}
