package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the report screen (layout_report): app bar, report button, message input, reason spinner, content, toolbar and shop name.
 */
public abstract class ReportBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final Button btnReport;
    public final TextInputEditText inputEdittext;
    public final Spinner reportSpinner;
    public final LinearLayout rootLinearLayout;
    public final MaterialToolbar toolbar;
    public final TextView txtShopName;

    protected ReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Button btnReport, TextInputEditText inputEdittext, Spinner reportSpinner, LinearLayout rootLinearLayout, MaterialToolbar toolbar, TextView txtShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnReport = btnReport;
        this.inputEdittext = inputEdittext;
        this.reportSpinner = reportSpinner;
        this.rootLinearLayout = rootLinearLayout;
        this.toolbar = toolbar;
        this.txtShopName = txtShopName;
    }
}
