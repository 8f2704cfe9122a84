package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that EmoneyBinding binds, which it passes from its bindings array.
 */
public abstract class EmoneyBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView comm;
    public final TextView emoneyEnableStart;
    public final ImageView logos;
    public final ImageView logosSsing;
    public final TextView title;
    public final TextView tvDescription;

    protected EmoneyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        TextView comm,
        TextView emoneyEnableStart,
        ImageView logos,
        ImageView logosSsing,
        TextView title,
        TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.comm = comm;
        this.emoneyEnableStart = emoneyEnableStart;
        this.logos = logos;
        this.logosSsing = logosSsing;
        this.title = title;
        this.tvDescription = tvDescription;
    }
}
