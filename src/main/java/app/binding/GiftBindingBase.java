/*
 * Abstract holder of a screen's view references: an app bar with a collapsing toolbar and a
 * toolbar, four text views, a progress bar and a recycler view. Subclasses look the views up and
 * pass them to the constructor, which only stores them in public final fields. Callers then reach
 * the views through these fields without searching the hierarchy.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GiftBindingBase extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final android.widget.TextView giftUsable;

  @NonNull
  public final android.widget.TextView giftUsed;

  @NonNull
  public final android.widget.TextView kakaoGiftUpdate;

  @NonNull
  public final android.widget.TextView kakaoUpdateText;

  @NonNull
  public final android.widget.ProgressBar loadingData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * Parameters are sorted by field name, not by layout order. A subclass must pass each view in
   * this exact position, because swapping two arguments of the same type compiles but wires the
   * wrong views.
   */
  protected GiftBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
      android.widget.TextView giftUsable, android.widget.TextView giftUsed,
      android.widget.TextView kakaoGiftUpdate, android.widget.TextView kakaoUpdateText,
      android.widget.ProgressBar loadingData,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.giftUsable = giftUsable;
    this.giftUsed = giftUsed;
    this.kakaoGiftUpdate = kakaoGiftUpdate;
    this.kakaoUpdateText = kakaoUpdateText;
    this.loadingData = loadingData;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
