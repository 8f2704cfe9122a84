/*
 * Concrete binding for the gift settings layout. The public constructor maps the view tree into an
 * eight-slot array, and the private one hands slots 3 to 7 to the base while keeping slots 0 to 2.
 * invalidateAll then schedules the first bind, in which executeBindings writes the COUPON and
 * DELIVER titles into two private text views. The dirtyFlags field, guarded by synchronized(this),
 * links invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.shopping.R;
import com.melmero.shopping.presentation.ShopDiaryKakaoGiftSettingActivity;

import com.melmero.smartparcel.db.BR;

public class GiftSettingLayoutBinding extends GiftSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final TextView couponTermsText;

  @NonNull
  private final TextView deliverTermsText;

  private long dirtyFlags = -1;

  static {
    includes = null;
    // Slots 0 to 2 are absent from this table; they hold the FrameLayout root and the two title
    // views that executeBindings writes.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBarLayout, 3);
    viewIds.put(R.id.collapsing_toolbar_layout, 4);
    viewIds.put(R.id.toolbar, 5);
    viewIds.put(R.id.coupon_terms, 6);
    viewIds.put(R.id.deliver_terms, 7);
  }

  public GiftSettingLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private GiftSettingLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: for example,
    // couponTerms comes from slot 6 while toolbar comes from slot 5.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (CollapsingToolbarLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (MaterialToolbar) bindings[5]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.couponTermsText = (TextView) bindings[1];
    this.couponTermsText.setTag(null);
    this.deliverTermsText = (TextView) bindings[2];
    this.deliverTermsText.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the titles appear without any caller action.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs; 0x2 is the only bit executeBindings tests, so this one value
      // covers a full rebind.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so an invalidation arriving mid-bind sets
      // fresh bits and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String couponTitle = null;
    String deliverTitle = null;
    // the titles are constants, so they are only bound on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {
      couponTitle = ShopDiaryKakaoGiftSettingActivity.GiftType.COUPON.getTitle();
      deliverTitle = ShopDiaryKakaoGiftSettingActivity.GiftType.DELIVER.getTitle();
    }
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.couponTermsText, couponTitle);
      TextViewBindingAdapter.setText(this.deliverTermsText, deliverTitle);
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.giftType == variableId) {
      setGiftType((ShopDiaryKakaoGiftSettingActivity.GiftType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * This only stores the value. No dirty bit is set and no rebind is requested, so the bound text
   * does not change.
   */
  public void setGiftType(@Nullable ShopDiaryKakaoGiftSettingActivity.GiftType giftType) {
    this.giftType = giftType;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
