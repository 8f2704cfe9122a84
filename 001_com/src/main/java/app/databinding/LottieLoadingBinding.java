package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the layout that AuthBinding binds, which it passes from its bindings array.
 */
public abstract class LottieLoadingBinding extends ViewDataBinding {
    public final LinearLayout btnAuth;
    public final LottieAnimationView lottieView;
    public final ConstraintLayout placeHolderLayout;
    public final AbstractToolbarBinding toolbarBinding;
    public final TextView txtAuthTitle;
    public final View whiteEffect;

    protected LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnAuth,
        LottieAnimationView lottieView,
        ConstraintLayout placeHolderLayout,
        AbstractToolbarBinding toolbarBinding,
        TextView txtAuthTitle,
        View whiteEffect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.lottieView = lottieView;
        this.placeHolderLayout = placeHolderLayout;
        this.toolbarBinding = toolbarBinding;
        this.txtAuthTitle = txtAuthTitle;
        this.whiteEffect = whiteEffect;
    }
}
