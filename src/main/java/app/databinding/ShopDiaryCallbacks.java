package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that EclubMissionDetailBinding binds, which it passes from its bindings array.
 */
public abstract class ShopDiaryCallbacks extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView attention;
    public final TextView attentionDescription;
    public final ConstraintLayout checkButtonLayout;
    public final TextView checkMission;
    public final TextView checkShodaGame;
    public final TextView emoneyPoint;
    public final View emptyView1;
    public final View emptyView2;
    public final TextView eventComment;
    public final TextView eventTitle;
    public final ImageView imgEvent;
    public final ConstraintLayout loadingView;
    public final LottieAnimationView lottieView;
    public final TextView missionDescription;
    public final TextView missionInfo;
    public final TextView point;
    public final MaterialToolbar toolbar;

    protected ShopDiaryCallbacks(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        TextView attention,
        TextView attentionDescription,
        ConstraintLayout checkButtonLayout,
        TextView checkMission,
        TextView checkShodaGame,
        TextView emoneyPoint,
        View emptyView1,
        View emptyView2,
        TextView eventComment,
        TextView eventTitle,
        ImageView imgEvent,
        ConstraintLayout loadingView,
        LottieAnimationView lottieView,
        TextView missionDescription,
        TextView missionInfo,
        TextView point,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.attention = attention;
        this.attentionDescription = attentionDescription;
        this.checkButtonLayout = checkButtonLayout;
        this.checkMission = checkMission;
        this.checkShodaGame = checkShodaGame;
        this.emoneyPoint = emoneyPoint;
        this.emptyView1 = emptyView1;
        this.emptyView2 = emptyView2;
        this.eventComment = eventComment;
        this.eventTitle = eventTitle;
        this.imgEvent = imgEvent;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.missionDescription = missionDescription;
        this.missionInfo = missionInfo;
        this.point = point;
        this.toolbar = toolbar;
    }

    protected com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity.BtnType btnType;
    protected Boolean hideLoading;

    public com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity.BtnType getBtnType() {
        return btnType;
    }

    public Boolean getHideLoading() {
        return hideLoading;
    }

    public abstract void setBtnType(com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity.BtnType btnType);

    public abstract void setHideLoading(Boolean hideLoading);
}
