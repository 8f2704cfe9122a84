package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.EventShopItemBinding;
import app.databinding.MissionInfoBinding;
import app.databinding.MissionItemBinding;
import app.databinding.MissionResultBinding;
import app.databinding.IncludeSpecialEventShopsBinding;

/**
 * The shopping event screen (activity_special_event): its toolbar and the bindings of its included sections, the
 * banner card, the description, the missions, the mission result and the shops to connect.
 */
public abstract class ActivitySpecialEventBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EventShopItemBinding layoutEventCard;
    @NonNull
    public final MissionResultBinding layoutDescription;
    @NonNull
    public final MissionItemBinding layoutMission;
    @NonNull
    public final MissionInfoBinding layoutMissionResult;
    @NonNull
    public final IncludeSpecialEventShopsBinding layoutShopList;

    protected ActivitySpecialEventBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
        EventShopItemBinding layoutEventCard, MissionResultBinding layoutDescription, MissionItemBinding layoutMission,
        MissionInfoBinding layoutMissionResult, IncludeSpecialEventShopsBinding layoutShopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.layoutEventCard = layoutEventCard;
        this.layoutDescription = layoutDescription;
        this.layoutMission = layoutMission;
        this.layoutMissionResult = layoutMissionResult;
        this.layoutShopList = layoutShopList;
    }
}
