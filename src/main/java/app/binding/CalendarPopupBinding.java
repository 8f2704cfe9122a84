package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binding of the month calendar popup (view_popup_calendar). selectedDate holds the selectedMonth variable.
 */
public abstract class CalendarPopupBinding extends ViewDataBinding {
    public final ImageView btnPrevMonth;
    public final ImageView btnNextMonth;
    public final MaterialCalendarView calendarView;
    public final ConstraintLayout headerLayout;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final TextView txtYearMonth;
    protected String selectedDate;

    public static CalendarPopupBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.melmero.shopping.R.layout.view_popup_calendar, null, false, null);
    }

    protected CalendarPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPrevMonth, ImageView btnNextMonth, MaterialCalendarView calendarView, ConstraintLayout headerLayout, TextView btnCancel, TextView btnConfirm, TextView txtYearMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrevMonth = btnPrevMonth;
        this.btnNextMonth = btnNextMonth;
        this.calendarView = calendarView;
        this.headerLayout = headerLayout;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.txtYearMonth = txtYearMonth;
    }
}
