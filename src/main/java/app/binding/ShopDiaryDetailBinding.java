/*
 * Binds a detail screen with a toolbar and an included header layout, and forwards binding work to
 * the header's own binding. The header is local field 0: setContainedBinding observes it, so its
 * changes reach onFieldChange and mark this binding dirty. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each pass through to the header binding, so the two stay in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

public class ShopDiaryDetailBinding extends ToolbarContentBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	static {
		// Four slots; the layout in slot 1 (contentLayout) includes shop_diary_detail_new_header,
		// whose binding lands in slot 2.
		includedLayouts = new IncludedLayouts(4);
		includedLayouts.setIncludes(1, 
			new String[] {"shop_diary_detail_new_header"},
			new int[] {2},
			new int[] {R.layout.shop_diary_detail_new_header});
	}
	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbar, 3);
	}
	// views
	@NonNull
	private final LinearLayout topLayout;
	@NonNull
	private final LinearLayout contentLayout;
	private long dirtyFlags = -1;

	public ShopDiaryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// Runs the header binding's pending work right after this one, so a single pass covers
		// both.
		ViewDataBinding.executeBindingsOn(contentBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header counts as pending for this binding too, even when dirtyFlags
		// is 0.
		if (contentBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		contentBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@MainThread
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		contentBinding.setLifecycleOwner(lifecycleOwner);
	}

	private ShopDiaryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// A localFieldCount of 1 reserves the slot that the contained header binding occupies.
		super(bindingComponent, root, 1
				, (ProductItemBindingBase) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[3]
		);
		// initialize components
		this.topLayout = (LinearLayout) bindings[0];
		this.topLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		setContainedBinding(contentBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the header registered by setContainedBinding; no other local id
				// is observed.
				return onHeaderChange((ProductItemBindingBase) object, fieldId);
			default:
			return false;
		}
	}
	private boolean onHeaderChange(ProductItemBindingBase object, int fieldId) {
		// Only BR._all marks this binding dirty. Any other field id returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				// Bit 0x1 records a header change; invalidateAll uses 0x2, so either one makes the
				// flags nonzero.
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	}
