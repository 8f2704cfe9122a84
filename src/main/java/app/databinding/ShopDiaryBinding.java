/*
 * Collects the many views of one screen into final fields that the constructor sets once: app bar,
 * toolbar, lists, text panels, guidelines, scroll views, an animation view, loading widgets and
 * two nested bindings. It also declares six bound variables, title, subtitle and four Boolean
 * flags. Concrete subclasses implement the abstract setters. Only title and hideLoading have
 * getters here; the other variables are reachable only through their protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBinding;

public abstract class ShopDiaryBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final RelativeLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * Guidelines are ConstraintLayout positioning helpers; keeping references to them lets code read
   * or move their position at runtime.
   */
  public final Guideline topGuideline;

  public final TextView summaryText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView actionText;

  /**
   * The five dividers are plain View references, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  public final View dividerFirst;

  public final View dividerSecond;

  public final View dividerThird;

  public final View dividerFourth;

  public final View dividerFifth;

  public final ConstraintLayout cardLayout;

  public final TextView noticeText;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout bottomLayout;

  public final TextView nameText;

  public final TextView codeText;

  public final Guideline middleGuideline;

  public final TextView priceText;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  /**
   * This field is a nested binding for an included layout rather than a view; the views inside
   * that layout are reached through its own fields.
   */
  public final LayoutShopDiaryAdBinding adBinding;

  public final Guideline sideGuideline;

  public final TextView timeText;

  public final TextView dateLabel;

  public final ImageView iconThird;

  public final ConstraintLayout infoLayout;

  public final TextView memoText;

  public final TextView noteText;

  public final LinearLayout rowLayoutOne;

  public final LinearLayout rowLayoutTwo;

  public final LinearLayout rowLayoutThree;

  public final LinearLayout rowLayoutFour;

  /**
   * LottieAnimationView from the Lottie library, which exposes playback calls such as
   * playAnimation and cancelAnimation.
   */
  public final LottieAnimationView animationView;

  /**
   * scrollView, scrollViewTwo and scrollViewThree are separate NestedScrollViews, each with its
   * own scroll position.
   */
  public final NestedScrollView scrollView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final NestedScrollView scrollViewTwo;

  public final NestedScrollView scrollViewThree;

  public final ConstraintLayout panelLayout;

  public final ImageView panelIcon;

  public final TextView panelTitle;

  public final TextView panelSubtitle;

  public final TextView panelValue;

  public final TextView panelNote;

  public final TextView panelDate;

  public final TextView panelTime;

  public final TextView panelPlace;

  public final TextView panelCode;

  public final TextView panelCount;

  public final TextView panelStatus;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final ImageView statusArrow;

  public final TextView helpText;

  public final ImageView helpIcon;

  public final TextView helpLabel;

  public final ImageView helpArrow;

  public final TextView tagText;

  public final TextView tagLabel;

  public final TextView tagValue;

  public final TextView tagExtra;

  public final TextView tagDetail;

  public final MaterialToolbar toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout mainLayout;

  public final FrameLayout frameLayout;

  /**
   * A second nested binding, typed as ProfileItemBinding; its views come through that binding's
   * fields, not through this class.
   */
  public final ProfileItemBinding emptyState;

  public final ConstraintLayout bottomPanel;

  public final RecyclerView listView;

  public final ImageView emptyIcon;

  /**
   * loadingBar, loadingLayout and loadingOverlay are plain references; nothing in this class ties
   * their visibility to hideLoading.
   */
  public final ProgressBar loadingBar;

  public final ConstraintLayout loadingLayout;

  public final View loadingOverlay;

  /**
   * These are the backing fields for the bound variables. Being a String and boxed Booleans, each
   * one is null until something assigns it, so readers must handle null.
   */
  protected String title;

  protected String subtitle;

  /**
   * Boolean rather than boolean lets a flag be null, a third state. Unboxing it without a null
   * check throws NullPointerException.
   */
  protected Boolean showError;

  protected Boolean showEmpty;

  protected Boolean hideLoading;

  protected Boolean showList;

  /**
   * A concrete subclass must pass the arguments in exactly this order. Long runs of neighbours
   * share a type, such as the panel and tag TextViews, so a swap compiles but wires the wrong view
   * to a field.
   */
  protected ShopDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout headerLayout, TextView titleText,
      RelativeLayout contentLayout, RecyclerView recyclerView, Guideline topGuideline,
      TextView summaryText, TextView dateText, TextView countText, TextView actionText,
      View dividerFirst, View dividerSecond, View dividerThird, View dividerFourth,
      View dividerFifth, ConstraintLayout cardLayout, TextView noticeText,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout,
      TextView nameText, TextView codeText, Guideline middleGuideline, TextView priceText,
      ImageView iconFirst, ImageView iconSecond, LayoutShopDiaryAdBinding adBinding,
      Guideline sideGuideline, TextView timeText, TextView dateLabel, ImageView iconThird,
      ConstraintLayout infoLayout, TextView memoText, TextView noteText, LinearLayout rowLayoutOne,
      LinearLayout rowLayoutTwo, LinearLayout rowLayoutThree, LinearLayout rowLayoutFour,
      LottieAnimationView animationView, NestedScrollView scrollView, TextView labelOne,
      TextView labelTwo, NestedScrollView scrollViewTwo, NestedScrollView scrollViewThree,
      ConstraintLayout panelLayout, ImageView panelIcon, TextView panelTitle,
      TextView panelSubtitle, TextView panelValue, TextView panelNote, TextView panelDate,
      TextView panelTime, TextView panelPlace, TextView panelCode, TextView panelCount,
      TextView panelStatus, ImageView statusIcon, TextView statusText, ImageView statusArrow,
      TextView helpText, ImageView helpIcon, TextView helpLabel, ImageView helpArrow,
      TextView tagText, TextView tagLabel, TextView tagValue, TextView tagExtra, TextView tagDetail,
      MaterialToolbar toolbar, CoordinatorLayout coordinatorLayout, ConstraintLayout mainLayout,
      FrameLayout frameLayout, ProfileItemBinding emptyState, ConstraintLayout bottomPanel,
      RecyclerView listView, ImageView emptyIcon, ProgressBar loadingBar,
      ConstraintLayout loadingLayout, View loadingOverlay) {
    // Java requires super to run first, so ViewDataBinding is set up with the root and field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.topGuideline = topGuideline;
    this.summaryText = summaryText;
    this.dateText = dateText;
    this.countText = countText;
    this.actionText = actionText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.dividerFifth = dividerFifth;
    this.cardLayout = cardLayout;
    this.noticeText = noticeText;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.middleGuideline = middleGuideline;
    this.priceText = priceText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.adBinding = adBinding;
    this.sideGuideline = sideGuideline;
    this.timeText = timeText;
    this.dateLabel = dateLabel;
    this.iconThird = iconThird;
    this.infoLayout = infoLayout;
    this.memoText = memoText;
    this.noteText = noteText;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.rowLayoutFour = rowLayoutFour;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.scrollViewTwo = scrollViewTwo;
    this.scrollViewThree = scrollViewThree;
    this.panelLayout = panelLayout;
    this.panelIcon = panelIcon;
    this.panelTitle = panelTitle;
    this.panelSubtitle = panelSubtitle;
    this.panelValue = panelValue;
    this.panelNote = panelNote;
    this.panelDate = panelDate;
    this.panelTime = panelTime;
    this.panelPlace = panelPlace;
    this.panelCode = panelCode;
    this.panelCount = panelCount;
    this.panelStatus = panelStatus;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.statusArrow = statusArrow;
    this.helpText = helpText;
    this.helpIcon = helpIcon;
    this.helpLabel = helpLabel;
    this.helpArrow = helpArrow;
    this.tagText = tagText;
    this.tagLabel = tagLabel;
    this.tagValue = tagValue;
    this.tagExtra = tagExtra;
    this.tagDetail = tagDetail;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.frameLayout = frameLayout;
    this.emptyState = emptyState;
    this.bottomPanel = bottomPanel;
    this.listView = listView;
    this.emptyIcon = emptyIcon;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.loadingOverlay = loadingOverlay;
  }

  /**
   * Abstract, so each concrete binding decides how a new title reaches the views. getTitle below
   * returns the title field as it stands, null if nothing has assigned it.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  /**
   * showEmpty, showList and showError have setters but no getter here. Their values can only be
   * read through the protected fields, from a subclass or the same package.
   */
  public abstract void setShowEmpty(Boolean showEmpty);

  /**
   * Unlike title, subtitle has no getter in this class.
   */
  public abstract void setSubtitle(String subtitle);

  public abstract void setShowList(Boolean showList);

  public abstract void setShowError(Boolean showError);

  /**
   * Returns the boxed value, which may be null. Unboxing it directly, as in if (getHideLoading()),
   * throws NullPointerException when it was never set.
   */
  public Boolean getHideLoading() {
    return hideLoading;
  }

  public abstract void setHideLoading(Boolean hideLoading);
}
