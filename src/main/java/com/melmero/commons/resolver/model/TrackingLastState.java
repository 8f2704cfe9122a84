/*
 * Declares a get/set contract for one tracking state record: completion text, description, invoice
 * number, an int level, result text, location, and a time held both as a Date and as a separate
 * string that nothing here keeps in step.
 */
package com.melmero.commons.resolver.model;

import java.util.Date;

public interface TrackingLastState {

    public String getComplete();

    public String getDescription();

    public String getInvoiceNumber();

    public int getLevel();

    public String getResult();

    public Date getTime();

    public String getTimeString();

    public String getWhere();

    public void setComplete(String complete);

    public void setDescription(String description);

    public void setInvoiceNumber(String invoice);

    public void setLevel(int level);

    public void setResult(String result);

    public void setTime(Date time);

    public void setTimeString(String time);

    public void setWhere(String where);
}
