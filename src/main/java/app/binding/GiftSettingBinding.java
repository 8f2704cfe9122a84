/*
 * Abstract binding for the gift settings screen. It holds typed references to the app bar views
 * and the two terms text views, plus the giftType variable. A concrete subclass resolves the views
 * from its layout and passes them in, and the constructor forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.shopping.presentation.ShopDiaryKakaoGiftSettingActivity;

public abstract class GiftSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView couponTerms;

  @NonNull
  public final TextView deliverTerms;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the value stored by the subclass's setGiftType; executeBindings in
   * GiftSettingLayoutBinding does not read it, so it has no effect on the bound text.
   */
  protected ShopDiaryKakaoGiftSettingActivity.GiftType giftType;

  protected GiftSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, TextView couponTerms,
      TextView deliverTerms, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.couponTerms = couponTerms;
    this.deliverTerms = deliverTerms;
    this.toolbar = toolbar;
  }
}
