/*
 * Abstract base for a loading-screen binding that holds fifteen view references and three boxed
 * values. A subclass constructor hands in every view, and the base assigns each one to a public
 * final field in the same order as the parameters. The getters read the protected values directly,
 * while storing a value and any rebind that follows are left to the subclass through the abstract
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for the loading screen. The three value setters are abstract and all accept null; the
 * protected fields below hold the values.
 */
public abstract class ShopLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  /**
   * A Lottie animation view, kept as its own type so callers can drive the animation without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View footerDivider;

  /**
   * These are boxed, so null is a possible value, and unboxing a null here would throw.
   */
  protected Integer totalCount;

  protected Integer currentCount;

  protected Boolean hideLoading;

  /**
   * Each view arrives already cast by the caller; this constructor only stores the references and
   * does not clear view tags or request a rebind.
   */
  protected ShopLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView titleText, TextView subtitleText,
      RelativeLayout firstLayout, RelativeLayout secondLayout, TextView infoText, View dividerView,
      ImageView iconImage, LottieAnimationView loadingView, ConstraintLayout contentLayout,
      TextView buttonText, MaterialToolbar toolbar, TextView countText, TextView priceText,
      View footerDivider) {
    // The component, root and local field count go unchanged to ViewDataBinding before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.infoText = infoText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.buttonText = buttonText;
    this.toolbar = toolbar;
    this.countText = countText;
    this.priceText = priceText;
    this.footerDivider = footerDivider;
  }

  /**
   * Returns the stored Integer without unboxing, so a null value passes straight through to the
   * caller.
   */
  @Nullable
  public Integer getTotalCount() { return totalCount; }

  @Nullable
  public Integer getCurrentCount() { return currentCount; }

  @Nullable
  public Boolean getHideLoading() { return hideLoading; }

  /**
   * Only the subclass implementation decides whether storing this value marks anything dirty or
   * triggers a rebind.
   */
  public abstract void setTotalCount(@Nullable Integer totalCount);

  public abstract void setCurrentCount(@Nullable Integer currentCount);

  public abstract void setHideLoading(@Nullable Boolean hideLoading);
}
