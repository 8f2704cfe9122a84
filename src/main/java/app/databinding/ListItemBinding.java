/*
 * Holds six views of a list item layout as public non-null fields that a subclass supplies through
 * the protected constructor. That constructor passes the component, root and observed field count
 * on to ViewDataBinding and stores each view as given; this class binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks, handed straight
   * to ViewDataBinding.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, FrameLayout frameContainer, ImageView imageBadge,
      ConstraintLayout layoutContent, TextView textTitle, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.frameContainer = frameContainer;
    this.imageBadge = imageBadge;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }
}
