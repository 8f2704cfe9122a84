package com.melmero.crawler.model;

/**
 * One request header of a crawl rule, as the crawl-rule server sends it.
 */
public class Header {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
