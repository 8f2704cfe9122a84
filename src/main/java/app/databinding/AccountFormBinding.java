package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the layout that ActivityUserWithdrawBinding binds, which it passes from its bindings array.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView headerText;
    public final FrameLayout loadingContainer;
    public final ImageView icWarning;
    public final TextInputLayout layoutEtcReason;
    public final ConstraintLayout layoutWithdrawReason;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView lottieView;
    public final RadioGroup radioGroup;
    public final TextView titleText;
    public final TextView textWarning;
    public final MaterialToolbar toolbar;
    public final TextInputEditText inputEdit;
    public final RadioButton value1;
    public final RadioButton value2;
    public final RadioButton value3;
    public final RadioButton value4;
    public final RadioButton value5;
    public final View whiteEffect;

    protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        TextView headerText,
        FrameLayout loadingContainer,
        ImageView icWarning,
        TextInputLayout layoutEtcReason,
        ConstraintLayout layoutWithdrawReason,
        ConstraintLayout contentLayout,
        LottieAnimationView lottieView,
        RadioGroup radioGroup,
        TextView titleText,
        TextView textWarning,
        MaterialToolbar toolbar,
        TextInputEditText inputEdit,
        RadioButton value1,
        RadioButton value2,
        RadioButton value3,
        RadioButton value4,
        RadioButton value5,
        View whiteEffect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerText = headerText;
        this.loadingContainer = loadingContainer;
        this.icWarning = icWarning;
        this.layoutEtcReason = layoutEtcReason;
        this.layoutWithdrawReason = layoutWithdrawReason;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.textWarning = textWarning;
        this.toolbar = toolbar;
        this.inputEdit = inputEdit;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.whiteEffect = whiteEffect;
    }

    protected java.lang.Boolean hideLoading;
    public abstract void setHideLoading(@Nullable java.lang.Boolean HideLoading);
}
