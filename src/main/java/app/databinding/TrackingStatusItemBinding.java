/*
 * Binds a row where two inputs control visibility: loading shows or hides titleText, and expanded
 * shows or hides subtitleText. setLoading and setExpanded store the value, set bit 0x4 or 0x1
 * under the lock, notify and request a rebind. invalidateAll sets 0x20 to refresh both views. The
 * notice text, tracking detail and status text setters only store their value. executeBindings
 * copies and clears the mask, computes a visibility for each changed input, and then applies it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.smartparcel.R;

public class TrackingStatusItemBinding extends AbstractTrackingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 3 to 9 of the ten-slot array; slots 0 to 2 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsById = new android.util.SparseIntArray();
    static {
        sViewsById.put(R.id.guideline, 3);
        sViewsById.put(R.id.layout_contents, 4);
        sViewsById.put(R.id.time_txt, 5);
        sViewsById.put(R.id.status_txt, 6);
        sViewsById.put(R.id.location_txt, 7);
        sViewsById.put(R.id.detail_btn, 8);
        sViewsById.put(R.id.view, 9);
    }

    public TrackingStatusItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsById));
    }
    private TrackingStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1, both TextViews, come first because arguments follow the superclass's
        // parameter order. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            );
        // Three inherited views lose their tags before setRootTag records this binding on root.
        // invalidateAll then forces a full first pass.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to both the 0x21 and the 0x24 masks, so this one bit refreshes both
                // visibilities.
                mDirtyFlags = 0x20L;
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
        // Ids 28 and 37 match what setLoading and setExpanded notify. A value of the wrong type
        // throws ClassCastException at the cast, and an unknown id returns false.
        if (28 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (37 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (12 == variableId) {
            setNoticeText((String) variable);
        }
        else if (15 == variableId) {
            setTrackingDetail((com.melmero.commons.resolver.model.TrackingDetail) variable);
        }
        else if (45 == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Bit 0x1 marks expanded; this is the same lock executeBindings holds while it reads
            // and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setNoticeText(@Nullable String NoticeText) {
        this.noticeText = NoticeText;
    }
    @Override
    public void setTrackingDetail(@Nullable TrackingDetail TrackingDetail) {
        // Stores only, like setNoticeText; the model is not read during a binding pass.
        this.trackingDetail = TrackingDetail;
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.statusText = StatusText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running meanwhile
            // marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        int androidxDatabindingViewDataBindingSafeUnboxExpandedInt8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingInt8 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        java.lang.Boolean loading = this.loading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

        // Runs when expanded changed or on a full refresh. A null expanded skips the unbox and
        // leaves the flag false, giving GONE for subtitleText; true gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {



                if (expanded != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
                    androidxDatabindingViewDataBindingSafeUnboxExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(expanded) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxExpandedInt8 = androidxDatabindingViewDataBindingSafeUnboxExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same rule applies to loading: null or false gives GONE for titleText, and true gives
        // VISIBLE. Example: setLoading(true) alone sets 0x4, so only this block and titleText's
        // update run.
        if ((dirtyFlags & 0x24L) != 0) {



                if (loading != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                    androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingInt8 = androidxDatabindingViewDataBindingSafeUnboxLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingInt8);
        }
        // Each view is updated only when its own input was dirty, so changing loading never
        // touches subtitleText.
        if ((dirtyFlags & 0x21L) != 0) {

            this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpandedInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
