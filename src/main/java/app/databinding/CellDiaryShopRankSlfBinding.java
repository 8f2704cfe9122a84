package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds two shimmer placeholders inside a ConstraintLayout. It declares no variables.
 */
public abstract class CellDiaryShopRankSlfBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFirst;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerSecond;

    /**
     * shimmerFirst and shimmerSecond share a type, so only the argument order decides which is
     * which.
     */
    protected CellDiaryShopRankSlfBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerFirst
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
    }
}
