/*
 * Gives a form-style screen typed access to its views: an app bar and toolbar, several layouts,
 * two text inputs, a Lottie loading animation and text views. It also declares two bound
 * variables, a loading flag and a UserLeaveField object. Both are set only through abstract
 * setters that a concrete subclass implements, and this class defines no getters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.presentation.userleave.UserLeaveField;

public abstract class UserLeaveBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout formLayout;

  /**
   * nameInput and phoneInput are plain EditText references, so reading their text goes straight to
   * the views; nothing in this class links them to userLeaveField.
   */
  public final EditText nameInput;

  public final EditText phoneInput;

  public final LinearLayout buttonLayout;

  public final ConstraintLayout submitLayout;

  public final LottieAnimationView loadingView;

  public final LinearLayout infoLayout;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final TextView cancelText;

  public final TextView confirmText;

  /**
   * Boxed, so it is null until assigned; code reading it must check for null before unboxing, or
   * it throws NullPointerException.
   */
  protected Boolean loading;

  /**
   * Holds the UserLeaveField object passed to its setter; nothing in this class reads its members.
   */
  protected UserLeaveField userLeaveField;

  protected UserLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout topLayout, LinearLayout bottomLayout,
      ConstraintLayout formLayout, EditText nameInput, EditText phoneInput,
      LinearLayout buttonLayout, ConstraintLayout submitLayout,
      LottieAnimationView loadingView, LinearLayout infoLayout, TextView titleText,
      MaterialToolbar toolbar, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.formLayout = formLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.buttonLayout = buttonLayout;
    this.submitLayout = submitLayout;
    this.loadingView = loadingView;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  /**
   * Abstract setters leave storing the value and any view update to the concrete binding. As far
   * as this class is concerned, setLoading and setUserLeaveField may be called in either order.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setUserLeaveField(UserLeaveField userLeaveField);
}
