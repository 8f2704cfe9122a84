package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the PIN keypad layout (pin_input_layout): the ten digit buttons, the delete control,
 * the four PIN dots and the title and description lines.
 */
public abstract class KeypadBinding extends ViewDataBinding {
    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    public final FrameLayout btnDel;
    public final ImageView ivPin1;
    public final ImageView ivPin2;
    public final ImageView ivPin3;
    public final ImageView ivPin4;
    public final TextView tvDesc;
    public final TextView tvTitle;

    protected KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6,
            Button btn7, Button btn8, Button btn9, FrameLayout btnDel, ImageView ivPin1, ImageView ivPin2,
            ImageView ivPin3, ImageView ivPin4, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnDel = btnDel;
        this.ivPin1 = ivPin1;
        this.ivPin2 = ivPin2;
        this.ivPin3 = ivPin3;
        this.ivPin4 = ivPin4;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
