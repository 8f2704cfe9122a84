/*
 * Binds a report form: an app bar, a toolbar, a shop name text, a spinner, a text input and a
 * report button, sitting inside a linear layout under a frame root. Views are found by id into an
 * eight-slot array and passed to the base class in constructor order. That order differs from slot
 * order, so each cast must stay paired with its slot. No variables or fields are observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ReportBinding extends ReportBindingBase {
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Slot numbers 1 to 7 must match the indexes read in the private constructor; slot 0 is the
	 * frame root.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.appBarLayout, 1);
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.root_linear_layout, 3);
		viewsWithIds.put(R.id.txt_shop_name, 4);
		viewsWithIds.put(R.id.report_spinner, 5);
		viewsWithIds.put(R.id.input_edittext, 6);
		viewsWithIds.put(R.id.btn_report, 7);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;
	private long dirtyFlags = -1;

	public ReportBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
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

	private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (android.widget.Button) bindings[7]
			, (com.google.android.material.textfield.TextInputEditText) bindings[6]
			, (android.widget.Spinner) bindings[5]
			, (android.widget.LinearLayout) bindings[3]
			, (com.google.android.material.appbar.MaterialToolbar) bindings[2]
			, (android.widget.TextView) bindings[4]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets dirtyFlags to 1 and asks for a rebind, so hasPendingBindings stays true until
		// executeBindings runs.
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
