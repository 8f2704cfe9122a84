package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding type of emoney_mission_main_header, included in the mission list screen; MissionPointBinding
 * builds it. No view of it is read by name.
 */
public abstract class EmoneyMissionHeaderBinding extends ViewDataBinding {
    protected EmoneyMissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
