package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that EtcMenuBinding binds, which it passes from its bindings array.
 */
public abstract class ActivityEtcBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout bannerContainer;
    public final ImageView imgEmail;
    public final ImageView imgInstagram;
    public final ImageView imgNotice;
    public final ImageView imgQna;
    public final ImageView imgRecentlyDelete;
    public final ImageView imgSmart;
    public final RelativeLayout layoutAd;
    public final RelativeLayout layoutAppInfo;
    public final RelativeLayout layoutBackup;
    public final RelativeLayout layoutEmail;
    public final LinearLayout layoutEtcMenuBottom;
    public final LinearLayout layoutEtcMenuTop;
    public final ImageTitleBinding specialEventCard;
    public final RelativeLayout layoutInstagram;
    public final RelativeLayout layoutNotice;
    public final RelativeLayout layoutQna;
    public final RelativeLayout layoutRecentlyDelete;
    public final RelativeLayout layoutRecommendation;
    public final RelativeLayout layoutReview;
    public final RelativeLayout layoutSetting;
    public final RelativeLayout layoutSmart;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout topLayout;

    protected ActivityEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        LinearLayout bannerContainer,
        ImageView imgEmail,
        ImageView imgInstagram,
        ImageView imgNotice,
        ImageView imgQna,
        ImageView imgRecentlyDelete,
        ImageView imgSmart,
        RelativeLayout layoutAd,
        RelativeLayout layoutAppInfo,
        RelativeLayout layoutBackup,
        RelativeLayout layoutEmail,
        LinearLayout layoutEtcMenuBottom,
        LinearLayout layoutEtcMenuTop,
        ImageTitleBinding specialEventCard,
        RelativeLayout layoutInstagram,
        RelativeLayout layoutNotice,
        RelativeLayout layoutQna,
        RelativeLayout layoutRecentlyDelete,
        RelativeLayout layoutRecommendation,
        RelativeLayout layoutReview,
        RelativeLayout layoutSetting,
        RelativeLayout layoutSmart,
        MaterialToolbar toolbar,
        CoordinatorLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerContainer = bannerContainer;
        this.imgEmail = imgEmail;
        this.imgInstagram = imgInstagram;
        this.imgNotice = imgNotice;
        this.imgQna = imgQna;
        this.imgRecentlyDelete = imgRecentlyDelete;
        this.imgSmart = imgSmart;
        this.layoutAd = layoutAd;
        this.layoutAppInfo = layoutAppInfo;
        this.layoutBackup = layoutBackup;
        this.layoutEmail = layoutEmail;
        this.layoutEtcMenuBottom = layoutEtcMenuBottom;
        this.layoutEtcMenuTop = layoutEtcMenuTop;
        this.specialEventCard = specialEventCard;
        this.layoutInstagram = layoutInstagram;
        this.layoutNotice = layoutNotice;
        this.layoutQna = layoutQna;
        this.layoutRecentlyDelete = layoutRecentlyDelete;
        this.layoutRecommendation = layoutRecommendation;
        this.layoutReview = layoutReview;
        this.layoutSetting = layoutSetting;
        this.layoutSmart = layoutSmart;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
    }
}
