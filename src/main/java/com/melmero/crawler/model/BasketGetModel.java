package com.melmero.crawler.model;

import java.util.ArrayList;

/**
 * The single-page (basket) crawl rule that singlePageInfo.sops returns.
 */
public class BasketGetModel {
    String url;
    String pageMethod;
    String postBody;
    String language;
    String mediaType;
    String pageType;
    String startHtmlTag;
    String endHtmlTag;
    String pageNumRegExp;
    String pagingUrl;
    ArrayList<Header> header = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public String getPageMethod() {
        return pageMethod;
    }

    public String getPostBody() {
        return postBody;
    }

    public String getLanguage() {
        return language;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPageType() {
        return pageType;
    }

    public String getStartHtmlTag() {
        return startHtmlTag;
    }

    public String getEndHtmlTag() {
        return endHtmlTag;
    }

    public String getPageNumRegExp() {
        return pageNumRegExp;
    }

    public String getPagingUrl() {
        return pagingUrl;
    }

    public ArrayList<Header> getHeader() {
        return header;
    }
}
