package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase confirmation screen (activity_purchase_decision): the views PurchaseDecisionActivity reads.
 */
public abstract class ListDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView bottomButton;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView decisionButton;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView progressLabel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView retryText;

    @NonNull
    public final android.widget.LinearLayout statusGroup;

    @NonNull
    public final android.widget.ImageView statusIcon;

    @NonNull
    public final android.widget.TextView statusMessage;

    @NonNull
    public final android.widget.TextView statusTitle;

    @NonNull
    public final android.widget.TextView submitButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final app.binding.ToolbarLayoutBinding toolbarInclude;

    @NonNull
    public final android.widget.FrameLayout webViewContainer;

    protected ListDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backButton,
            android.widget.TextView bottomButton,
            android.widget.LinearLayout bottomLayout,
            android.widget.ImageView closeButton,
            android.widget.TextView decisionButton,
            com.airbnb.lottie.LottieAnimationView loadingView,
            android.widget.ProgressBar progressBar,
            android.widget.TextView progressLabel,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView retry,
            android.widget.LinearLayout statusGroup,
            android.widget.ImageView statusIcon,
            android.widget.TextView statusMessage,
            android.widget.TextView statusTitle,
            android.widget.TextView submitButton,
            android.widget.TextView titleText,
            app.binding.ToolbarLayoutBinding toolbarInclude,
            android.widget.FrameLayout webViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomButton = bottomButton;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.decisionButton = decisionButton;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
        this.recyclerView = recyclerView;
        this.retryText = retry;
        this.statusGroup = statusGroup;
        this.statusIcon = statusIcon;
        this.statusMessage = statusMessage;
        this.statusTitle = statusTitle;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
        this.webViewContainer = webViewContainer;
    }

    /** Whether the confirmation failed and may be tried again: the screen then shows its retry text. */
    @Nullable
    protected Boolean mRetry;

    public abstract void setRetry(@Nullable Boolean retry);

    @Nullable
    public Boolean getRetry() {
        return mRetry;
    }
}
