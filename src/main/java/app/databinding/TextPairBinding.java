package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that TrackingHintBinding binds, which it passes from its bindings array.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView txtGoTrackingList;
    public final TextView txtTitle;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView txtGoTrackingList,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtGoTrackingList = txtGoTrackingList;
        this.txtTitle = txtTitle;
    }
}
