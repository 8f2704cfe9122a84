/*
 * Binds a calendar popup. Its root constraint layout and six views found by id are passed to the
 * base class: the cancel, select and month labels, the next and previous month buttons, and the
 * calendar view. The only variable is the selected month string, which setVariable routes into the
 * selectedDate field. Nothing is observed, and executeBindings just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

public class CalendarBinding extends CalendarPopupBinding {
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
	 * the seven slots run from 0 to 6.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.txt_cancel, 1);
		viewsWithIds.put(R.id.txt_select, 2);
		viewsWithIds.put(R.id.txt_selected_month, 3);
		viewsWithIds.put(R.id.btn_next_month, 4);
		viewsWithIds.put(R.id.btn_before_month, 5);
		viewsWithIds.put(R.id.calendarview, 6);
	}
	private long dirtyFlags = -1;

	public CalendarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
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
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any id other than BR.selectedMonth is refused with false; for that id, a non-String
		// value fails the cast with a ClassCastException.
		if (BR.selectedMonth == variableId) {
			setSelectedMonth((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[5],(android.widget.ImageView) bindings[4],(com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[6],(androidx.constraintlayout.widget.ConstraintLayout) bindings[0],(android.widget.TextView) bindings[1],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[3]
		);
		this.headerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void setSelectedMonth(@Nullable java.lang.String SelectedMonth) {
		this.selectedDate = SelectedMonth;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
			return false;
		}
	}
	}
