/*
 * Declares the view references that a notice screen binding exposes: an app bar, its toolbar, a
 * notice layout with a latest-notice text, and a web view. Subclasses locate these views and pass
 * them in through the constructor. The constructor forwards the component, root and observed field
 * count to ViewDataBinding and stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

abstract public class NoticeBindingBase extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final WebView loginBrowser;
	@NonNull
	public final TextView shoppingLatestNotice;
	@NonNull
	public final RelativeLayout shoppingNoticeLayout;
	@NonNull
	public final MaterialToolbar toolbar;

	protected NoticeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, WebView loginBrowser, TextView shoppingLatestNotice, RelativeLayout shoppingNoticeLayout, MaterialToolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.loginBrowser = loginBrowser;
		this.shoppingLatestNotice = shoppingLatestNotice;
		this.shoppingNoticeLayout = shoppingNoticeLayout;
		this.toolbar = toolbar;
	}
}
