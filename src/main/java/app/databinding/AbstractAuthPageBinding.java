/*
 * Base binding for an authentication page layout. It exposes each view of the page as a public
 * final field and declares three bindable state values for a subclass to push into those views. A
 * concrete subclass maps the inflated layout, hands the views to the constructor in parameter
 * order, and implements the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractAuthPageBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected String searchText;
  @Nullable
  @Bindable
  protected Integer pageCount;
  @Nullable
  @Bindable
  protected Boolean hideLoading;
  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
   * goes to ViewDataBinding. Several neighbouring parameters share a type (three
   * ConstraintLayouts, two RecyclerViews, three TextViews, two plain Views), so a subclass that
   * swaps them still compiles but wires the wrong view.
   */
  protected AbstractAuthPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, RelativeLayout loadingLayout, ConstraintLayout infoLayout,
      ConstraintLayout formLayout, LinearLayout actionLayout, FrameLayout bottomFrame,
      LinearLayout footerLayout, RecyclerView listView, RecyclerView historyList,
      LottieAnimationView loadingAnimation, ConstraintLayout emptyLayout, NestedScrollView scrollView,
      TextView titleText, TextView subtitleText, TextView noticeText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.loadingLayout = loadingLayout;
    this.infoLayout = infoLayout;
    this.formLayout = formLayout;
    this.actionLayout = actionLayout;
    this.bottomFrame = bottomFrame;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.historyList = historyList;
    this.loadingAnimation = loadingAnimation;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noticeText = noticeText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setPageCount(@Nullable Integer pageCount);

  /**
   * Reads the protected field directly, so it returns null until a subclass assigns it.
   */
  @Nullable
  public Integer getPageCount() {
    return pageCount;
  }

  /**
   * Null is accepted, and no getter exists for this value.
   */
  public abstract void setHideLoading(@Nullable Boolean hideLoading);

}
