package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the terms layout: the three agreement boxes with their background boxes, the two term
 * rows that open the texts, the Next button and the content frame.
 */
public abstract class TermsAgreementBindingBase extends ViewDataBinding {
  public final CheckBox chkAll;
  public final CheckBox chkAllTermsBackground;
  public final CheckBox chkTerms;
  public final CheckBox chkTermsBackground;
  public final CheckBox chkPrivacy;
  public final CheckBox chkPrivacyBackground;
  public final FrameLayout frameTerms;
  public final FrameLayout framePrivacy;
  public final TextView btnNext;
  public final LinearLayout layoutContent;

  protected TermsAgreementBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkAll, CheckBox chkAllTermsBackground, CheckBox chkTerms, CheckBox chkTermsBackground,
      CheckBox chkPrivacy, CheckBox chkPrivacyBackground, FrameLayout frameTerms,
      FrameLayout framePrivacy, TextView btnNext, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkAll = chkAll;
    this.chkAllTermsBackground = chkAllTermsBackground;
    this.chkTerms = chkTerms;
    this.chkTermsBackground = chkTermsBackground;
    this.chkPrivacy = chkPrivacy;
    this.chkPrivacyBackground = chkPrivacyBackground;
    this.frameTerms = frameTerms;
    this.framePrivacy = framePrivacy;
    this.btnNext = btnNext;
    this.layoutContent = layoutContent;
  }
}
