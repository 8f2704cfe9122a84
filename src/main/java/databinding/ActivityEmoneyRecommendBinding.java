package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_emoney_recommend that the e-money recommendation screen reads; app.databinding.ActivityEmoneyRecommendBindingImpl passes them from its bindings array.
 */
public abstract class ActivityEmoneyRecommendBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView mainCommentText;
    public final android.view.View goEclubButton;
    public final android.view.View closeButton;

    protected ActivityEmoneyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView mainCommentText,
        android.view.View goEclubButton,
        android.view.View closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.mainCommentText = mainCommentText;
        this.goEclubButton = goEclubButton;
        this.closeButton = closeButton;
    }
}
