/*
 * Abstract binder contract for a screen with a toolbar and app bar, a user area, info rows, three
 * images, a switch, a divider and several text views, plus three bindable variables. Concrete
 * subclasses locate the views, pass them to the constructor in its fixed order and implement the
 * three setters. The getters read back the protected fields mTitle, mChecked and mSubtitle, which
 * only this class and its subclasses can assign.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.RelativeLayout containInfos;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containUser;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.LinearLayout parentInfos;

  @NonNull
  public final android.widget.Switch pushSwitch;

  @NonNull
  public final android.widget.TextView settingEmail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout;

  @NonNull
  public final android.widget.TextView settingPhone;

  @NonNull
  public final android.widget.TextView settingsBd;

  @NonNull
  public final android.widget.TextView settingsLoc;

  @NonNull
  public final android.widget.ImageView settingsPic;

  @NonNull
  public final android.widget.ImageView settingsPic2;

  @NonNull
  public final android.widget.ImageView settingsPic3;

  @NonNull
  public final android.view.View settingsResultDivider;

  @NonNull
  public final android.widget.TextView settingsVersion;

  @NonNull
  public final android.widget.RelativeLayout signout;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toplay;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  // variables
  protected String mTitle;

  /**
   * A boxed Boolean, so it has three states: null until assigned, then true or false. Unboxing it
   * while it is null throws NullPointerException.
   */
  protected Boolean mChecked;

  protected String mSubtitle;

  /**
   * Takes twenty-one views in this exact order. Several arguments share a type (TextView,
   * ImageView, ConstraintLayout), so a subclass that swaps two of them still compiles but binds
   * the wrong views.
   */
  protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.RelativeLayout containInfos,
      androidx.constraintlayout.widget.ConstraintLayout containUser,
      android.widget.TextView nameText,
      android.widget.LinearLayout parentInfos,
      android.widget.Switch pushSwitch,
      android.widget.TextView settingEmail,
      androidx.constraintlayout.widget.ConstraintLayout settingsLayout,
      android.widget.TextView settingPhone,
      android.widget.TextView settingsBd,
      android.widget.TextView settingsLoc,
      android.widget.ImageView settingsPic,
      android.widget.ImageView settingsPic2,
      android.widget.ImageView settingsPic3,
      android.view.View settingsResultDivider,
      android.widget.TextView settingsVersion,
      android.widget.RelativeLayout signout,
      android.widget.TextView textView,
      android.widget.TextView textView2,
      androidx.constraintlayout.widget.ConstraintLayout toplay,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.containInfos = containInfos;
    this.containUser = containUser;
    this.nameText = nameText;
    this.parentInfos = parentInfos;
    this.pushSwitch = pushSwitch;
    this.settingEmail = settingEmail;
    this.settingsLayout = settingsLayout;
    this.settingPhone = settingPhone;
    this.settingsBd = settingsBd;
    this.settingsLoc = settingsLoc;
    this.settingsPic = settingsPic;
    this.settingsPic2 = settingsPic2;
    this.settingsPic3 = settingsPic3;
    this.settingsResultDivider = settingsResultDivider;
    this.settingsVersion = settingsVersion;
    this.signout = signout;
    this.textView = textView;
    this.textView2 = textView2;
    this.toplay = toplay;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each concrete binder decides how a new title reaches its views; this class keeps
   * only the field that the getter reads.
   */
  public abstract void setTitle(@Nullable String Title);

  public abstract void setChecked(@Nullable Boolean Checked);

  public abstract void setSubtitle(@Nullable String Subtitle);

  /**
   * Returns the last stored title, or null if none has been stored, because the field starts as
   * null.
   */
  @Nullable
  public String getTitle() { return mTitle; }

  @Nullable
  public Boolean getChecked() { return mChecked; }

  @Nullable
  public String getSubtitle() { return mSubtitle; }
}
