/*
 * Binds three nullable inputs, hideLoading, totalCount and currentCount, onto a layout holding a
 * Lottie animation view and a Material toolbar. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. totalCount sets the visibility of infoText and
 * secondaryLayout and feeds the icon and status helpers. currentCount goes with infoText to
 * bindPurchaseCount, and hideLoading goes with contentLayout to bindLoading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;
import app.shopping.helpers.ShoppingStatusBindings;

public class LoadingScreenBinding extends ShopLoadingBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots 6 to 16 come from these IDs. Slot 0 is the root, and slots 1 to 5 have no ID entry, so
     * mapBindings finds those views by their tags.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.appBarLayout, 6);
        viewIdIndex.put(R.id.toolbar, 7);
        viewIdIndex.put(R.id.divide_line, 8);
        viewIdIndex.put(R.id.top_title_content, 9);
        viewIdIndex.put(R.id.top_description_content, 10);
        viewIdIndex.put(R.id.bottom_title_content, 11);
        viewIdIndex.put(R.id.bottom_description_content, 12);
        viewIdIndex.put(R.id.btn_go_happytalk, 13);
        viewIdIndex.put(R.id.btn_go_main, 14);
        viewIdIndex.put(R.id.lottie_view, 15);
        viewIdIndex.put(R.id.whiteEffect, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.LinearLayout secondaryLayout;

    public LoadingScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdIndex));
    }
    private LoadingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the ShopLoadingBinding constructor order, not slot order: slot 12
        // (bottom_description_content) is second and slot 16 (whiteEffect) is last. Slots 0 and 4
        // stay in this class as frameRoot and secondaryLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            );
        this.infoText.setTag(null);
        this.iconImage.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.secondaryLayout = (android.widget.LinearLayout) bindings[4];
        this.secondaryLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.buttonText.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it.
        // invalidateAll runs last, after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for all inputs. Each mask tested in executeBindings (0xa, 0xc and
                // 0x9) includes it, so this rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. A value of the wrong class throws
        // ClassCastException, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.hideLoading == variableId) {
            setHideLoading((java.lang.Boolean) variable);
        }
        else if (BR.totalCount == variableId) {
            setTotalCount((java.lang.Integer) variable);
        }
        else if (BR.currentCount == variableId) {
            setCurrentCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLoading(@Nullable java.lang.Boolean HideLoading) {
        // The value is stored before bit 0x1 is set under the lock, so a pass that sees the bit
        // also sees the value. A pass that has already taken its snapshot leaves the bit for the
        // next pass.
        this.hideLoading = HideLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hideLoading);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(@Nullable java.lang.Integer TotalCount) {
        // Same order with bit 0x2. Null is allowed and later unboxes to 0.
        this.totalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalCount);
        super.requestRebind();
    }
    @Override
    public void setCurrentCount(@Nullable java.lang.Integer CurrentCount) {
        // Same order with bit 0x4.
        this.currentCount = CurrentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass marks a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = this.hideLoading;
        java.lang.Integer totalCount = this.totalCount;
        java.lang.Integer currentCount = this.currentCount;

        int totalCountInt = 0;
        boolean totalCountIsOne = false;
        int infoTextVisibility = 0;
        int secondaryLayoutVisibility = 0;
        int currentCountInt = 0;

        // 0xa is totalCount (0x2) or all inputs (0x8), and a null totalCount unboxes to 0.
        // Example: totalCount 1 makes infoText and secondaryLayout VISIBLE. A value of 0, 3 or
        // null makes infoText INVISIBLE, still taking space, and secondaryLayout GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read totalCount
                totalCountInt = androidx.databinding.ViewDataBinding.safeUnbox(totalCount);
                // read totalCount == 1
                totalCountIsOne = (totalCountInt) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(totalCountIsOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read totalCount == 1 ? 0 : 4
            infoTextVisibility = ((totalCountIsOne) ? (View.VISIBLE) : (View.INVISIBLE));
            // read totalCount == 1 ? 0 : 8
            secondaryLayoutVisibility = ((totalCountIsOne) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is currentCount (0x4) or all inputs (0x8). A null currentCount becomes 0.
        if ((dirtyFlags & 0xcL) != 0) {
                // read currentCount
                currentCountInt = androidx.databinding.ViewDataBinding.safeUnbox(currentCount);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.infoText.setVisibility(infoTextVisibility);
            // The icon and status helpers get the unboxed count, so a null totalCount reaches them
            // as 0.
            ShoppingStatusBindings.bindCrawlIcon(this.iconImage, totalCountInt);
            this.secondaryLayout.setVisibility(secondaryLayoutVisibility);
            ShoppingStatusBindings.bindCrawlStatus(this.buttonText, totalCountInt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ShoppingStatusBindings.bindPurchaseCount(this.infoText, currentCountInt);
        }
        // 0x9 is hideLoading (0x1) or all inputs (0x8). The Boolean is passed on as is, null
        // included.
        if ((dirtyFlags & 0x9L) != 0) {
            ShoppingStatusBindings.bindLoading(this.contentLayout, hideLoading);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the setters request rebinds here, because no observable fields are registered (the
        // superclass was given a count of 0).
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLoading
        flag 1 (0x2L): totalCount
        flag 2 (0x4L): currentCount
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): totalCount != 1
        flag 5 (0x20L), flag 7 (0x80L): totalCount == 1
    flag mapping end*/
}
