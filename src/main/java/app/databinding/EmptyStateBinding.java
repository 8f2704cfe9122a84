/*
 * Abstract binding base for an empty-state layout that holds an ImageView, a ConstraintLayout and
 * a TextView as public final fields, all set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final ImageView buttonBanner;
    public final ConstraintLayout emptyStateLayout;
    public final TextView txtTrackingEmpty;

    /**
     * After the parent constructor records the component, root and observed-field count, each view
     * is assigned to its field unchanged.
     */
    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView buttonBanner
            , ConstraintLayout emptyStateLayout
            , TextView txtTrackingEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBanner = buttonBanner;
        this.emptyStateLayout = emptyStateLayout;
        this.txtTrackingEmpty = txtTrackingEmpty;
    }

}
