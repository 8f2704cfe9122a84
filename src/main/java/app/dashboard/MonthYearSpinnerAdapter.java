/*
 * Supplies the entries of a month or a year spinner, chosen once by the constructor flag. The
 * constructor fills items with twelve month labels or with year labels from 2015 up to the current
 * year. getCurrentIndex finds today's entry so callers can preselect it, and getView and
 * getDropDownView draw the closed and the open spinner with different layouts.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthYearSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private LayoutInflater inflater;
    private boolean monthMode;

    public MonthYearSpinnerAdapter(Context context, boolean monthMode) {
        this.context = context;
        this.monthMode = monthMode;
        this.inflater = (LayoutInflater) this.context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList();

        if (monthMode) {

            // "%2d" pads to width two, so month 3 becomes " 3월" with a leading space, while month
            // 10 becomes "10월".
            for (int i = 0; i < 12; i++) {
                int month = i + 1;
                items.add(String.format("%2d월", month));
            }

        } else {

            int iMinYear = 2015;
            String year = ShoppingDiaryUtils.getYear(ShoppingDiaryUtils.getTodayDate());
            int iCurYear = Integer.parseInt(year);
            // With a current year of 2018 the gap is 3 and the loop adds 2015년 through 2018년. A
            // gap below 1 puts a "YYYY" entry first: for 2015 the list is "YYYY", "2015년", and for
            // an earlier year the loop adds nothing, leaving only "YYYY".
            int iGapYear = iCurYear - iMinYear;
            if (iGapYear < 1) {
                items.add("YYYY");
            }
            for (int i = 0; i < iGapYear + 1; i++) {
                items.add(String.valueOf(iMinYear + i) + "년");
            }
        }
    }

    public int getCurrentIndex() {
        if (monthMode) {
            String month = ShoppingDiaryUtils.getMonth(ShoppingDiaryUtils.getTodayDate());
            String currentMonth = month;
            // A zero-padded month such as "03" becomes "3", which matches the trimmed label "3월";
            // months 10 to 12 have no leading zero and skip this step.
            if (month.startsWith("0")) {
                currentMonth = month.replace("0", "");
            }

            for (int i = 0; i < items.size(); i++) {
                String monthText = ((String) items.get(i)).trim();
                if (TextUtils.equals(currentMonth + "월", monthText)) {
                    return i;
                }
            }

            // Falls back to the first entry when no label matches.
            return 0;
        } else {
            // The last year entry is the current year, because the constructor's loop ends there.
            return items.size() - 1; // year
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent,
                    false);
        }

        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setTextColor(Color.parseColor("#757575"));
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_spinner_default, parent, false);
        }

        final TextView typeSpinner = (TextView) convertView.findViewById(R.id.selector_txt);
        typeSpinner.setText((CharSequence) items.get(position));
        return convertView;
    }

    public boolean isMonthMode() {
        return monthMode;
    }
}
