package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View handles for one gift row of the gift list (gift_detail): the gift's image, name, brand,
 * shop, days left and the warning button of a gift that another account received.
 */
public abstract class AbstractGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView giftImage;

  @NonNull
  public final android.widget.TextView giftNameText;

  @NonNull
  public final android.widget.TextView brandNameText;

  @NonNull
  public final android.widget.TextView companyNameText;

  @NonNull
  public final android.widget.TextView expirationText;

  @NonNull
  public final android.widget.TextView warningButton;

  protected AbstractGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView giftImage, android.widget.TextView giftNameText,
      android.widget.TextView brandNameText, android.widget.TextView companyNameText,
      android.widget.TextView expirationText, android.widget.TextView warningButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftNameText = giftNameText;
    this.brandNameText = brandNameText;
    this.companyNameText = companyNameText;
    this.expirationText = expirationText;
    this.warningButton = warningButton;
  }
}
