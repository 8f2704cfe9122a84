/*
 * Holds final references to an icon, an EditText, a WebView and a title TextView for a layout with
 * no data variables. A subclass supplies each view through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgIcon;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final android.webkit.WebView webContent;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Each argument must be non-null, and the constructor stores them without checking.
     */
    protected WebInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgIcon
        , android.widget.EditText inputText
        , android.webkit.WebView webContent
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.inputText = inputText;
        this.webContent = webContent;
        this.titleText = titleText;
    }

}
