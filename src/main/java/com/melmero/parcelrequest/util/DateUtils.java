package com.melmero.parcelrequest.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Tells whether a pickup can be booked on a day: weekdays can, Saturdays and Sundays cannot.
 */
public class DateUtils {

    /**
     * date is yyyyMMdd; an unreadable date is not bookable.
     */
    public boolean returnBoolean(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return false;
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }
}
