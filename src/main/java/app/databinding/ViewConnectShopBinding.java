package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one list item layout. Subclasses pass in each view they locate; the fields
 * are final, so each reference is fixed for the life of the binding.
 */
public abstract class ViewConnectShopBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final RelativeLayout parentLayout;

  public final TextView titleText;

  public final TextView contentText;

  public final TextView countText;

  protected ViewConnectShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ConstraintLayout container, RecyclerView recyclerView, RelativeLayout parentLayout,
      TextView titleText, TextView contentText, TextView countText) {
    // The base constructor must run first. _localFieldCount sets how many observed local fields
    // the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.parentLayout = parentLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.countText = countText;
  }
}
