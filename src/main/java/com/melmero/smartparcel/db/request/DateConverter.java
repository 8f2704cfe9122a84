/*
 * Room type converters that widen an Integer to a Long and narrow it back, passing null through
 * unchanged.
 */
package com.melmero.smartparcel.db.request;

import androidx.room.TypeConverter;

public final class DateConverter {
    @TypeConverter
    public final Long intToLong(Integer num) {
        return num == null ? null : (long) num.intValue();
    }

    @TypeConverter
    public final Integer longToInt(Long value) {
        // The cast keeps only the low 32 bits, so a value outside the int range wraps around.
        return value == null ? null : (int) value.longValue();
    }
}
