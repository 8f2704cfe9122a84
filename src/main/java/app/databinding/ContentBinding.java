package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type of eclub_promotion_detail, an e-money promotion card: a connect-a-shop top row
 * (shop image, name, button), the title and description with a roulette value, the action's
 * icons and a bottom row for a connected shop.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView titleText;
    public final View button;
    public final View layoutTop;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final View layoutMiddle;
    public final ImageView footerIcon;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final View layoutBottom;

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView titleText,
            View button, View layoutTop, TextView footerText, TextView subtitleText, TextView valueText, View layoutMiddle,
            ImageView footerIcon, ImageView iconOne, ImageView iconTwo, View layoutBottom) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.button = button;
        this.layoutTop = layoutTop;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.layoutMiddle = layoutMiddle;
        this.footerIcon = footerIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.layoutBottom = layoutBottom;
    }
}
