/*
 * Abstract binding base for a dialog layout that exposes four views as public final fields: a
 * TextView, a Button, a CheckBox and a LinearLayout, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckDialogBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Button confirmButton;
    public final CheckBox agreeCheckBox;
    public final LinearLayout contentLayout;

    /**
     * The parent constructor receives the binding component, the root view and the count of
     * observed fields, and then each view is stored exactly as it was passed.
     */
    protected CheckDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , Button confirmButton
            , CheckBox agreeCheckBox
            , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
    }

}
