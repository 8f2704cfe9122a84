package com.melmero.commons.resolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes and reads a tracking step's time as "yyyy-MM-dd HH:mm:ss" in XML.
 */
public class DateAdapter extends XmlAdapter<String, Date> {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Date unmarshal(String text) throws Exception {
        return text == null ? null : new SimpleDateFormat(PATTERN, Locale.US).parse(text);
    }

    @Override
    public String marshal(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }
}
