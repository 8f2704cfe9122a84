package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding type of popup_backup, the six-box security code popup that backup (PopupPincode) and restore
 * (PopupRestore) share through BasePinCodeActivity: its texts, close and action buttons, progress bar and
 * the six boxes with their layouts.
 */
public abstract class PopupBackupBinding extends ViewDataBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView descriptionText;
    @NonNull public final View closeButton;
    @NonNull public final View backupButton;
    @NonNull public final TextView backupButtonText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView codeText;
    @NonNull public final View guideView;
    @NonNull public final EditText pincode01;
    @NonNull public final EditText pincode02;
    @NonNull public final EditText pincode03;
    @NonNull public final EditText pincode04;
    @NonNull public final EditText pincode05;
    @NonNull public final EditText pincode06;
    @NonNull public final TextInputLayout pincodeLayout01;
    @NonNull public final TextInputLayout pincodeLayout02;
    @NonNull public final TextInputLayout pincodeLayout03;
    @NonNull public final TextInputLayout pincodeLayout04;
    @NonNull public final TextInputLayout pincodeLayout05;
    @NonNull public final TextInputLayout pincodeLayout06;

    protected PopupBackupBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        TextView titleText, TextView descriptionText, View closeButton, View backupButton, TextView backupButtonText,
        ProgressBar progressBar, TextView codeText, View guideView, EditText[] pincodes, TextInputLayout[] pincodeLayouts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeButton = closeButton;
        this.backupButton = backupButton;
        this.backupButtonText = backupButtonText;
        this.progressBar = progressBar;
        this.codeText = codeText;
        this.guideView = guideView;
        this.pincode01 = pincodes[0];
        this.pincode02 = pincodes[1];
        this.pincode03 = pincodes[2];
        this.pincode04 = pincodes[3];
        this.pincode05 = pincodes[4];
        this.pincode06 = pincodes[5];
        this.pincodeLayout01 = pincodeLayouts[0];
        this.pincodeLayout02 = pincodeLayouts[1];
        this.pincodeLayout03 = pincodeLayouts[2];
        this.pincodeLayout04 = pincodeLayouts[3];
        this.pincodeLayout05 = pincodeLayouts[4];
        this.pincodeLayout06 = pincodeLayouts[5];
    }
}
