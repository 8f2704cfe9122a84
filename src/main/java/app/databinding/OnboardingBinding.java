package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_emoney_tutorial that the e-money tutorial screen reads; OnboardingBindingImpl passes them from its bindings array.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
    public final android.view.View btnConfirm;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.LinearLayout indicator;
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView txtContent;

    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View btnConfirm,
        androidx.viewpager.widget.ViewPager viewPager,
        android.widget.LinearLayout indicator,
        android.widget.TextView txtTitle,
        android.widget.TextView txtContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.txtTitle = txtTitle;
        this.txtContent = txtContent;
    }
}
