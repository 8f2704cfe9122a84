/*
 * Holds four strings for one FAQ entry, set by the constructor in title, caption, thumbnail,
 * landing order and printed by toString.
 */
package com.melmero.smartparcel.model;

public class FAQInfo {
    /**
     * The fields are public and not final, so any code can reassign them after construction; the
     * getters read whatever value is current.
     */
    public String title;
    public String caption;
    public String thumbnail;
    public String landing;

    public FAQInfo(String title, String caption, String thumbnail, String landing) {
        this.title = title;
        this.caption = caption;
        this.thumbnail = thumbnail;
        this.landing = landing;
    }

    public String getCaption() {
        return caption;
    }

    public String getLanding() {
        return landing;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "FAQInfo{" +
                "title='" + title + '\'' +
                ", caption='" + caption + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", landing='" + landing + '\'' +
                '}';
    }
}
