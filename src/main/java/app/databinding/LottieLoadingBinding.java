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
    public final LinearLayout emptyContainer;
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final AbstractToolbarBinding emptyView;
    public final TextView txtAuthTitle;
    public final View whiteEffect;

    protected LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emptyContainer,
        LottieAnimationView animationView,
        ConstraintLayout rootLayout,
        AbstractToolbarBinding emptyView,
        TextView txtAuthTitle,
        View whiteEffect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.txtAuthTitle = txtAuthTitle;
        this.whiteEffect = whiteEffect;
    }
}
