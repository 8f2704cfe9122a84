/*
 * Lists five kinds of purchase-record change, each paired with a fixed int code from 0 to 4 that
 * getValue returns.
 */
package com.melmero.shopping.model;

public enum PurchaseInfoDataStatus {
    NONE(0),
    INSERT_ITEM(1),                 //아이템을 추가 함.
    UPDATE_TRACKING_INFO(2),
    UPDATE_STATUS(3),
    UPDATE_PURCHASE_DATE(4);

    private int value;

    PurchaseInfoDataStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
