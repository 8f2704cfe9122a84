package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding type of emoney_mission_main_header, included in the mission list screen; MissionPointBinding
 * builds it. Its four tabs filter the mission list; pointText shows the points to earn.
 */
public abstract class EmoneyMissionHeaderBinding extends ViewDataBinding {
    public final TextView tabAll;
    public final TextView tabSubscribe;
    public final TextView tabEnterMission;
    public final TextView tabAppLaunch;
    public final TextView pointText;

    protected EmoneyMissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tabAll, TextView tabSubscribe, TextView tabEnterMission, TextView tabAppLaunch, TextView pointText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabAll = tabAll;
        this.tabSubscribe = tabSubscribe;
        this.tabEnterMission = tabEnterMission;
        this.tabAppLaunch = tabAppLaunch;
        this.pointText = pointText;
    }
}
