/*
 * Holds the title text view of a company-info layout and a nullable companyInfo variable for
 * subclasses to bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.model.NewParcelCompanyInfo;

public abstract class CompanyInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * No setter is declared here, so this stays null until a subclass assigns it.
     */
    @Nullable
    protected NewParcelCompanyInfo companyInfo;

    protected CompanyInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
