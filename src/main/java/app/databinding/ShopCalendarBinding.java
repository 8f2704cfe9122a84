package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

/**
 * Binding of activity_shop_diary, the shopping diary tab: its toolbar and the four panels it includes
 * (the month, the messenger gifts, the month's purchases and the chart), held in the content view at slot 1.
 * Its variables are kept for the panels' callers.
 */
public class ShopCalendarBinding extends CalendarScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"view_shop_calendar", "view_shop_kakao", "view_shop_purchase", "view_shop_purchase_amount_list"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.view_shop_calendar, R.layout.view_shop_kakao, R.layout.view_shop_purchase,
                R.layout.view_shop_purchase_amount_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.layout_scroll, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.view_line, 11);
    }

    public ShopCalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShopCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (CalendarNavBinding) bindings[2]
            , (CalendarDayListBinding) bindings[3]
            , (DateInputBinding) bindings[4]
            , (ReportFragmentBinding) bindings[5]
            , (View) bindings[11]
            );
        setContainedBinding(this.calendarNav);
        setContainedBinding(this.dayList);
        setContainedBinding(this.summaryPanel);
        setContainedBinding(this.actionPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFromDate(@Nullable Date FromDate) {
        this.mFromDate = FromDate;
    }

    @Override
    public void setToDate(@Nullable Date ToDate) {
        this.mToDate = ToDate;
    }

    @Override
    public void setCurrentDate(@Nullable Date CurrentDate) {
        this.mCurrentDate = CurrentDate;
    }

    @Override
    public void setSelectedDay(@Nullable CalendarDay SelectedDay) {
        this.mSelectedDay = SelectedDay;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        calendarNav.invalidateAll();
        dayList.invalidateAll();
        summaryPanel.invalidateAll();
        actionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return calendarNav.hasPendingBindings() || dayList.hasPendingBindings()
            || summaryPanel.hasPendingBindings() || actionPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarNav.setLifecycleOwner(lifecycleOwner);
        dayList.setLifecycleOwner(lifecycleOwner);
        summaryPanel.setLifecycleOwner(lifecycleOwner);
        actionPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(calendarNav);
        executeBindingsOn(dayList);
        executeBindingsOn(summaryPanel);
        executeBindingsOn(actionPanel);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
