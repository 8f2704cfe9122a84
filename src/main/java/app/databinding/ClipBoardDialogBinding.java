/*
 * Declares the view fields of a clip-board dialog layout, plus static helpers that attach such a
 * binding to a view that is already inflated. Subclasses fill the four final fields through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public abstract class ClipBoardDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView messageText;
    /**
     * The only view here that may be null, so callers must check it before use.
     */
    @Nullable
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;

    protected ClipBoardDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView messageText
        , @Nullable LinearLayout buttonLayout
        , @NonNull LinearLayout contentLayout
        , @NonNull TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
    /**
     * Uses the default binding component and hands off to the two-argument form.
     */
    @NonNull
    public static ClipBoardDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds against layout_clip_board_dialog. The cast throws ClassCastException if the result is
     * another binding type.
     */
    @NonNull
    public static ClipBoardDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ClipBoardDialogBinding)bind(bindingComponent, view, R.layout.layout_clip_board_dialog);
    }
}
