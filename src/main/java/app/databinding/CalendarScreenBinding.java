/*
 * Holds the views of a calendar screen layout and four bindable values: a start date, an end date,
 * a current date and a selected calendar day. The constructor receives every view and nested
 * binding already resolved and keeps each in a final field. The setters are abstract, so a
 * subclass decides how a stored value reaches the views, while the getters return the protected
 * fields that subclass writes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

public abstract class CalendarScreenBinding extends ViewDataBinding {

    @Bindable
    protected Date mFromDate;
    @Bindable
    protected Date mToDate;
    @Bindable
    protected Date mCurrentDate;
    @Bindable
    protected CalendarDay mSelectedDay;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;
    /**
     * calendarNav, summaryPanel and actionPanel are nullable included bindings, so check them
     * before use. dayList is declared non-null.
     */
    @NonNull
    public final CalendarNavBinding calendarNav;
    @NonNull
    public final CalendarDayListBinding dayList;
    @NonNull
    public final DateInputBinding summaryPanel;
    @NonNull
    public final ReportFragmentBinding actionPanel;
    @NonNull
    public final View bottomDivider;

    /**
     * The views arrive already looked up, and _localFieldCount goes to ViewDataBinding, which
     * sizes its tracking of observed fields from it.
     */
    protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View headerView
        , android.view.View footerView
        , CalendarNavBinding calendarNav
        , CalendarDayListBinding dayList
        , DateInputBinding summaryPanel
        , ReportFragmentBinding actionPanel
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.footerView = footerView;
        this.calendarNav = calendarNav;
        this.dayList = dayList;
        this.summaryPanel = summaryPanel;
        this.actionPanel = actionPanel;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Null is accepted here, so getFromDate may return null.
     */
    public abstract void setFromDate(@Nullable Date FromDate);

    @Nullable
    public Date getFromDate() {
        // Returns the stored reference. Date is mutable, so changing the returned object changes
        // the bound value without notifying observers.
        return mFromDate;
    }
    /**
     * As with the start date, the subclass decides whether setting this marks the binding dirty
     * and requests a rebind.
     */
    public abstract void setToDate(@Nullable Date ToDate);

    @Nullable
    public Date getToDate() {
        // Gives the last value a subclass stored, or null before any set.
        return mToDate;
    }
    public abstract void setCurrentDate(@Nullable Date CurrentDate);

    @Nullable
    public Date getCurrentDate() {
        return mCurrentDate;
    }
    /**
     * The selected day is a CalendarDay rather than a Date, so callers convert between the two
     * themselves.
     */
    public abstract void setSelectedDay(@Nullable CalendarDay SelectedDay);

    @Nullable
    public CalendarDay getSelectedDay() {
        return mSelectedDay;
    }
}
