/*
 * Updates views from two inputs, hideLoading and pageCount, using a bitmask of dirty flags. Each
 * setter stores its value in an inherited field, sets its own bit under the instance lock (0x1 or
 * 0x2), notifies its property id and requests a rebind. invalidateAll sets 0x8 instead, which
 * stands for every input. executeBindings copies and clears the mask, recomputes only the values
 * whose bits are set, and then applies them. hideLoading enables or disables four views and is
 * passed to ShoppingStatusBindings.bindLoading, while pageCount picks which of three containers
 * are visible.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shopping.helpers.ShoppingStatusBindings;

import com.melmero.smartparcel.R;

public class PointHomeBinding extends AbstractAuthPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsById = new android.util.SparseIntArray();
    static {
        sViewsById.put(R.id.top_scroll, 9);
        sViewsById.put(R.id.layout_promotion, 10);
        sViewsById.put(R.id.view_emoney, 11);
        sViewsById.put(R.id.layout_emoney, 12);
        sViewsById.put(R.id.txt_emoney, 13);
        sViewsById.put(R.id.txt_point, 14);
        sViewsById.put(R.id.txt_go_store, 15);
        sViewsById.put(R.id.lottie_view, 16);
        sViewsById.put(R.id.whiteEffect, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PointHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsById));
    }
    private PointHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are not passed in index
        // order. Each cast fails if the layout holds a different view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            );
        // The tags of seven inherited views and of the root are cleared before setRootTag attaches
        // this binding to root.
        this.submitButton.setTag(null);
        this.infoLayout.setTag(null);
        this.formLayout.setTag(null);
        this.bottomFrame.setTag(null);
        this.footerLayout.setTag(null);
        this.listView.setTag(null);
        this.historyList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone satisfies both the 0x9 and the 0xa tests
                // in executeBindings, so the next pass refreshes every bound view.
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
        boolean variableSet = true;
        // Dispatches on the property id; 23 and 62 match the ids the setters notify. A value of
        // the wrong type throws ClassCastException at the cast, and an unknown id returns false.
        if (23 == variableId) {
            setHideLoading((Boolean) variable);
        }
        else if (62 == variableId) {
            setPageCount((Integer) variable);
        }
        else if (18 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value in the inherited searchText field. No bit is set, no rebind is
     * requested, and executeBindings does not read it.
     */
    public void setTitle(@Nullable String Title) {
        this.searchText = Title;
    }
    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        this.hideLoading = HideLoading;
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPageCount(@Nullable Integer PageCount) {
        this.pageCount = PageCount;
        // Bit 0x2 marks pageCount; together with 0x8 it forms the 0xa mask.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing happen together under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = this.hideLoading;
        java.lang.Integer pageCount = this.pageCount;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideLoading = false;
        int pageCountInt1VisibleGone = 0;
        int pageCountInt0GoneVisible = 0;
        int pageCountInt2VisibleGone = 0;

        // 0x9 is hideLoading's bit 0x1 or the full-refresh bit 0x8. safeUnbox turns null into
        // false, so an unset hideLoading leaves the four views below disabled.
        if ((dirtyFlags & 0x9L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLoading)
                androidxDatabindingViewDataBindingSafeUnboxHideLoading = androidx.databinding.ViewDataBinding.safeUnbox(hideLoading);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xa is pageCount's bit 0x2 or 0x8. A null pageCount unboxes to 0 and is handled as zero
        // pages.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(pageCount)
                int androidxDatabindingViewDataBindingSafeUnboxPageCount = androidx.databinding.ViewDataBinding.safeUnbox(pageCount);
                // read pageCount == 1
                boolean pageCountInt1 = androidxDatabindingViewDataBindingSafeUnboxPageCount == 1;
                // read pageCount == 0
                boolean pageCountInt0 = androidxDatabindingViewDataBindingSafeUnboxPageCount == 0;
                // read pageCount == 2
                boolean pageCountInt2 = androidxDatabindingViewDataBindingSafeUnboxPageCount == 2;
            if((dirtyFlags & 0xaL) != 0) {
                if(pageCountInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(pageCountInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(pageCountInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read pageCount == 1 ? View.VISIBLE : View.GONE
                pageCountInt1VisibleGone = pageCountInt1 ? View.VISIBLE : View.GONE;
                // read pageCount == 0 ? View.GONE : View.VISIBLE
                pageCountInt0GoneVisible = pageCountInt0 ? View.GONE : View.VISIBLE;
                // read pageCount == 2 ? View.VISIBLE : View.GONE
                pageCountInt2VisibleGone = pageCountInt2 ? View.VISIBLE : View.GONE;
        }
        // Values are applied only after all computing is done. A local keeps its default (false or
        // 0) when its block was skipped, but the matching apply block is then skipped too.
        if ((dirtyFlags & 0x9L) != 0) {

                submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHideLoading);
                footerLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHideLoading);
                listView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHideLoading);
                historyList.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHideLoading);
                // bindLoading receives the boxed value, so a null reaches it unchanged rather than
                // as false.
                ShoppingStatusBindings.bindLoading(emptyLayout, hideLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Examples for infoLayout, formLayout and bottomFrame: pageCount 2 gives VISIBLE,
                // GONE, VISIBLE; 1 gives GONE, VISIBLE, VISIBLE; 0 or null gives GONE for all
                // three; any other count, such as 5, shows only bottomFrame.
                infoLayout.setVisibility(pageCountInt2VisibleGone);
                formLayout.setVisibility(pageCountInt1VisibleGone);
                bottomFrame.setVisibility(pageCountInt0GoneVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
