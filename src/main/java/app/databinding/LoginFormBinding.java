/*
 * Holds references to the eleven views of a login form, among them two text inputs with their
 * wrapping layouts, a toolbar and an animation view. It declares no variables and no bind or
 * inflate helpers, so a subclass supplies every view through the protected constructor. Each field
 * is final and marked non-null, so callers can use the views directly after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Each argument lands in the field of the same name. Subclasses must keep this exact parameter
     * order, because several parameters share one type and a swap would still compile.
     */
    protected LoginFormBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout formLayout
        , @NonNull com.google.android.material.textfield.TextInputEditText emailInput
        , @NonNull com.google.android.material.textfield.TextInputEditText passwordInput
        , @NonNull com.google.android.material.textfield.TextInputLayout emailLayout
        , @NonNull com.google.android.material.textfield.TextInputLayout passwordLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , @NonNull com.airbnb.lottie.LottieAnimationView lottieView
        , @NonNull com.google.android.material.appbar.MaterialToolbar toolbar
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.TextView subtitleText
    ) {
        // The superclass is set up first; the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.rootContainer = rootContainer;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
