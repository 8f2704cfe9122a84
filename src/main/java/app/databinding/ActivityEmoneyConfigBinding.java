package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of a settings screen with three rows, a switch and a loading animation, plus
 * four layout variables.
 */
public abstract class ActivityEmoneyConfigBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final Switch switchView;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final View divider2;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout loadingContainer;

  public final TextView captionView;

  public final MaterialToolbar toolbar;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final View footerDivider;

  protected String mFirstValue;

  protected String mSecondValue;

  /**
   * mShowLoading has no setter or getter in this class.
   */
  protected Boolean mShowLoading;

  protected Boolean mHideLoading;
  protected Boolean mSwitchChecked;

  protected ActivityEmoneyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout container, TextView titleView, Switch switchView,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, View divider2,
      LottieAnimationView lottieView, ConstraintLayout loadingContainer, TextView captionView,
      MaterialToolbar toolbar, TextView valueOne, TextView valueTwo, TextView valueThree,
      View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.titleView = titleView;
    this.switchView = switchView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.divider2 = divider2;
    this.lottieView = lottieView;
    this.loadingContainer = loadingContainer;
    this.captionView = captionView;
    this.toolbar = toolbar;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.footerDivider = footerDivider;
  }

  /**
   * Implemented by the concrete binding. This class exposes no getter for firstValue or
   * secondValue.
   */
  public abstract void setFirstValue(String firstValue);

  public abstract void setSecondValue(String secondValue);

  /**
   * Returns mHideLoading, which is null until a subclass assigns it.
   */
  public Boolean getHideLoading() {
    return mHideLoading;
  }

  public abstract void setHideLoading(Boolean hideLoading);
}
