/*
 * Implements ProductInfo as a plain mutable holder of four strings (an id, an image URL, an info
 * URL and an item name); setters and the four-argument constructor assign values unchanged, and
 * nothing is checked.
 */
package com.melmero.commons.resolver.model.impl;

import com.melmero.commons.resolver.model.ProductInfo;

public class ProductInfoImpl implements ProductInfo {


    /**
     * Fields left at package access start null and can be set directly from this package,
     * bypassing the setters.
     */
    String id;
    String img_url;
    String info_url;
    String item_name;

    public ProductInfoImpl() {
    }

    public ProductInfoImpl(String id, String img_url, String info_url, String item_name) {
        this.id = id;
        this.img_url = img_url;
        this.info_url = info_url;
        this.item_name = item_name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImg_url() {
        return img_url;
    }

    @Override
    public String getInfo_url() {
        return info_url;
    }

    @Override
    public String getItem_name() {
        return item_name;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    @Override
    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes after its name, e.g. id='42'; a null field appears as
        // 'null'.
        return "ProductInfo {" +
                "id='" + id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", info_url='" + info_url + '\'' +
                ", item_name='" + item_name + '\'' +
                '}';
    }
}
