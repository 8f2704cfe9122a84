/*
 * Holds the twelve views of an input form screen as public final fields: a CoordinatorLayout with
 * a MaterialToolbar, a Material TextInputLayout and TextInputEditText, a Lottie loading animation,
 * several layouts, and TextViews for title, help, error and submit. A subclass passes every view
 * once through the protected constructor. The class binds no data, so callers work with the views
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.TextView helpText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView submitText;

    /**
     * Four parameters are TextViews (titleText, helpText, errorText, submitText). A subclass that
     * passes them in the wrong order still compiles, so position alone decides which field
     * receives which view.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.LinearLayout listLayout
        , com.google.android.material.textfield.TextInputEditText inputEdit
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , android.widget.TextView titleText
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.TextView helpText
        , android.widget.TextView errorText
        , android.widget.TextView submitText
    ) {
        // ViewDataBinding is set up before any field is assigned; the twelve assignments then run
        // once and the fields never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listLayout = listLayout;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.helpText = helpText;
        this.errorText = errorText;
        this.submitText = submitText;
    }
}
