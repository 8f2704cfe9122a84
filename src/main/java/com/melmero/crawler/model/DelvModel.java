/*
 * Holds one delivery page: a short info string and its raw HTML body. Either may be null, and
 * CrawlerDocument replaces a null info with empty text. The fields are package-private, so code in
 * the same package can read them directly.
 */
package com.melmero.crawler.model;

public class DelvModel {
    String delvInfo;
    String delvHtmlBody;

    public DelvModel(String delvInfo, String delvHtmlBody) {
        this.delvInfo = delvInfo;
        this.delvHtmlBody = delvHtmlBody;
    }

    public String getDelvInfo() {
        return delvInfo;
    }

    public void setDelvInfo(String delvInfo) {
        this.delvInfo = delvInfo;
    }

    public String getDelvHtmlBody() {
        return delvHtmlBody;
    }

    public void setDelvHtmlBody(String delvHtmlBody) {
        this.delvHtmlBody = delvHtmlBody;
    }

    @Override
    public String toString() {
        return "DelvModel{" +
                "delvInfo='" + delvInfo + '\'' +
                ", delvHtmlBody='" + delvHtmlBody + '\'' +
                '}';
    }
}
