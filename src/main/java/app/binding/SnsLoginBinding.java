package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the SNS-only login header (shop_activity_login_only_sns). The login form binds none of its views.
 */
public abstract class SnsLoginBinding extends ViewDataBinding {

    protected SnsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
