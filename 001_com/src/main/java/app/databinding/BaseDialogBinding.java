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
    public final RelativeLayout btnCancel;
    public final RelativeLayout btnOk;
    public final LinearLayout contentLayout;
    public final TextView txtCancel;
    public final TextView txtDescription;
    public final TextView txtOk;
    public final TextView txtTitle;

    protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnCancel,
        RelativeLayout btnOk,
        LinearLayout contentLayout,
        TextView txtCancel,
        TextView txtDescription,
        TextView txtOk,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.contentLayout = contentLayout;
        this.txtCancel = txtCancel;
        this.txtDescription = txtDescription;
        this.txtOk = txtOk;
        this.txtTitle = txtTitle;
    }
}
