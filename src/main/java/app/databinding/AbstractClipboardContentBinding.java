/*
 * Holds typed references to the views of the clipboard-content layout and inflates that layout
 * into a new binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.layout_clipboard_content, and the one-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class AbstractClipboardContentBinding extends ViewDataBinding {
    public final ImageView clipboardImage;
    public final ConstraintLayout clipboardLayout;
    public final TextView clipboardTitle;
    public final TextView clipboardTxt;
    public final TextView txtCopy;

    /**
     * Subclasses pass the views they have already located in this fixed order, and each one is
     * stored once in a final field, so the references can't be replaced later.
     */
    protected AbstractClipboardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView clipboardImg, ConstraintLayout clipboardLayout, TextView clipboardTitle,
        TextView clipboardTxt, TextView txtCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipboardImage = clipboardImg;
        this.clipboardLayout = clipboardLayout;
        this.clipboardTitle = clipboardTitle;
        this.clipboardTxt = clipboardTxt;
        this.txtCopy = txtCopy;
    }

    public static AbstractClipboardContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     */
    public static AbstractClipboardContentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must add it to a container itself.
        return ((AbstractClipboardContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_clipboard_content, null, false, bindingComponent));
    }
}
