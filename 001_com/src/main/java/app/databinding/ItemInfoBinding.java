package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that MissionBinding binds, which it passes from its bindings array.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    public final ImageView imgMission;
    public final ConstraintLayout rootLayout;
    public final TextView missionPoint;
    public final TextView missionTitle;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgMission,
        ConstraintLayout rootLayout,
        TextView missionPoint,
        TextView missionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMission = imgMission;
        this.rootLayout = rootLayout;
        this.missionPoint = missionPoint;
        this.missionTitle = missionTitle;
    }
}
