package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of noti_list_detail, a notification-box row, as NotiBoxAdapter reads them.
 */
public abstract class BaseNotificationDetailBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView dateView;
    public final TextView descriptionView;
    public final TextView headerTitleView;
    public final ConstraintLayout headerLayout;
    public final ImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleView;

    protected BaseNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, TextView dateView, TextView descriptionView, TextView headerTitleView,
        ConstraintLayout headerLayout, ImageView imageView, ShimmerFrameLayout shimmerLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.headerTitleView = headerTitleView;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
    }
}
