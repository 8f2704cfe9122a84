/*
 * Keeps final references to five views of one layout: two TextViews, an ImageView, a LinearLayout
 * and a RecyclerView. A subclass constructor supplies each view after the binding component, root
 * view and observed-field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;

    /**
     * Views are assigned in argument order. The fields are final and marked non-null, so a
     * subclass must pass every view, and the set cannot change afterwards.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }
}
