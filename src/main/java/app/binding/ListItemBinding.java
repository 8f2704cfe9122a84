package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of a purchase-confirmation row (layout_decision_cell): the title, the captcha image, its refresh button and info text that DecisionAdapter reads.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView captchaImage;

    @NonNull
    public final android.widget.TextView captchaInfoText;

    @NonNull
    public final android.widget.ImageView refreshImage;

    @NonNull
    public final android.widget.TextView titleText;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView captchaImage,
            android.widget.TextView captchaInfoText,
            android.widget.ImageView refreshImage,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaImage = captchaImage;
        this.captchaInfoText = captchaInfoText;
        this.refreshImage = refreshImage;
        this.titleText = titleText;
    }
}
