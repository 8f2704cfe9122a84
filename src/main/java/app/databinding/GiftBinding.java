/*
 * Maps a 15-slot layout onto its base class fields and binds one Boolean, showGift, that switches
 * between two panels. setVariable routes variable id 30 to setShowGift, which stores the value,
 * sets dirty bit 0x1, notifies listeners and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the object's lock. If either bit is
 * set, it shows layoutBody and hides layoutGiftPanel when showGift is true, or the reverse when it
 * is false or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class GiftBinding extends CalendarDayListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 14 are found by these ids; slots 0 to 2 have no entry here and are taken up
        // by the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.img_refresh, 4);
        sViewsWithIds.put(R.id.txt_top, 5);
        sViewsWithIds.put(R.id.txt_bottom, 6);
        sViewsWithIds.put(R.id.txt_update, 7);
        sViewsWithIds.put(R.id.layout_kakao_number, 8);
        sViewsWithIds.put(R.id.layout_receive_gift, 9);
        sViewsWithIds.put(R.id.txt_receive_title, 10);
        sViewsWithIds.put(R.id.txt_receive_number, 11);
        sViewsWithIds.put(R.id.layout_send_gift, 12);
        sViewsWithIds.put(R.id.txt_send_title, 13);
        sViewsWithIds.put(R.id.txt_send_number, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutGiftPanel;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    // All bits set: everything is pending until the first executeBindings.
    private long dirtyFlags = 0xffffffffffffffffL;

    public GiftBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; showGift is a plain field, so its changes reach this binding
        // only through setShowGift.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The gift panel and the root are kept as private fields here, while layoutBody is a base
        // class field.
        this.layoutGiftPanel = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutGiftPanel.setTag(null);
        this.layoutBody.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; if showGift is still null at the first pass, the body
        // ends up hidden and the gift panel shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the showGift bit; executeBindings acts on
                // either.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only variable id accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setShowGift((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowGift(@Nullable java.lang.Boolean ShowGift) {
        // Stores the value before marking dirty, so the next pass reads the new value.
        this.showGift = ShowGift;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 30 changed; requestRebind then
        // schedules the view update rather than applying it here.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // showGift is not observed, so field changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setShowGift arriving mid-pass sets them
        // again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int myLayoutWidgetHardGiftVisibleInvisibleGone = 0;
        java.lang.Boolean showGift = this.showGift;
        int layoutWidgetHardGiftGoneVisibleGone = 0;

        // Mask 0x3 covers both bits: either a full refresh or a showGift change recomputes the two
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            // null counts as false
            boolean showGiftValue = ViewDataBinding.safeUnbox(showGift);
            // True gives the body VISIBLE and the panel GONE; false or null gives the body GONE
            // and the panel VISIBLE, so exactly one of the two is shown.
            layoutWidgetHardGiftGoneVisibleGone = (showGiftValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            myLayoutWidgetHardGiftVisibleInvisibleGone = (showGiftValue) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Applied only when a bit is set; a pass with no bits leaves both views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutBody.setVisibility(layoutWidgetHardGiftGoneVisibleGone);
            this.layoutGiftPanel.setVisibility(myLayoutWidgetHardGiftVisibleInvisibleGone);
        }
    }
}
