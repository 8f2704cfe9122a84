/*
 * Holds a group of settings as a mutable bean. It has top-level values (patterns, flags, a
 * timeout, a service key) and inner objects: MainP, DetailP, DelvP, AuthP and DetailAddP each
 * carry a URL, page method, post body, media type, language, header list and two start/end tag
 * pairs, and AuthHeader carries one key/value pair. A caller creates the outer object, creates
 * inner objects through it, attaches them with setters, and then reads values back through
 * getters. No method validates, copies or links values, apart from the empty-list header default
 * in AuthP, DelvP and DetailP, so every setter stores what it is given. The toString methods nest,
 * so printing the outer object also prints every attached inner object.
 */
package com.melmero.crawler.model;

import java.util.ArrayList;

/**
 * Settings read through these accessors, with per-request settings in the inner classes below.
 * Fields are package-private, so code in this package can read them directly and skip any default
 * a getter applies.
 */
public class GetMallModel {

    /**
     * isHttpLib and isDelvNeed stay false and the int fields stay 0 when never set. Since they are
     * primitives, an unset value cannot be told apart from an explicit false or 0.
     */
    boolean isHttpLib;
    /**
     * Like every String field here, this stays null until its setter runs, and the setter accepts
     * null or empty text without complaint.
     */
    String detailRegexp;
    boolean isDelvNeed;
    String delvRegexp;
    /**
     * Stored exactly as given with no range check, so negative values are kept.
     */
    int delvPosition;
    /**
     * No unit or bound is attached here; zero (the default), negative and very large values are
     * all stored as passed.
     */
    int timeout;
    /**
     * These four strings are independent: nothing here requires one to be set before another or
     * keeps them consistent.
     */
    String mainMoreP;
    String mainMoreP3;
    String mainMoreP4;
    String mainMoreRegexp;
    String serviceKey;
    /**
     * The five inner request objects start null, so a chained read such as getMainP().getUrl()
     * throws NullPointerException until the matching setter has run.
     */
    MainP mainP;
    DetailP detailP;
    DelvP delvP;
    /**
     * This list has no empty default: getHeader returns null until setHeader is called, unlike the
     * header getters of AuthP, DelvP and DetailP.
     */
    ArrayList<Header> header;
    /**
     * One key/value pair kept apart from the header list; it is not merged into that list by
     * anything in this class.
     */
    AuthHeader authHeader;
    String moreCrawlingDivide;
    String authTokenRegexp;
    AuthP authP;
    DetailAddP detailAddP;



    /**
     * Returns the stored object itself, so calling setKey or setValue on the result changes this
     * model.
     */
    public AuthHeader getAuthHeader() {
        return authHeader;
    }

    /**
     * Any AuthHeader is accepted, including one created through a different GetMallModel; that
     * instance keeps its own enclosing reference, not this one.
     */
    public void setAuthHeader(AuthHeader authHeader) {
        this.authHeader = authHeader;
    }

    public String getAuthTokenRegexp() {
        return authTokenRegexp;
    }

    public void setAuthTokenRegexp(String authTokenRegexp) {
        this.authTokenRegexp = authTokenRegexp;
    }

    /**
     * Returns the stored AuthP or null; the AuthP's own getHeader default applies only once an
     * AuthP exists.
     */
    public AuthP getAuthP() {
        return authP;
    }

    public void setAuthP(AuthP authP) {
        this.authP = authP;
    }

    public String getMoreCrawlingDivide() {
        return moreCrawlingDivide;
    }

    public void setMoreCrawlingDivide(String moreCrawlingDivide) {
        this.moreCrawlingDivide = moreCrawlingDivide;
    }

    public String getDetailRegexp() {
        return detailRegexp;
    }

    public void setDetailRegexp(String detailRegexp) {
        this.detailRegexp = detailRegexp;
    }

    /**
     * The bean accessors name this property delvNeed while the field is isDelvNeed. Tools that map
     * by accessor and tools that map by field therefore expect different keys.
     */
    public boolean isDelvNeed() {
        return isDelvNeed;
    }

    /**
     * The parameter is named delvNeed but writes the isDelvNeed field, so the two names refer to
     * one value.
     */
    public void setDelvNeed(boolean delvNeed) {
        isDelvNeed = delvNeed;
    }

    public String getDelvRegexp() {
        return delvRegexp;
    }

    public void setDelvRegexp(String delvRegexp) {
        this.delvRegexp = delvRegexp;
    }

    public int getDelvPosition() {
        return delvPosition;
    }

    /**
     * Example: setDelvPosition(-1) stores -1 and getDelvPosition returns -1; no clamping happens.
     */
    public void setDelvPosition(int delvPosition) {
        this.delvPosition = delvPosition;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Example: setTimeout(0) is indistinguishable from never calling it, since both leave the
     * field at 0.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getMainMoreP() {
        return mainMoreP;
    }

    public void setMainMoreP(String mainMoreP) {
        this.mainMoreP = mainMoreP;
    }

    public String getMainMoreRegexp() {
        return mainMoreRegexp;
    }

    public void setMainMoreRegexp(String mainMoreRegexp) {
        this.mainMoreRegexp = mainMoreRegexp;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    /**
     * Null until setMainP runs; note MainP's header list also has no empty default.
     */
    public MainP getMainP() {
        return mainP;
    }

    public void setMainP(MainP mainP) {
        this.mainP = mainP;
    }

    public DetailP getDetailP() {
        return detailP;
    }

    public void setDetailP(DetailP detailP) {
        this.detailP = detailP;
    }

    public DelvP getDelvP() {
        return delvP;
    }

    public void setDelvP(DelvP delvP) {
        this.delvP = delvP;
    }

    /**
     * May return null; callers iterating it must check first.
     */
    public ArrayList<Header> getHeader() {
        return header;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions or removals by the caller
     * show up through getHeader and toString.
     */
    public void setHeader(ArrayList<Header> header) {
        this.header = header;
    }

    public DetailAddP getDetailAddP() {
        return detailAddP;
    }

    public void setDetailAddP(DetailAddP detailAddP) {
        this.detailAddP = detailAddP;
    }

    /**
     * As with isDelvNeed, accessor-based tools see the property httpLib while field-based tools
     * see isHttpLib.
     */
    public boolean isHttpLib() {
        return isHttpLib;
    }

    public void setHttpLib(boolean httpLib) {
        // Writes the isHttpLib field; reading it back goes through isHttpLib(), not a get-prefixed
        // method.
        isHttpLib = httpLib;
    }

    public String getMainMoreP3() {
        return mainMoreP3;
    }

    public void setMainMoreP3(String mainMoreP3) {
        this.mainMoreP3 = mainMoreP3;
    }

    /**
     * These six fields have getters but no setters, so outside this package they stay null, false
     * or unset unless something writes the fields directly.
     */
    ArrayList<String> urlReplace;
    String isLoginValidRegexp;
    ArrayList<String> cookieLoginCheckText;
    boolean isGoodsFlowNeed;
    String goodsFlowUrl;
    String goodsFlowRegexp;

    /** Texts the crawler removes from each fetched page. */
    public ArrayList<String> getUrlReplace() {
        // Returns the stored list itself, or null when it was never filled.
        return urlReplace;
    }

    /** A text that only a logged-out page holds: found on the main page, the cookie login failed. */
    public String getIsLoginValidRegexp() {
        return isLoginValidRegexp;
    }

    /**
     * Null when unset; a caller looping over it must check first.
     */
    public ArrayList<String> getCookieLoginCheckText() {
        return cookieLoginCheckText;
    }

    /**
     * As with isDelvNeed, accessor-based tools see the property goodsFlowNeed while field-based
     * tools see isGoodsFlowNeed, and it reads false when never written.
     */
    public boolean isGoodsFlowNeed() {
        return isGoodsFlowNeed;
    }

    public String getGoodsFlowUrl() {
        return goodsFlowUrl;
    }

    public String getGoodsFlowRegexp() {
        return goodsFlowRegexp;
    }

    public String getMainMoreP4() {
        return mainMoreP4;
    }

    public void setMainMoreP4(String mainMoreP4) {
        this.mainMoreP4 = mainMoreP4;
    }

    /**
     * Fields are printed in a different order from their declaration, with isHttpLib last. Nested
     * objects and header lists print through their own toString, so their output format is set
     * there.
     */
    @Override
    public String toString() {
        // The six fields declared after setMainMoreP3 (urlReplace through goodsFlowRegexp) are not
        // printed. String fields are wrapped in single quotes, so a null detailRegexp prints as
        // detailRegexp='null', the same as the four-letter text null.
        return "GetMallModel{" +
                "detailRegexp='" + detailRegexp + '\'' +
                ", isDelvNeed=" + isDelvNeed +
                ", delvRegexp='" + delvRegexp + '\'' +
                ", delvPosition=" + delvPosition +
                ", timeout=" + timeout +
                ", mainMoreP='" + mainMoreP + '\'' +
                ", mainMoreP3='" + mainMoreP3 + '\'' +
                ", mainMoreP4='" + mainMoreP4 + '\'' +
                ", mainMoreRegexp='" + mainMoreRegexp + '\'' +
                ", serviceKey='" + serviceKey + '\'' +
                ", mainP=" + mainP +
                ", detailP=" + detailP +
                ", delvP=" + delvP +
                ", header=" + header +
                ", authHeader=" + authHeader +
                ", moreCrawlingDivide='" + moreCrawlingDivide + '\'' +
                ", authTokenRegexp='" + authTokenRegexp + '\'' +
                ", authP=" + authP +
                ", detailAddP=" + detailAddP +
                ", isHttpLib=" + isHttpLib +
                '}';
    }

    /**
     * An inner (non-static) class: every instance holds a reference to an enclosing GetMallModel,
     * so it can only be built through one, as in outer.new AuthHeader().
     */
    public class AuthHeader{

        /**
         * Both start null; the setters accept any text, and nothing checks that key and value are
         * set together.
         */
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

        @Override
        public String toString() {
            // Prints the raw fields, so an unset key shows as key='null'.
            return "AuthHeader{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Like AuthHeader, this is an inner class tied to an enclosing GetMallModel. Unlike AuthP,
     * DelvP and DetailP, its header getter applies no empty default.
     */
    public class DetailAddP{

        /**
         * Null until setHeader runs, and getHeader returns it as is.
         */
        ArrayList<Header> header;
        String mediaType;
        String postBody;
        String startHtmlTag;
        String pageMethod;
        String endHtmlTag;
        String language;
        String url;
        /**
         * A second start/end pair stored independently of the first; nothing checks that a start
         * tag has a matching end tag set.
         */
        String startHtmlTag2;
        String endHtmlTag2;

        /**
         * Returns null when no list was set.
         */
        public ArrayList<Header> getHeader() {
            return header;
        }

        /**
         * Stores the passed list itself; later changes to that list by the caller are visible
         * here.
         */
        public void setHeader(ArrayList<Header> header) {
            this.header = header;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getPostBody() {
            return postBody;
        }

        public void setPostBody(String postBody) {
            this.postBody = postBody;
        }

        public String getStartHtmlTag() {
            return startHtmlTag;
        }

        public void setStartHtmlTag(String startHtmlTag) {
            this.startHtmlTag = startHtmlTag;
        }

        public String getPageMethod() {
            return pageMethod;
        }

        public void setPageMethod(String pageMethod) {
            // Any string is accepted; no check against a fixed set of methods is made here.
            this.pageMethod = pageMethod;
        }

        public String getEndHtmlTag() {
            return endHtmlTag;
        }

        public void setEndHtmlTag(String endHtmlTag) {
            this.endHtmlTag = endHtmlTag;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStartHtmlTag2() {
            return startHtmlTag2;
        }

        public void setStartHtmlTag2(String startHtmlTag2) {
            this.startHtmlTag2 = startHtmlTag2;
        }

        public String getEndHtmlTag2() {
            return endHtmlTag2;
        }

        public void setEndHtmlTag2(String endHtmlTag2) {
            this.endHtmlTag2 = endHtmlTag2;
        }

        @Override
        public String toString() {
            // Printed in a different order from the fields: postBody first and mediaType after
            // url, with the header list printed through its own toString.
            return "DetailAddP{" +
                    "postBody='" + postBody + '\'' +
                    ", startHtmlTag='" + startHtmlTag + '\'' +
                    ", pageMethod='" + pageMethod + '\'' +
                    ", endHtmlTag='" + endHtmlTag + '\'' +
                    ", language='" + language + '\'' +
                    ", url='" + url + '\'' +
                    ", mediaType='" + mediaType + '\'' +
                    ", header=" + header +
                    ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                    ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                    '}';
        }
    }

    /**
     * An inner class tied to an enclosing GetMallModel. Its header getter never returns null.
     */
    public class AuthP {

        /**
         * The same ten settings as DetailAddP, but this class fills in an empty header list on
         * read.
         */
        String postBody;
        String mediaType;
        String startHtmlTag;
        String pageMethod;
        String endHtmlTag;
        String language;
        String url;
        ArrayList<Header> header;
        String startHtmlTag2;
        String endHtmlTag2;

        /**
         * When unset, this returns a new empty list without storing it, so items added to the
         * returned list are dropped and the next call returns another empty list. Call setHeader
         * to keep a list. Passing null to setHeader reads back as empty here.
         */
        public ArrayList<Header> getHeader() {
            if(this.header == null) return new ArrayList<>();
            // Once a list is set, even an empty one, that same list is returned. Example: after
            // setHeader(new ArrayList<>()), getHeader().add(h) leaves one stored header, whereas
            // without setHeader the addition is lost.
            return header;
        }

        public void setHeader(ArrayList<Header> header) {
            // Stores the reference as given; passing null brings back the unstored empty-list
            // default on the next read.
            this.header = header;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getPostBody() {
            return postBody;
        }

        public void setPostBody(String postBody) {
            this.postBody = postBody;
        }

        public String getStartHtmlTag() {
            return startHtmlTag;
        }

        public void setStartHtmlTag(String startHtmlTag) {
            this.startHtmlTag = startHtmlTag;
        }

        public String getPageMethod() {
            return pageMethod;
        }

        public void setPageMethod(String pageMethod) {
            this.pageMethod = pageMethod;
        }

        public String getEndHtmlTag() {
            return endHtmlTag;
        }

        public void setEndHtmlTag(String endHtmlTag) {
            this.endHtmlTag = endHtmlTag;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // Stored without parsing, so a malformed URL is kept as given.
            this.url = url;
        }

        public String getStartHtmlTag2() {
            return startHtmlTag2;
        }

        public void setStartHtmlTag2(String startHtmlTag2) {
            this.startHtmlTag2 = startHtmlTag2;
        }

        public String getEndHtmlTag2() {
            return endHtmlTag2;
        }

        public void setEndHtmlTag2(String endHtmlTag2) {
            this.endHtmlTag2 = endHtmlTag2;
        }

        @Override
        public String toString() {
            // Prints the raw header field, so an unset list shows as null even though getHeader
            // returns an empty list.
            return "AuthP{" +
                    "postBody='" + postBody + '\'' +
                    ", mediaType='" + mediaType + '\'' +
                    ", startHtmlTag='" + startHtmlTag + '\'' +
                    ", pageMethod='" + pageMethod + '\'' +
                    ", endHtmlTag='" + endHtmlTag + '\'' +
                    ", language='" + language + '\'' +
                    ", url='" + url + '\'' +
                    ", header=" + header +
                    ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                    ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                    '}';
        }
    }

    /**
     * An inner class tied to an enclosing GetMallModel. Its header getter never returns null.
     */
    public class DelvP{

        /**
         * The same settings as DetailP and MainP, declared in the same order.
         */
        String url;
        String pageMethod;
        String postBody;
        String startHtmlTag;
        String endHtmlTag;
        String language;
        String mediaType;
        ArrayList<Header> header;
        String startHtmlTag2;
        String endHtmlTag2;

        /**
         * Same rule as AuthP: an unset list reads back as a fresh empty list that is not stored,
         * so additions to it are lost.
         */
        public ArrayList<Header> getHeader() {
            if(this.header == null) return new ArrayList<>();
            // Returns the stored list itself, so a caller iterating it sees any later edits made
            // through the setter's original reference.
            return header;
        }

        public void setHeader(ArrayList<Header> header) {
            // Keeps the caller's list, not a copy.
            this.header = header;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // Stored without parsing or trimming.
            this.url = url;
        }

        public String getPageMethod() {
            return pageMethod;
        }

        public void setPageMethod(String pageMethod) {
            this.pageMethod = pageMethod;
        }

        public String getPostBody() {
            return postBody;
        }

        public void setPostBody(String postBody) {
            this.postBody = postBody;
        }

        public String getStartHtmlTag() {
            return startHtmlTag;
        }

        public void setStartHtmlTag(String startHtmlTag) {
            this.startHtmlTag = startHtmlTag;
        }

        public String getEndHtmlTag() {
            return endHtmlTag;
        }

        public void setEndHtmlTag(String endHtmlTag) {
            this.endHtmlTag = endHtmlTag;
        }

        public String getStartHtmlTag2() {
            return startHtmlTag2;
        }

        public void setStartHtmlTag2(String startHtmlTag2) {
            this.startHtmlTag2 = startHtmlTag2;
        }

        public String getEndHtmlTag2() {
            return endHtmlTag2;
        }

        public void setEndHtmlTag2(String endHtmlTag2) {
            this.endHtmlTag2 = endHtmlTag2;
        }

        @Override
        public String toString() {
            // As in AuthP, header prints from the raw field, so an unset list shows as header=null
            // even though getHeader returns an empty list.
            return "DelvP{" +
                    "url='" + url + '\'' +
                    ", pageMethod='" + pageMethod + '\'' +
                    ", postBody='" + postBody + '\'' +
                    ", startHtmlTag='" + startHtmlTag + '\'' +
                    ", endHtmlTag='" + endHtmlTag + '\'' +
                    ", language='" + language + '\'' +
                    ", mediaType='" + mediaType + '\'' +
                    ", header=" + header +
                    ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                    ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                    '}';
        }
    }

    /**
     * An inner class tied to an enclosing GetMallModel. Its header getter never returns null.
     */
    public class DetailP{

        /**
         * The same fields as DelvP; only the class name and the toString prefix tell them apart.
         */
        String url;
        String pageMethod;
        String postBody;
        String startHtmlTag;
        String endHtmlTag;
        String language;
        String mediaType;
        ArrayList<Header> header;
        String startHtmlTag2;
        String endHtmlTag2;


        /**
         * Same rule as AuthP: an unset list reads back as a fresh empty list that is not stored,
         * so additions to it are lost.
         */
        public ArrayList<Header> getHeader() {
            if(this.header == null) return new ArrayList<>();
            // With a stored list, the getter hands back that list, so edits through it persist;
            // only the unset case yields a throwaway list.
            return header;
        }

        public void setHeader(ArrayList<Header> header) {
            // Passing null here makes getHeader return a fresh empty list again on each call.
            this.header = header;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // Stored exactly as given; nothing checks that it is non-null before use.
            this.url = url;
        }

        public String getPageMethod() {
            return pageMethod;
        }

        public void setPageMethod(String pageMethod) {
            this.pageMethod = pageMethod;
        }

        public String getPostBody() {
            return postBody;
        }

        public void setPostBody(String postBody) {
            this.postBody = postBody;
        }

        public String getStartHtmlTag() {
            return startHtmlTag;
        }

        public void setStartHtmlTag(String startHtmlTag) {
            this.startHtmlTag = startHtmlTag;
        }

        public String getEndHtmlTag() {
            return endHtmlTag;
        }

        public void setEndHtmlTag(String endHtmlTag) {
            this.endHtmlTag = endHtmlTag;
        }

        public String getStartHtmlTag2() {
            return startHtmlTag2;
        }

        public void setStartHtmlTag2(String startHtmlTag2) {
            this.startHtmlTag2 = startHtmlTag2;
        }

        public String getEndHtmlTag2() {
            return endHtmlTag2;
        }

        public void setEndHtmlTag2(String endHtmlTag2) {
            this.endHtmlTag2 = endHtmlTag2;
        }

        @Override
        public String toString() {
            // The layout matches DelvP and MainP field for field, so in printed output the
            // DetailP{ prefix is the only marker of which request this is.
            return "DetailP{" +
                    "url='" + url + '\'' +
                    ", pageMethod='" + pageMethod + '\'' +
                    ", postBody='" + postBody + '\'' +
                    ", startHtmlTag='" + startHtmlTag + '\'' +
                    ", endHtmlTag='" + endHtmlTag + '\'' +
                    ", language='" + language + '\'' +
                    ", mediaType='" + mediaType + '\'' +
                    ", header=" + header +
                    ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                    ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                    '}';
        }
    }

    /**
     * An inner class tied to an enclosing GetMallModel. Unlike DetailP, its header getter may
     * return null.
     */
    public class MainP{

        /**
         * Same fields as DetailP, but getHeader applies no default, so code written for DetailP
         * that iterates getHeader without a null check throws NullPointerException here when the
         * list is unset.
         */
        String url;
        String pageMethod;
        String postBody;
        String startHtmlTag;
        String endHtmlTag;
        String language;
        String mediaType;
        ArrayList<Header> header;
        String startHtmlTag2;
        String endHtmlTag2;

        /**
         * No empty default here: returns null until setHeader is called.
         */
        public ArrayList<Header> getHeader() {
            // Returns the stored list itself or null.
            return header;
        }

        public void setHeader(ArrayList<Header> header) {
            // Keeps the caller's list, not a copy; setting null makes getHeader return null again.
            this.header = header;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // Stored without parsing, like the url setters of the other request classes.
            this.url = url;
        }

        public String getPageMethod() {
            return pageMethod;
        }

        public void setPageMethod(String pageMethod) {
            this.pageMethod = pageMethod;
        }

        public String getPostBody() {
            return postBody;
        }

        public void setPostBody(String postBody) {
            // Stored as given; nothing here ties the body to the page method or media type.
            this.postBody = postBody;
        }

        public String getStartHtmlTag() {
            return startHtmlTag;
        }

        public void setStartHtmlTag(String startHtmlTag) {
            this.startHtmlTag = startHtmlTag;
        }

        public String getEndHtmlTag() {
            return endHtmlTag;
        }

        public void setEndHtmlTag(String endHtmlTag) {
            this.endHtmlTag = endHtmlTag;
        }

        public String getStartHtmlTag2() {
            return startHtmlTag2;
        }

        public void setStartHtmlTag2(String startHtmlTag2) {
            this.startHtmlTag2 = startHtmlTag2;
        }

        public String getEndHtmlTag2() {
            return endHtmlTag2;
        }

        public void setEndHtmlTag2(String endHtmlTag2) {
            this.endHtmlTag2 = endHtmlTag2;
        }

        @Override
        public String toString() {
            // Header prints from the same field getHeader returns, so here an unset list shows as
            // null in both places.
            return "MainP{" +
                    "url='" + url + '\'' +
                    ", pageMethod='" + pageMethod + '\'' +
                    ", postBody='" + postBody + '\'' +
                    ", startHtmlTag='" + startHtmlTag + '\'' +
                    ", endHtmlTag='" + endHtmlTag + '\'' +
                    ", language='" + language + '\'' +
                    ", mediaType='" + mediaType + '\'' +
                    ", header=" + header +
                    ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                    ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                    '}';
        }
    }
}
