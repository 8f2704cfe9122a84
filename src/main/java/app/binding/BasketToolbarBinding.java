/*
 * Binds a layout whose only mapped view is a toolbar, which it hands to the base class. It has no
 * variables or observed fields, so binding only clears a dirty flag that starts set and is set
 * again by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BasketToolbarBinding extends ToolbarLayoutBindingBase {
	private static final IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds = null;
	/**
	 * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
	 * executeBindings sets it to 0.
	 */
	private long dirtyFlags = -1;

	public BasketToolbarBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a one-slot array; with no includes and no id map, slot 0 holds the
		// tagged toolbar.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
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

	private BasketToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.Toolbar) bindings[0]
			);
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	}
