/*
 * Binds tracking detail data to a delivery detail panel that has several root views, filling the
 * fields of the PromotionBinding base. The setters for the tracking detail, detail text, slide
 * value and fade value each store the value, set a dirty bit, notify observers and request a
 * rebind; the listener and promotion setters only store their value. executeBindings takes and
 * clears the dirty bits, then updates only the views whose inputs changed. Empty phone numbers,
 * and deliverer names that are empty or the text "null", fall back to string resources.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melmero.smartparcel.R;
import com.melmero.smartparcel.util.BindingUtils;

public class TrackingDetailBindingImpl extends PromotionBinding  {
    
    
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expression take slots 10 to 15 by id. Slots 0 to 9 are the
     * expression-bound views that mapBindings finds by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_tracking_promotion, 10);
        sViewsWithIds.put(R.id.adLayout, 11);
        sViewsWithIds.put(R.id.layoutTrackingDetailDeliver, 12);
        sViewsWithIds.put(R.id.detailPb, 13);
        sViewsWithIds.put(R.id.btn_tracking_info2, 14);
        sViewsWithIds.put(R.id.btn_tracking_detail_close, 15);
    }

    public TrackingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private TrackingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the base as its root view. The arguments follow the base
        // constructor's order: for example, the first argument is slot 11 (adLayout) and the fifth
        // is slot 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the ten expression-bound views now that mapBindings has found
        // them.
        this.detailRoot.setTag(null);
        this.infoLayout.setTag(null);
        this.telno2EmptyImage.setTag(null);
        this.manPicImage.setTag(null);
        this.slideLayout.setTag(null);
        this.manNameView.setTag(null);
        this.detailView.setTag(null);
        this.telnoView.setTag(null);
        this.telno2View.setTag(null);
        this.whereView.setTag(null);
        // Tags every root, not just the first, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in each of the masks 0x43, 0x41, 0x60 and 0x48, so the next
                // pass rebinds every view.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter. An unknown id returns false and stores
        // nothing.
        if (38 == variableId) {
            setTrackingDetail((com.melmero.commons.resolver.model.TrackingDetail) variable);
        }
        else if (45 == variableId) {
            setDetailText((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setListener((com.melmero.smartparcel.ui.TrackingViewModel) variable);
        }
        else if (6 == variableId) {
            setSlideValue((java.lang.Integer) variable);
        }
        else if (56 == variableId) {
            setPromotion((com.melmero.smartparcel.model.TrackingPromotionInfo) variable);
        }
        else if (16 == variableId) {
            setFadeValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackingDetail(com.melmero.commons.resolver.model.TrackingDetail TrackingDetail) {
        this.mTrackingDetail = TrackingDetail;
        synchronized(this) {
            // OR-ing keeps bits from other setters that have not been bound yet. The lock matches
            // executeBindings, which reads and clears the bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setDetailText(java.lang.String DetailText) {
        this.mDetailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setListener(com.melmero.smartparcel.ui.TrackingViewModel Listener) {
        // Only stored: executeBindings never reads mListener, so no dirty bit or rebind follows.
        this.mListener = Listener;
    }
    public void setSlideValue(java.lang.Integer SlideValue) {
        this.mSlideValue = SlideValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPromotion(com.melmero.smartparcel.model.TrackingPromotionInfo Promotion) {
        // Stored without a rebind because nothing in executeBindings reads it.
        this.mPromotion = Promotion;
    }
    public void setFadeValue(java.lang.Integer FadeValue) {
        this.mFadeValue = FadeValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter running on another thread
        // during the pass marks a fresh bit instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmero.commons.resolver.model.TrackingDetail trackingDetail = mTrackingDetail;
        java.lang.String detailText = mDetailText;
        java.lang.Integer slideValue = mSlideValue;
        java.lang.Integer fadeValue = mFadeValue;
        java.lang.String trackingDetailWhere = null;
        java.lang.String trackingDetailTelno = null;
        java.lang.String trackingDetailTelno2 = null;
        java.lang.String trackingDetailManName = null;
        java.lang.String trackingDetailManPic = null;
        boolean isEmptyTrackingDetailTelno = false;
        boolean isEmptyTrackingDetailTelno2 = false;
        boolean isEmptyTrackingDetailManName = false;
        boolean manNameEqualsNullText = false;
        boolean showDeliverDefault = false;
        int telno2EmptyImageVisibility = 0;
        java.lang.String telnoText = null;
        java.lang.String telno2Text = null;
        java.lang.String manNameText = null;

        if ((dirtyFlags & 0x43L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // A null tracking detail leaves every string null. All three emptiness checks
                // below then pass: the phone and name views show their default resources and the
                // place text is cleared.
                if (trackingDetail != null) {
                    trackingDetailWhere = trackingDetail.getWhere();
                    trackingDetailTelno = trackingDetail.getTelno();
                    trackingDetailTelno2 = trackingDetail.getTelno2();
                    trackingDetailManName = trackingDetail.getManName();
                    trackingDetailManPic = trackingDetail.getManPic();
                }

                isEmptyTrackingDetailTelno = TextUtils.isEmpty(trackingDetailTelno);
                isEmptyTrackingDetailTelno2 = TextUtils.isEmpty(trackingDetailTelno2);
                isEmptyTrackingDetailManName = TextUtils.isEmpty(trackingDetailManName);
                // Records local branch bits. 0x2000 marks a non-empty deliverer name and gates the
                // "null" comparison below.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isEmptyTrackingDetailTelno) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isEmptyTrackingDetailTelno2) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isEmptyTrackingDetailManName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // telno2EmptyImage is VISIBLE only when the second number is empty; any non-empty
                // value gives GONE.
                telno2EmptyImageVisibility = isEmptyTrackingDetailTelno2 ? View.VISIBLE : View.GONE;
            }
        }
        // a deliverer name written as the text "null" counts as missing
        if ((dirtyFlags & 0x2000L) != 0) {
            // The 0x2000 bit is set only when the name is non-empty, so an empty name skips this
            // comparison and it stays false.
            manNameEqualsNullText = TextUtils.equals("null", trackingDetailManName);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // An empty number falls back to tracking_detail_telno_default, read from that view's
            // own resources.
            telnoText = isEmptyTrackingDetailTelno ? this.telnoView.getResources().getString(R.string.tracking_detail_telno_default) : trackingDetailTelno;
            telno2Text = isEmptyTrackingDetailTelno2 ? this.telno2View.getResources().getString(R.string.tracking_detail_telno_default) : trackingDetailTelno2;
            // Worked example: the name "" gives true at once. The name "null" is non-empty, so it
            // sets 0x2000, compares equal and also gives true. Any other text gives false and is
            // shown as it is.
            showDeliverDefault = isEmptyTrackingDetailManName ? true : manNameEqualsNullText;
            if ((dirtyFlags & 0x41L) != 0) {
                if (showDeliverDefault) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // When showDeliverDefault is true, the name view shows tracking_detail_deliver instead
            // of the raw value.
            manNameText = showDeliverDefault ? this.manNameView.getResources().getString(R.string.tracking_detail_deliver) : trackingDetailManName;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // Runs when fadeValue changed or on invalidate-all; a null fadeValue is passed along
            // unchanged.
            BindingUtils.setFadeAnim(this.detailRoot, fadeValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.telno2EmptyImage.setVisibility(telno2EmptyImageVisibility);
            // The picture value is passed as it is, together with the
            // bg_person_place_holder_circle drawable for setDetailImg to use.
            BindingUtils.setDetailImg(this.manPicImage, trackingDetailManPic,
                    AppCompatResources.getDrawable(this.manPicImage.getContext(), R.drawable.bg_person_place_holder_circle));
            TextViewBindingAdapter.setText(this.manNameView, manNameText);
            TextViewBindingAdapter.setText(this.telnoView, telnoText);
            TextViewBindingAdapter.setText(this.telno2View, telno2Text);
            // The place text gets no default, so an empty or null value clears the view.
            TextViewBindingAdapter.setText(this.whereView, trackingDetailWhere);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on a slideValue change (0x8) or on invalidate-all.
            BindingUtils.setSlideAnim(this.slideLayout, slideValue);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Runs when either the tracking detail or the detail text changed, since setDetail
            // uses both. A change to detailText alone skips all the string work above and reaches
            // only this call.
            BindingUtils.setDetail(this.detailView, trackingDetail, detailText);
        }
    }
    // dirty flag
    // 0x1: trackingDetail, 0x2: detailText, 0x8: slideValue, 0x20: fadeValue, 0x40: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
