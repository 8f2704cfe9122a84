package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the SNS and partner login form (activity_snslogin): the id and password fields, the check boxes, the login button, the title views and the security variable that ShopDiarySNSLoginActivity sets.
 */
public abstract class ActivitySnsLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;

    @NonNull
    public final android.widget.TextView autoAddTextView;

    @NonNull
    public final android.widget.TextView autoLoginTextView;

    @NonNull
    public final android.widget.EditText idEditText;

    @NonNull
    public final android.widget.Button loginButton;

    @NonNull
    public final android.widget.EditText passwordEditText;

    @NonNull
    public final android.widget.CheckBox saveIdCheckBox;

    @NonNull
    public final android.widget.CheckBox showPasswordCheckBox;

    @NonNull
    public final android.view.View titleBackgroundView;

    @NonNull
    public final android.widget.ImageView titleImageView;

    @Nullable
    protected Boolean mSecurity;

    protected ActivitySnsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox agreeCheckBox,
            android.widget.TextView autoAddTextView,
            android.widget.TextView autoLoginTextView,
            android.widget.EditText idEditText,
            android.widget.Button loginButton,
            android.widget.EditText passwordEditText,
            android.widget.CheckBox saveIdCheckBox,
            android.widget.CheckBox showPasswordCheckBox,
            android.view.View titleBackgroundView,
            android.widget.ImageView titleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.autoAddTextView = autoAddTextView;
        this.autoLoginTextView = autoLoginTextView;
        this.idEditText = idEditText;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.saveIdCheckBox = saveIdCheckBox;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.titleBackgroundView = titleBackgroundView;
        this.titleImageView = titleImageView;
    }

    public abstract void setSecurity(@Nullable Boolean security);

    @Nullable
    public Boolean getSecurity() {
        return mSecurity;
    }
}
