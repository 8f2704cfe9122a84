/*
 * Binds a shop list item: a constraint layout root holding a logo, a shop name, and a connect
 * button with its label, all located by id and handed to the base class. There are no variables or
 * observed fields, so the binding lifecycle only moves the dirty flag: -1 at creation, 1 after the
 * constructor's invalidateAll, and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ItemShopConnectBindingImpl extends ItemShopConnectBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		includedLayouts = null;
		// Ids map to slots 1 to 4; slot 0 of the five-slot array is the root, which is kept in
		// rootLayout4.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.img_logo, 1);
		viewsWithIds.put(R.id.txt_shop_name, 2);
		viewsWithIds.put(R.id.btn_shop_connect, 3);
		viewsWithIds.put(R.id.txt_shop_connect, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout4;
	private long dirtyFlags = -1;

	public ItemShopConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
	private ItemShopConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[3],(ImageView) bindings[1],(TextView) bindings[4],(TextView) bindings[2]
		);
		// initialize components
		this.rootLayout4 = (ConstraintLayout) bindings[0];
		// The root's marker tag is cleared and setRootTag then records this binding against root,
		// after which invalidateAll schedules the first pass.
		this.rootLayout4.setTag(null);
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
