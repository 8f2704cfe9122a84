/*
 * Abstract binding for the shop modify popup, holding its images, layouts and text views, with
 * static inflate factories. The one-argument inflate delegates to the two-argument one using
 * DataBindingUtil's default component. That one inflates R.layout.view_shop_modify_popup with no
 * parent, without attaching, and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.shopping.R;

public abstract class ShopModifyPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected ShopModifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, RelativeLayout firstLayout,
      RelativeLayout secondLayout, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ShopModifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopModifyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false the root comes back unattached, so the caller
    // must add getRoot() to a view hierarchy itself. The cast succeeds only if the binding created
    // for that layout extends this class.
    return (ShopModifyPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_modify_popup, null, false, component);
  }
}
