/*
 * Abstract binding for a shop item, holding its image and name text views. The subclass resolves
 * both from its layout and passes them in, and the constructor forwards the component, root and
 * field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  protected ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shopImage, TextView shopNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
  }
}
