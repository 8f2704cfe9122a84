package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of cell_diary_purchase_info, one purchase of a diary day, that its adapter fills;
 * app.databinding.CellDiaryPurchaseInfoBindingImpl passes them from its bindings array.
 */
public abstract class CellDiaryPurchaseInfoBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView description;

    protected CellDiaryPurchaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView image, android.widget.TextView title, android.widget.TextView subtitle,
        android.widget.TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }
}
