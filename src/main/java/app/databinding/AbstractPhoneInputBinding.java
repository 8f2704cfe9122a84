/*
 * Base binding for a form that takes a new phone number, with a title, a Material text input and
 * two tappable areas. It holds these views as public final fields and has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractPhoneInputBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout rather than Button, so click handling attaches to the layout itself.
   * goAuthButton below has the same type.
   */
  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final RelativeLayout goAuthButton;

  @NonNull
  public final TextInputLayout newPhoneLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText newPhoneInput;

  @NonNull
  public final TextView titleText;

  protected AbstractPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelButton, RelativeLayout goAuthButton, TextInputLayout newPhoneLayout,
      ConstraintLayout rootLayout, TextInputEditText newPhoneInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.goAuthButton = goAuthButton;
    this.newPhoneLayout = newPhoneLayout;
    this.rootLayout = rootLayout;
    this.newPhoneInput = newPhoneInput;
    this.titleText = titleText;
  }
}
