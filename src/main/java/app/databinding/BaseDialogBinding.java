package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ConfirmDialogBinding binds, which it passes from its bindings array.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
    public final RelativeLayout cancelButton;
    public final RelativeLayout confirmButton;
    public final LinearLayout contentLayout;
    public final TextView txtCancel;
    public final TextView descriptionText;
    public final TextView txtOk;
    public final TextView txtTitle;

    protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout cancelButton,
        RelativeLayout confirmButton,
        LinearLayout contentLayout,
        TextView txtCancel,
        TextView descriptionText,
        TextView txtOk,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.txtCancel = txtCancel;
        this.descriptionText = descriptionText;
        this.txtOk = txtOk;
        this.txtTitle = txtTitle;
    }
}
