/*
 * Binds the views of a 27-slot screen layout to fields and keeps one included layout, the special
 * event card, in step with it. The static tables tell mapBindings which slot each view with an id
 * and the included layout fill. The private constructor hands those slots to the base class, keeps
 * the root frame and content layout itself, and links the included binding as a child. One long of
 * dirty bits is shared under the object's lock: invalidateAll and changes in the card set bits,
 * and executeBindings clears them. executeBindings sets no views of its own; its only work is
 * rebinding the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ActivityEtcBindingImpl extends ActivityEtcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, holds one include: the event card layout, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
            sIncludes.setIncludes(1, 
            new String[] {"include_etc_special_event_card"},
            new int[] {2},
            new int[] { R.layout.include_etc_special_event_card});
        // Maps each view id to its slot, filling slots 3 to 26; slots 0, 1 and 2 are the root, the
        // content layout and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.layout_smart, 6);
        sViewsWithIds.put(R.id.img_smart, 7);
        sViewsWithIds.put(R.id.layout_recently_delete, 8);
        sViewsWithIds.put(R.id.img_recently_delete, 9);
        sViewsWithIds.put(R.id.layout_notice, 10);
        sViewsWithIds.put(R.id.img_notice, 11);
        sViewsWithIds.put(R.id.layout_qna, 12);
        sViewsWithIds.put(R.id.img_qna, 13);
        sViewsWithIds.put(R.id.layout_email, 14);
        sViewsWithIds.put(R.id.img_email, 15);
        sViewsWithIds.put(R.id.layout_instagram, 16);
        sViewsWithIds.put(R.id.img_instagram, 17);
        sViewsWithIds.put(R.id.layout_etc_menu_top, 18);
        sViewsWithIds.put(R.id.layout_backup, 19);
        sViewsWithIds.put(R.id.layout_ad, 20);
        sViewsWithIds.put(R.id.layout_review, 21);
        sViewsWithIds.put(R.id.layout_etc_menu_bottom, 22);
        sViewsWithIds.put(R.id.layout_recommendation, 23);
        sViewsWithIds.put(R.id.layout_setting, 24);
        sViewsWithIds.put(R.id.layout_app_info, 25);
        sViewsWithIds.put(R.id.banner_container, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // All bits set: everything is pending until the first executeBindings.
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the 27-slot array
     * that the private constructor unpacks.
     */
    public ActivityEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the card binding is the only one, seen as
        // local field id 0 in onFieldChange. Each cast picks a slot from the tables above, so slot
        // numbers and argument order must match the base class constructor.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (ImageTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            );
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that was left on the view for binding lookup; the root frame gets the
        // same below.
        this.layoutContent.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Makes this binding the container of layoutEvent, so the card's rebind requests pass
        // through this binding.
        setContainedBinding(this.layoutEvent);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is set only by changes reported from the
                // card.
                dirtyFlags = 0x2L;
        }
        // The card is invalidated too, so one full refresh reaches its views as well.
        layoutEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the card has work of its own; a fresh
            // instance reports true until its first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the card so its observers follow the same lifecycle.
        layoutEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the card; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecialEventCard((ImageTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecialEventCard(ImageTitleBinding layoutEvent, int fieldId) {
        // Only field id 0 from the card sets bit 0x1 and returns true; other field ids leave the
        // flags alone and return false.
        if (fieldId == 0) {
            synchronized(this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits before rebinding; nothing here reads them, since this binding sets
            // no views itself.
            this.dirtyFlags = 0;
        }
        // Rebinds the card as part of this same pass.
        executeBindingsOn(layoutEvent);
    }
}
