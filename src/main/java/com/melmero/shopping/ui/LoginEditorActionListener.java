/*
 * Forwards each keyboard editor action, with its view, id and event, to NewLoginActivity's static
 * handler together with the activity held since construction, and returns that handler's result.
 */
package com.melmero.shopping.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final NewLoginActivity activity;

    public LoginEditorActionListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return NewLoginActivity.handleEditorAction(activity, v, actionId, event);
    }
}
