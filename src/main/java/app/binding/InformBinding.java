/*
 * Abstract binding holding an inform screen's bottom button container and image. The subclass
 * passes both in after mapping its layout, and the constructor forwards the component, root and
 * field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InformBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final ImageView informImage;

  protected InformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomButton, ImageView informImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.informImage = informImage;
  }
}
