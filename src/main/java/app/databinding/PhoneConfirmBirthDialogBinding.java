/*
 * Abstract holder for the phone_confirm_birth_dialog layout, with a title, a description and two
 * RelativeLayout sections, plus static inflate helpers that build it from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class PhoneConfirmBirthDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView descriptionText;

    protected PhoneConfirmBirthDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleText, RelativeLayout firstLayout,
        RelativeLayout secondLayout, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.descriptionText = descriptionText;
    }

    public static PhoneConfirmBirthDialogBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default binding component, which is null unless the app has set
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneConfirmBirthDialogBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself. The result is cast to this type.
        return (PhoneConfirmBirthDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_confirm_birth_dialog, null, false, _bindingComponent);
    }
}
