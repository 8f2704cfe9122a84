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
 * The views of the layout that ActivityEtcBindingImpl binds, which it passes from its bindings array.
 */
public abstract class ActivityEtcBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout adContainer;
    public final ImageView imgEmail;
    public final ImageView imgInstagram;
    public final ImageView imgNotice;
    public final ImageView imgQna;
    public final ImageView imgRecentlyDelete;
    public final ImageView imgSmart;
    public final RelativeLayout menuInApp;
    public final RelativeLayout menuAppInformation;
    public final RelativeLayout menuBackup;
    public final RelativeLayout menuEmail;
    public final LinearLayout layoutEtcMenuBottom;
    public final LinearLayout layoutEtcMenuTop;
    public final ImageTitleBinding layoutEvent;
    public final RelativeLayout menuInstagram;
    public final RelativeLayout menuNotice;
    public final RelativeLayout menuFaq;
    public final RelativeLayout menuRecentDeletion;
    public final RelativeLayout menuShare;
    public final RelativeLayout menuReview;
    public final RelativeLayout menuAppSetting;
    public final RelativeLayout menuSmart;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout topLayout;

    protected ActivityEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        LinearLayout adContainer,
        ImageView imgEmail,
        ImageView imgInstagram,
        ImageView imgNotice,
        ImageView imgQna,
        ImageView imgRecentlyDelete,
        ImageView imgSmart,
        RelativeLayout menuInApp,
        RelativeLayout menuAppInformation,
        RelativeLayout menuBackup,
        RelativeLayout menuEmail,
        LinearLayout layoutEtcMenuBottom,
        LinearLayout layoutEtcMenuTop,
        ImageTitleBinding layoutEvent,
        RelativeLayout menuInstagram,
        RelativeLayout menuNotice,
        RelativeLayout menuFaq,
        RelativeLayout menuRecentDeletion,
        RelativeLayout menuShare,
        RelativeLayout menuReview,
        RelativeLayout menuAppSetting,
        RelativeLayout menuSmart,
        MaterialToolbar toolbar,
        CoordinatorLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.adContainer = adContainer;
        this.imgEmail = imgEmail;
        this.imgInstagram = imgInstagram;
        this.imgNotice = imgNotice;
        this.imgQna = imgQna;
        this.imgRecentlyDelete = imgRecentlyDelete;
        this.imgSmart = imgSmart;
        this.menuInApp = menuInApp;
        this.menuAppInformation = menuAppInformation;
        this.menuBackup = menuBackup;
        this.menuEmail = menuEmail;
        this.layoutEtcMenuBottom = layoutEtcMenuBottom;
        this.layoutEtcMenuTop = layoutEtcMenuTop;
        this.layoutEvent = layoutEvent;
        this.menuInstagram = menuInstagram;
        this.menuNotice = menuNotice;
        this.menuFaq = menuFaq;
        this.menuRecentDeletion = menuRecentDeletion;
        this.menuShare = menuShare;
        this.menuReview = menuReview;
        this.menuAppSetting = menuAppSetting;
        this.menuSmart = menuSmart;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
    }
}
