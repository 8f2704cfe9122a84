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
    public final RelativeLayout btnRetrySend;
    public final LinearLayout container;
    public final TextInputEditText editCarrier;
    public final TextInputEditText editIdentification;
    public final TextInputEditText editIdentificationSex;
    public final TextInputEditText editName;
    public final TextInputEditText editPhone;
    public final View emptyView;
    public final TextInputLayout layoutCarrier;
    public final TextInputLayout layoutIdentification;
    public final TextInputLayout layoutIdentificationSex;
    public final LinearLayout layoutIdentificationView;
    public final TextInputLayout layoutName;
    public final TextInputLayout layoutPhoneNo;
    public final ConstraintLayout layoutLottie;
    public final LottieAnimationView lottieView;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout topLayout;
    public final TextView tvBigTitle;
    public final TextView tvDescription;
    public final TextView txtError;
    public final TextView txtHyphen;

    protected ActivityVerifyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layoutSlideContainer,
        RelativeLayout btnRetrySend,
        LinearLayout container,
        TextInputEditText editCarrier,
        TextInputEditText editIdentification,
        TextInputEditText editIdentificationSex,
        TextInputEditText editName,
        TextInputEditText editPhone,
        View emptyView,
        TextInputLayout layoutCarrier,
        TextInputLayout layoutIdentification,
        TextInputLayout layoutIdentificationSex,
        LinearLayout layoutIdentificationView,
        TextInputLayout layoutName,
        TextInputLayout layoutPhoneNo,
        ConstraintLayout layoutLottie,
        LottieAnimationView lottieView,
        MaterialToolbar toolbar,
        CoordinatorLayout topLayout,
        TextView tvBigTitle,
        TextView tvDescription,
        TextView txtError,
        TextView txtHyphen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSlideContainer = layoutSlideContainer;
        this.btnRetrySend = btnRetrySend;
        this.container = container;
        this.editCarrier = editCarrier;
        this.editIdentification = editIdentification;
        this.editIdentificationSex = editIdentificationSex;
        this.editName = editName;
        this.editPhone = editPhone;
        this.emptyView = emptyView;
        this.layoutCarrier = layoutCarrier;
        this.layoutIdentification = layoutIdentification;
        this.layoutIdentificationSex = layoutIdentificationSex;
        this.layoutIdentificationView = layoutIdentificationView;
        this.layoutName = layoutName;
        this.layoutPhoneNo = layoutPhoneNo;
        this.layoutLottie = layoutLottie;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.tvBigTitle = tvBigTitle;
        this.tvDescription = tvDescription;
        this.txtError = txtError;
        this.txtHyphen = txtHyphen;
    }
}
