/*
 * Binds a notice screen under a frame root: an app bar, a toolbar, a notice layout with its
 * latest-notice text, and a web view, all located by id and passed to NoticeBindingBase. There are
 * no variables or observed fields. The only state is dirtyFlags, which starts at -1, is set to 1
 * by invalidateAll and is cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ShoppingNoticeBinding extends NoticeBindingBase {
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Ids map to slots 1 to 5 of the six-slot array; slot 0 is the root frame.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.appBarLayout, 1);
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.shopping_notice_layout, 3);
		viewsWithIds.put(R.id.shopping_latest_notice, 4);
		viewsWithIds.put(R.id.login_browser, 5);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;
	private long dirtyFlags = -1;

	public ShoppingNoticeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	private ShoppingNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the base constructor (app bar, web view, notice text, notice
		// layout, toolbar), not slot order.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (android.webkit.WebView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.widget.RelativeLayout) bindings[3]
			, (com.google.android.material.appbar.MaterialToolbar) bindings[2]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
			return false;
		}
	}
	}
