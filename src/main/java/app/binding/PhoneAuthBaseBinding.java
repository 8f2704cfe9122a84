package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the makeshop phone check (activity_auth_phone): the phone and code inputs, their buttons and the loading flag that AuthPhoneActivity sets.
 */
public abstract class PhoneAuthBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout authButton;

    @NonNull
    public final android.widget.EditText authInput;

    @NonNull
    public final android.widget.TextView authText;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final android.widget.EditText phoneNumberInput;

    @NonNull
    public final android.widget.LinearLayout sendAuthButton;

    @NonNull
    public final android.widget.TextView sendAuthText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @Nullable
    protected Boolean mLoading;

    protected PhoneAuthBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout authButton,
            android.widget.EditText authInput,
            android.widget.TextView authText,
            com.airbnb.lottie.LottieAnimationView lottieView,
            android.widget.EditText phoneNumberInput,
            android.widget.LinearLayout sendAuthButton,
            android.widget.TextView sendAuthText,
            com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authButton = authButton;
        this.authInput = authInput;
        this.authText = authText;
        this.lottieView = lottieView;
        this.phoneNumberInput = phoneNumberInput;
        this.sendAuthButton = sendAuthButton;
        this.sendAuthText = sendAuthText;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }
}
