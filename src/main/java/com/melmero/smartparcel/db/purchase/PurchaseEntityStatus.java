/*
 * Five constants, each carrying a fixed int code from 0 to 4 that getValue returns; the codes
 * match declaration order.
 */
package com.melmero.smartparcel.db.purchase;

public enum PurchaseEntityStatus {

    NONE(0),
    INSERT_ITEM(1),
    UPDATE_TRACKING_INFO(2),
    UPDATE_STATUS(3),
    UPDATE_PURCHASE_DATE(4);

    private final int value;

    private PurchaseEntityStatus(int value) { this.value = value; }

    public final int getValue() {
        return value;
    }

}
