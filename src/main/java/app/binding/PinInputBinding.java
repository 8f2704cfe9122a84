package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the PIN screen (shop_activity_pin_input): the hidden PIN field and its four dots.
 */
public abstract class PinInputBinding extends ViewDataBinding {
    public final android.widget.EditText pinInput;
    public final android.widget.ImageView pinFirst;
    public final android.widget.ImageView pinSecond;
    public final android.widget.ImageView pinThird;
    public final android.widget.ImageView pinFourth;

    protected PinInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText pinInput, android.widget.ImageView pinFirst, android.widget.ImageView pinSecond, android.widget.ImageView pinThird, android.widget.ImageView pinFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinInput = pinInput;
        this.pinFirst = pinFirst;
        this.pinSecond = pinSecond;
        this.pinThird = pinThird;
        this.pinFourth = pinFourth;
    }
}
