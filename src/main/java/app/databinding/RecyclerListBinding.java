/*
 * Holds typed references to a back button, a list RecyclerView and a frame layout, assigned once
 * by the protected constructor of a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final FrameLayout frameLayout;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, RecyclerView listRecyclerView, FrameLayout frameLayout
    ) {
        // The fields are final and assigned only here, so each binding keeps the views handed over
        // at construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listRecyclerView = listRecyclerView;
        this.frameLayout = frameLayout;
    }
}
