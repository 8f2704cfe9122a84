/*
 * Holds typed references to four text views and an icon of a list row, stored once by the
 * protected constructor for a subclass that inflates the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView fourthText;

    protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText
        , ImageView iconView, TextView fourthText
    ) {
        // Each view argument is stored as given, and the fields are final, so a binding keeps
        // these views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.iconView = iconView;
        this.fourthText = fourthText;
    }
}
