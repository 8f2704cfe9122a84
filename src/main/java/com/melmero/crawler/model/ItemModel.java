/*
 * Holds an item's order detail text, its body text and a list of DelvModel entries, read and
 * written through getters and setters that perform no checks.
 */
package com.melmero.crawler.model;

import java.util.ArrayList;

public class ItemModel {

    String orderDetail;
    String orderDetailBody;
    /**
     * Stays null until setDelvList runs; the setter keeps the caller's list object itself, so
     * later edits to that list show through getDelvList.
     */
    ArrayList<DelvModel> delvList;

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getOrderDetailBody() {
        return orderDetailBody;
    }

    public void setOrderDetailBody(String orderDetailBody) {
        this.orderDetailBody = orderDetailBody;
    }

    public ArrayList<DelvModel> getDelvList() {
        return delvList;
    }

    public void setDelvList(ArrayList<DelvModel> delvList) {
        this.delvList = delvList;
    }
}
