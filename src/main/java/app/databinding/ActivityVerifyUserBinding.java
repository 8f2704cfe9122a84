package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_verify_user, the socket-auth identity form, as VerifyUserActivity reads them.
 */
public abstract class ActivityVerifyUserBinding extends ViewDataBinding {
    public final FrameLayout layoutSlideContainer;
    public final RelativeLayout btnVerify;
    public final LinearLayout container;
    public final TextInputEditText editCarrier;
    public final TextInputEditText editBirthday;
    public final TextInputEditText editIdentityDigit;
    public final TextInputEditText editName;
    public final TextInputEditText editPhone;
    public final View layoutVerify;
    public final TextInputLayout layoutCarrier;
    public final TextInputLayout layoutBirthday;
    public final TextInputLayout layoutIdentityDigit;
    public final LinearLayout layoutIdentificationView;
    public final TextInputLayout layoutName;
    public final TextInputLayout layoutPhone;
    public final ConstraintLayout layoutLottie;
    public final LottieAnimationView lottieView;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout topLayout;
    public final TextView textTitle;
    public final TextView textGuide;
    public final TextView textInvalid;
    public final TextView txtHyphen;

    protected ActivityVerifyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layoutSlideContainer,
        RelativeLayout btnVerify,
        LinearLayout container,
        TextInputEditText editCarrier,
        TextInputEditText editBirthday,
        TextInputEditText editIdentityDigit,
        TextInputEditText editName,
        TextInputEditText editPhone,
        View layoutVerify,
        TextInputLayout layoutCarrier,
        TextInputLayout layoutBirthday,
        TextInputLayout layoutIdentityDigit,
        LinearLayout layoutIdentificationView,
        TextInputLayout layoutName,
        TextInputLayout layoutPhone,
        ConstraintLayout layoutLottie,
        LottieAnimationView lottieView,
        MaterialToolbar toolbar,
        CoordinatorLayout topLayout,
        TextView textTitle,
        TextView textGuide,
        TextView textInvalid,
        TextView txtHyphen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSlideContainer = layoutSlideContainer;
        this.btnVerify = btnVerify;
        this.container = container;
        this.editCarrier = editCarrier;
        this.editBirthday = editBirthday;
        this.editIdentityDigit = editIdentityDigit;
        this.editName = editName;
        this.editPhone = editPhone;
        this.layoutVerify = layoutVerify;
        this.layoutCarrier = layoutCarrier;
        this.layoutBirthday = layoutBirthday;
        this.layoutIdentityDigit = layoutIdentityDigit;
        this.layoutIdentificationView = layoutIdentificationView;
        this.layoutName = layoutName;
        this.layoutPhone = layoutPhone;
        this.layoutLottie = layoutLottie;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.textTitle = textTitle;
        this.textGuide = textGuide;
        this.textInvalid = textInvalid;
        this.txtHyphen = txtHyphen;
    }
}
