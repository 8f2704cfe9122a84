/*
 * Base binding for a row with one image and one text view: the constructor gives ViewDataBinding
 * its setup arguments and keeps the two views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemIconBinding extends ViewDataBinding {
    public final ImageView imgCheckList;
    public final TextView txtCheckList;

    protected AbstractItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCheckList, TextView txtCheckList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheckList = imgCheckList;
        this.txtCheckList = txtCheckList;
    }
}
