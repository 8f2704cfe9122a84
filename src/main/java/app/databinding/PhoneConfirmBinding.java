/*
 * Abstract holder for a phone confirmation screen. It keeps nineteen views, among them an app bar
 * and toolbar, two text inputs with their TextInputLayouts, a Lottie view and five text views,
 * plus two bound variables. The constructor only assigns each final view field from the matching
 * parameter. The variables are written through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.smartparcel.presentation.confirm.PhoneConfirmField;

public abstract class PhoneConfirmBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds the value last given to setHideLoading and may be null. It is protected so the
     * implementing subclass can read it while binding.
     */
    protected Boolean mHideLoading;

    /**
     * Holds the value last given to setPhoneConfirmField, which may also be null.
     */
    protected PhoneConfirmField mPhoneConfirmField;

    /**
     * The nineteen view parameters follow the same order as the field declarations above, so a
     * subclass passes its views in that order.
     */
    protected PhoneConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, FrameLayout frameLayout, RelativeLayout firstLayout,
        RelativeLayout secondLayout, TextInputEditText firstInput, TextInputEditText secondInput,
        TextInputLayout firstInputLayout, LinearLayout leftLayout, LinearLayout rightLayout,
        TextInputLayout secondInputLayout, ConstraintLayout contentLayout,
        LottieAnimationView lottieView, TextView titleText, TextView descriptionText,
        TextView errorText, TextView actionText, TextView timerText, MaterialToolbar toolbar,
        CoordinatorLayout coordinatorLayout) {
        // ViewDataBinding uses the local field count to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputLayout = firstInputLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.secondInputLayout = secondInputLayout;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.timerText = timerText;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * How the value is stored and applied is left to the subclass. The concrete bindings in this
     * package do it by setting a dirty bit and requesting a rebind.
     */
    public abstract void setHideLoading(@Nullable Boolean item);

    /**
     * Null is accepted, as the annotation allows, and the subclass decides what a null field
     * shows.
     */
    public abstract void setPhoneConfirmField(@Nullable PhoneConfirmField item);
}
