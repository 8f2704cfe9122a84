/*
 * Turns the isHanjin and step variables into the look of a row of step circles, connecting views
 * and images in include_reserve_process_step. Each setter stores its value, sets a dirty bit (0x1
 * isHanjin, 0x2 step, 0x4 everything) under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and recomputes only what they cover.
 * Inside it, each comparison on step adds further bits recording which branch was taken, and a
 * colour or drawable is loaded only when a bit for a branch that uses it is set. The isHanjin part
 * sets the labels of step3 and step4 and whether mboundView4 and mboundView14 show.
 */
package com.melmero.parcelrequest.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class IncludeReserveProcessStepBindingImpl extends IncludeReserveProcessStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 15 of the bindings array is filled by looking up the layout_circle id; slots 0 to
        // 14 hold the views that take binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_circle, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public IncludeReserveProcessStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 read below;
        // sIncludes is null because no included bindings are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeReserveProcessStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it; layoutCircle, which
        // takes no expressions, is not cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.step1.setTag(null);
        this.step2.setTag(null);
        this.step3.setTag(null);
        this.step4.setTag(null);
        this.step4Line.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings pass runs both the isHanjin and the step
        // sections before any setter is called; with both variables still null, safeUnbox yields
        // false and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 lies in both the 0x5 and 0x6 masks, so on
                // its own it forces every view update and any pending 0x1 or 0x2 bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings copies the field and resets it
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id changes nothing and returns false.
        if (BR.isHanjin == variableId) {
            setIsHanjin((Boolean) variable);
        }
        else if (BR.step == variableId) {
            setStep((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHanjin(@Nullable Boolean IsHanjin) {
        this.mIsHanjin = IsHanjin;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear
            // mDirtyFlags, so a change made while a rebind runs is kept for the next pass instead
            // of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isHanjin);
        // notifyPropertyChanged informs observers of this binding; requestRebind only schedules
        // executeBindings, so the views keep showing the old value until it runs.
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a field change never
        // leads to a rebind through here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; after this only the local copy is read and extended
            // with branch bits, so setters called meanwhile set fresh bits in mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHanjin = mIsHanjin;
        java.lang.Integer step = mStep;
        java.lang.String step3StringToString = null;
        java.lang.String step4StringToString = null;
        int isHanjinVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isHanjin into false, so an unset flag gives step3 the text 2
            // and step4 the text 3 and hides mboundView4 and mboundView14.
            boolean isHanjinUnboxed = ViewDataBinding.safeUnbox(isHanjin);
            if (isHanjinUnboxed) {
                dirtyFlags |= 0x40L | 0x1000L | 0x40000000000000L;
            }
            else {
                dirtyFlags |= 0x20L | 0x800L | 0x20000000000000L;
            }

            // read isHanjin ? View.VISIBLE : View.GONE
            isHanjinVisibility = isHanjinUnboxed ? View.VISIBLE : View.GONE;
            // read isHanjin ? Integer.toString(3) : Integer.toString(2)
            step3StringToString = isHanjinUnboxed ? Integer.toString(3) : Integer.toString(2);
            // read isHanjin ? Integer.toString(4) : Integer.toString(3)
            step4StringToString = isHanjinUnboxed ? Integer.toString(4) : Integer.toString(3);
        }

        int stepValue;
        boolean stepAtMost3;
        boolean stepBelow3;
        boolean stepIs1;
        boolean stepIs5;
        boolean stepAtMost4;
        boolean stepBelow2;
        boolean stepAtMost2;
        boolean stepBelow4;
        int mboundView7Visibility;
        int mboundView10Visibility;
        int mboundView3Visibility;
        int mboundView13Visibility;
        // Mask 0x6 matches a step change (0x2) or a full rebind (0x4); the eight comparisons split
        // the step range so each later resource is loaded only for branches that need it.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null step unboxes to 0, below every threshold: steps 2 to 4 and mboundView14 take
            // the gray process style, step1 gets a white circle, and of the images only
            // mboundView3 shows.
            stepValue = ViewDataBinding.safeUnbox(step);
            stepAtMost3 = stepValue <= 3;
            stepBelow3 = stepValue < 3;
            stepIs1 = stepValue == 1;
            stepIs5 = stepValue == 5;
            stepAtMost4 = stepValue <= 4;
            stepBelow2 = stepValue < 2;
            stepAtMost2 = stepValue <= 2;
            stepBelow4 = stepValue < 4;

            // Each test adds one bit per consumer for its true branch or matching bits for its
            // false branch; step 3, for example, sets 0x4000000000 (at most 3) and 0x200000000
            // (not below 3), which later load circleColor and compute stepIs3.
            if (stepAtMost3) {
                dirtyFlags |= 0x4000000000L | 0x100000000000L;
            }
            else {
                dirtyFlags |= 0x2000000000L | 0x80000000000L;
            }
            if (stepBelow3) {
                dirtyFlags |= 0x400000000L | 0x100000000000000L;
            }
            else {
                dirtyFlags |= 0x200000000L | 0x80000000000000L;
            }
            if (stepIs1) {
                dirtyFlags |= 0x100L | 0x40000L | 0x1000000000L | 0x400000000000L;
            }
            else {
                dirtyFlags |= 0x80L | 0x20000L | 0x800000000L | 0x200000000000L;
            }
            if (stepIs5) {
                dirtyFlags |= 0x100000L | 0x4000000L;
            }
            else {
                dirtyFlags |= 0x80000L | 0x2000000L;
            }
            if (stepAtMost4) {
                dirtyFlags |= 0x40000000L | 0x10000000000L;
            }
            else {
                dirtyFlags |= 0x20000000L | 0x8000000000L;
            }
            if (stepBelow2) {
                dirtyFlags |= 0x400L | 0x1000000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x800000L;
            }
            if (stepAtMost2) {
                dirtyFlags |= 0x100000000L | 0x10000000000000L;
            }
            else {
                dirtyFlags |= 0x80000000L | 0x8000000000000L;
            }
            if (stepBelow4) {
                dirtyFlags |= 0x4000L | 0x10000L;
            }
            else {
                dirtyFlags |= 0x2000L | 0x8000L;
            }

            // mboundView3 is gone only at step 1; mboundView7, mboundView10 and mboundView13 show
            // once step exceeds 2, 3 and 4, so step 3 shows mboundView3 and mboundView7 and hides
            // the other two.
            mboundView7Visibility = stepAtMost2 ? View.GONE : View.VISIBLE;
            mboundView10Visibility = stepAtMost3 ? View.GONE : View.VISIBLE;
            mboundView3Visibility = stepIs1 ? View.GONE : View.VISIBLE;
            mboundView13Visibility = stepAtMost4 ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults never reach a view: each write that reads them sits under the same
            // 0x6 test or behind branch bits set only in the block above.
            stepValue = 0;
            stepAtMost3 = false;
            stepBelow3 = false;
            stepIs1 = false;
            stepIs5 = false;
            stepAtMost4 = false;
            stepBelow2 = false;
            stepAtMost2 = false;
            stepBelow4 = false;
            mboundView7Visibility = 0;
            mboundView10Visibility = 0;
            mboundView3Visibility = 0;
            mboundView13Visibility = 0;
        }

        int transparentColor = 0;
        // 0x80 is set when step is not 1, the only case in which step1 uses the transparent text
        // colour.
        if ((dirtyFlags & 0x80L) != 0) {
            transparentColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_00000000);
        }
        Drawable processCircleDrawable = null;
        // Combined mask of the four branches that use bg_process_circle: step below 4, step not 5,
        // step below 2 and step below 3.
        if ((dirtyFlags & 0x100000001084000L) != 0) {
            processCircleDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_process_circle);
        }
        Drawable keycolorCircleDrawable = null;
        // Loaded when step is 1 or 5, for step1 or mboundView14; steps 2 to 4 load it again
        // further down from their own bits.
        if ((dirtyFlags & 0x140000L) != 0) {
            keycolorCircleDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_circle_keycolor);
        }
        int grayTextColor = 0;
        // Gray text is needed by mboundView14 when step is not 5, and by each of step2 to step4
        // while step is below that step's number.
        if ((dirtyFlags & 0x402010400L) != 0) {
            grayTextColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_757575_reserve_process_txt);
        }
        boolean stepIs4 = false;
        // stepIs4 is only evaluated when step is 4 or more, since 0x2000 and 0x8000 come from
        // stepBelow4 being false; below 4, step4 takes the gray style instead.
        if ((dirtyFlags & 0xa000L) != 0) {
            stepIs4 = stepValue == 4;
            if ((dirtyFlags & 0x2000L) != 0) {
                // These second-round bits pick the step4 background and text colour resources
                // loaded after the 0x6 block.
                dirtyFlags |= stepIs4 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= stepIs4 ? 0x4000000000000L : 0x2000000000000L;
            }
        }
        int whiteTextColor = 0;
        if ((dirtyFlags & 0x4000100L) != 0) {
            whiteTextColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_ffffff_reserve_process_txt);
        }
        int circleColor = 0;
        // circleColor serves the true side of stepAtMost4, stepAtMost3, stepAtMost2 and stepIs1
        // for the line backgrounds; keyColor below serves their false sides.
        if ((dirtyFlags & 0x5140000000L) != 0) {
            circleColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_ffffff_reserve_process_circle);
        }
        int keyColor = 0;
        if ((dirtyFlags & 0x28a0000000L) != 0) {
            keyColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_keycolor);
        }
        boolean stepIs3 = false;
        // As with stepIs4, only evaluated when step is 3 or more; at step 3 it is true and sets
        // 0x400000 and 0x40000000000, selecting keycolorCircleDrawable and whiteTextColor for
        // step3.
        if ((dirtyFlags & 0x80000200000000L) != 0) {
            stepIs3 = stepValue == 3;
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                dirtyFlags |= stepIs3 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= stepIs3 ? 0x40000000000L : 0x20000000000L;
            }
        }
        Drawable whiteCircleDrawable = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            whiteCircleDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_circle_ffffff);
        }
        boolean stepIs2 = false;
        // Evaluated when step is 2 or more; at step 3 it is false and sets 0x8000000 and
        // 0x800000000000, giving step2 a white circle and transparent text.
        if ((dirtyFlags & 0x800200L) != 0) {
            stepIs2 = stepValue == 2;
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= stepIs2 ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= stepIs2 ? 0x1000000000000L : 0x800000000000L;
            }
        }

        int step1TextColor = 0;
        int mboundView14TextColor = 0;
        int step4LineColor = 0;
        int mboundView5Color = 0;
        int mboundView1Color = 0;
        int mboundView8Color = 0;
        Drawable step1Background = null;
        Drawable mboundView14Background = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // step1 has no gray state: key colour circle with white text at step 1, and a white
            // circle with transparent text at any other value, including 0.
            step1TextColor = stepIs1 ? whiteTextColor : transparentColor;
            step1Background = stepIs1 ? keycolorCircleDrawable : whiteCircleDrawable;
            // mboundView14 uses the same drawables as the step circles: key colour with white text
            // at step 5, the gray process style at every other value.
            mboundView14Background = stepIs5 ? keycolorCircleDrawable : processCircleDrawable;
            mboundView14TextColor = stepIs5 ? whiteTextColor : grayTextColor;
            // Each connecting view takes the key colour past its threshold: step4Line above 4,
            // mboundView8 above 3, mboundView5 above 2, and mboundView1 whenever step is not 1;
            // step 3 colours mboundView1 and mboundView5 only.
            step4LineColor = stepAtMost4 ? circleColor : keyColor;
            mboundView5Color = stepAtMost2 ? circleColor : keyColor;
            mboundView1Color = stepIs1 ? circleColor : keyColor;
            mboundView8Color = stepAtMost3 ? circleColor : keyColor;
        }

        // resources needed only by the branches selected above
        if ((dirtyFlags & 0x2820000000000L) != 0) {
            // Second loading pass for the bits set by the stepIs2, stepIs3 and stepIs4 tests; a
            // resource already loaded above is fetched again when one of its late bits is set.
            transparentColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_00000000);
        }
        if ((dirtyFlags & 0x10400010L) != 0) {
            keycolorCircleDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_circle_keycolor);
        }
        if ((dirtyFlags & 0x5040000000000L) != 0) {
            whiteTextColor = ContextCompat.getColor(getRoot().getContext(), com.melmero.commonlibrary.R.color.color_dark_ffffff_reserve_process_txt);
        }
        if ((dirtyFlags & 0x8200008L) != 0) {
            whiteCircleDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_circle_ffffff);
        }

        // A step whose branch bit is unset gets null or 0 here; that happens only while step is
        // below the circle's number, and the 0x6 block below then replaces it with the gray style.
        Drawable step4Background = ((dirtyFlags & 0x2000L) != 0) ? (stepIs4 ? keycolorCircleDrawable : whiteCircleDrawable) : null;
        Drawable step3Background = ((dirtyFlags & 0x80000000000000L) != 0) ? (stepIs3 ? keycolorCircleDrawable : whiteCircleDrawable) : null;
        Drawable step2Background = ((dirtyFlags & 0x800000L) != 0) ? (stepIs2 ? keycolorCircleDrawable : whiteCircleDrawable) : null;
        int step3TextColor = ((dirtyFlags & 0x200000000L) != 0) ? (stepIs3 ? whiteTextColor : transparentColor) : 0;
        int step2TextColor = ((dirtyFlags & 0x200L) != 0) ? (stepIs2 ? whiteTextColor : transparentColor) : 0;
        int step4TextColor = ((dirtyFlags & 0x8000L) != 0) ? (stepIs4 ? whiteTextColor : transparentColor) : 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // steps not reached yet use the gray process style
            if (stepBelow2) {
                // At step 1 all of step2 to step4 enter these branches; at step 3 only step4 does.
                step2TextColor = grayTextColor;
                step2Background = processCircleDrawable;
            }
            if (stepBelow4) {
                step4Background = processCircleDrawable;
                step4TextColor = grayTextColor;
            }
            if (stepBelow3) {
                step3Background = processCircleDrawable;
                step3TextColor = grayTextColor;
            }
        }
        else {
            // Without a step change these stay empty, and the write block below is skipped under
            // the same mask, so the nulls never reach the views.
            step2Background = null;
            step3Background = null;
            step4TextColor = 0;
            step4Background = null;
            step3TextColor = 0;
            step2TextColor = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Colour ints are wrapped as ColorDrawable backgrounds by
            // Converters.convertColorToDrawable before being set.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView14.setTextColor(mboundView14TextColor);
            ViewBindingAdapter.setBackground(this.mboundView14, mboundView14Background);
            this.mboundView3.setVisibility(mboundView3Visibility);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Color));
            this.mboundView7.setVisibility(mboundView7Visibility);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8Color));
            ViewBindingAdapter.setBackground(this.step1, step1Background);
            this.step1.setTextColor(step1TextColor);
            this.step2.setTextColor(step2TextColor);
            ViewBindingAdapter.setBackground(this.step2, step2Background);
            this.step3.setTextColor(step3TextColor);
            ViewBindingAdapter.setBackground(this.step3, step3Background);
            this.step4.setTextColor(step4TextColor);
            ViewBindingAdapter.setBackground(this.step4, step4Background);
            ViewBindingAdapter.setBackground(this.step4Line, Converters.convertColorToDrawable(step4LineColor));
        }
        // Runs on an isHanjin change or a full rebind, apart from the step section, so toggling
        // isHanjin alone never touches colours or backgrounds.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView14.setVisibility(isHanjinVisibility);
            this.mboundView4.setVisibility(isHanjinVisibility);
            // With isHanjin true step3 shows 3 and step4 shows 4; otherwise they show 2 and 3.
            TextViewBindingAdapter.setText(this.step3, step3StringToString);
            TextViewBindingAdapter.setText(this.step4, step4StringToString);
        }
    }
    // dirty flag: 0x1L isHanjin, 0x2L step, 0x4L full rebind, higher bits select resources
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
