package com.melmero.commons.resolver.model;

/**
 * The product a tracked parcel holds, as the tracking server describes it.
 */
public interface ProductInfo {

    String getId();

    String getImg_url();

    String getInfo_url();

    String getItem_name();

    void setId(String id);

    void setImg_url(String img_url);

    void setInfo_url(String info_url);

    void setItem_name(String item_name);
}
