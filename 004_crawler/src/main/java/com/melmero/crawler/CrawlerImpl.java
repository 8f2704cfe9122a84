/*
 * Crawls a shop's order pages with a decoded session cookie and collects the results into the
 * shared CrawlerDocument held by DocumentStorage. Calls must come in order: init, then doCrawling
 * to fetch the mall configuration, then crawlingMainPage, crawlingOrderDetail,
 * crawlingOrderAddDetail and crawlingDelv, each started after the listener reports the previous
 * step's success. Each stage reads the configuration in mGetMallModel, builds requests from URL
 * and body templates filled with regex captures, and runs them on RxJava background threads. The
 * main page text feeds the detail stage, detail rows feed the add-detail and delivery stages, and
 * mItemMap carries per-order results between them.
 */
package com.melmero.crawler;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.google.gson.Gson;
import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.CrawlerDocument;
import com.melmero.crawler.model.DelvModel;
import com.melmero.crawler.model.DocumentStorage;
import com.melmero.crawler.model.GetMallModel;
import com.melmero.crawler.model.Header;
import com.melmero.crawler.model.ItemModel;
import com.melmero.crawler.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds all crawl state in instance fields, so one instance serves one session; every stage
 * mutates these fields from background threads and reports only through mCrawlerListener.
 */
public class CrawlerImpl implements Crawler {

    /**
     * Created in init and collects every running subscription so clear() can cancel them; using
     * the crawler before init leaves it null and the stage methods would fail on add.
     */
    private CompositeDisposable mDisposable;

    /**
     * Plain-text cookie decoded from the Base64 string given to init or setCookie; a decoding
     * failure keeps the previous value, which is null before the first successful decode.
     */
    private String mCookie;
    private String mUserId;
    private String mShopCode;
    private String mAuthKey;
    private String mLoginId;
    private String mAdid;
    /**
     * Set by both init overloads and checked by doCrawling, which refuses to run before init.
     */
    private boolean mIsInit;
    private boolean mIsSendCookie;
    /**
     * Mall configuration received in doCrawling's callback; every crawl stage dereferences it, so
     * none may start before getMallSuccess has fired.
     */
    private GetMallModel mGetMallModel;
    /**
     * One row per regex match on the main page, each row holding that match's captured values; row
     * index i is also the mItemMap key of that order, linking the detail and add-detail requests
     * for the same order.
     */
    private ArrayList<ArrayList<String>> mOrderRegList;
    private ArrayList<DelvModel> mDelvList;
    /**
     * Order results keyed by row index; entries are created on the calling thread before requests
     * start, so worker threads only read the map and mutate the ItemModel values.
     */
    private Map<Integer, ItemModel> mItemMap;
    /**
     * Auth header most recently added to the shared configuration header list, kept so a later
     * main-page crawl can remove it before adding a fresh one instead of accumulating duplicates.
     */
    private Header mAuthTokenHeader;

    private CrawlerListener mCrawlerListener;

    /**
     * Bridges CommonHttp log output to the crawler listener; every request object created here
     * gets this instance.
     */
    private CommonHttp.CommonHttpLogLister mCommonHttpLogLister = new CommonHttp.CommonHttpLogLister() {
        @Override
        public void sendLog(String message) {
            if(mCrawlerListener != null) mCrawlerListener.sendLog(message);
        }

        // Errors are forwarded twice, once as a log line and once as an error, so the log stream
        // alone shows the full sequence.
        @Override
        public void sendError(String message) {
            if(mCrawlerListener != null) {
                mCrawlerListener.sendLog(message);
                mCrawlerListener.sendError(message);
            }
        }
    };

    /**
     * Full initialisation including the auth key later handed to GetSetMallHelper; it replaces the
     * disposable container, so subscriptions from an earlier session are no longer tracked.
     */
    @Override
    public void init(String authKey, String cookie, String userId, String shopCode, CrawlerListener listener) {
        this.mDisposable = new CompositeDisposable();
        this.mUserId = userId;
        this.mCrawlerListener = listener;
        this.mIsInit = true;
        this.mShopCode = shopCode;
        this.mAuthKey = authKey;

        // Base64.decode throws IllegalArgumentException on malformed input; the catch leaves
        // mCookie at its old value, and doCrawling then rejects a null or empty cookie.
        try {
            byte[] data = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(data);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Same as the other init but leaves mAuthKey untouched, so doCrawling passes whatever key an
     * earlier call stored, or null.
     */
    @Override
    public void init(String cookie, String userId, String shopCode, CrawlerListener listener) {
        this.mDisposable = new CompositeDisposable();
        this.mUserId = userId;
        this.mCrawlerListener = listener;
        this.mIsInit = true;
        this.mShopCode = shopCode;

        try {
            byte[] data = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(data);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * 크롤링 시작점
     */
    @Override
    public void doCrawling() throws CrawlerException {

        // 초기화 되어 있지 않음
        if(!this.mIsInit) throw new CrawlerException("not init");
        // 쿠키 체크
        if(mCookie == null || mCookie.length() == 0) throw new CrawlerException("Cookie is empty");

        // Reached only after both checks pass; the configuration is fetched for this user and
        // shop, and the result arrives through the listener below rather than as a return value.
        GetSetMallHelper helper = new GetSetMallHelper(this.mUserId, this.mShopCode);
        helper.setAuthKey(mAuthKey);
        helper.doGetMall(new GetSetMallHelper.GetMallListener() {
            @Override
            public void onSuccess(GetMallModel getMall) {
                if(getMall == null) {
                    if(mCrawlerListener != null) mCrawlerListener.getMallFailed("getMall is null");
                } else {
                    // Stores the configuration before notifying, so a caller that starts
                    // crawlingMainPage from getMallSuccess already sees mGetMallModel set.
                    mGetMallModel = getMall;
                    // The listener receives the configuration as a JSON string produced by Gson
                    // from the model's fields.
                    Gson gson = new Gson();
                    String getMallData = gson.toJson(mGetMallModel);
                    if(mCrawlerListener != null) mCrawlerListener.getMallSuccess(getMallData);
                }
            }
            // Basket results are not used by this crawler and are ignored.
            @Override
            public void onSuccess(BasketGetModel basketGetModel) {
                return;
            }

            @Override
            public void onFailed(String errorString) {
                if(mCrawlerListener != null) mCrawlerListener.getMallFailed(errorString);
            }

            @Override
            public void sendLog(String msg) {
                if(mCrawlerListener != null) mCrawlerListener.sendLog(msg);
            }
        });
    }

    /**
     * Fetches the optional auth token page, then the main order page and up to three extra pages,
     * concatenating the trimmed texts into one string stored as the document's main page. Each
     * step is a separate map stage on an io thread, so the method returns at once and success or
     * failure is reported through the listener.
     */
    @SuppressLint("CheckResult")
    @Override
    public void crawlingMainPage() {

        mIsSendCookie = false;

        // Starts a fresh CrawlerDocument, discarding results of any previous run before the new
        // crawl writes into it.
        DocumentStorage.getInstance().setCrawlerDocument(new CrawlerDocument());

        final String orderUrl = this.mGetMallModel.getMainP().getUrl();
        final String charset = this.mGetMallModel.getMainP().getLanguage();
        final int timeout = this.mGetMallModel.getTimeout();
        String autoTokenReg = this.mGetMallModel.getAuthTokenRegexp();
        // An empty regex means no auth step; the first map stage then returns an empty Header,
        // which the second stage skips.
        if(autoTokenReg == null) autoTokenReg = "";

        if(mCrawlerListener != null) mCrawlerListener.sendLog("++maingPage Crawling start++");

        // Every map below runs sequentially on one io thread; an exception in any stage skips the
        // rest and goes to the error consumer.
        mDisposable.add(Observable.just(autoTokenReg)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Header>() {
                    @Override
                    public Header apply(String autoTokenReg) throws Exception {

                        // Auth step: download the auth page, cut it to the configured tag range,
                        // extract regex matches, and turn them into one header whose value is
                        // built by StringUtil.matchArrayList from the configured template and the
                        // "AUTH_TOKEN_VALUE" marker.
                        if(autoTokenReg != null && autoTokenReg.length() > 0) {
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("++getAuthP Crawling start++");
                            CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                            commonHttp.setListner(mCommonHttpLogLister);

                            ArrayList<Header> headerlist = mGetMallModel.getHeader();

                            ArrayList<Header> authHeader = new ArrayList<>();
                            authHeader.clear();
                            // Auth page headers come first and the shared configuration headers
                            // follow; the same page-specific-then-shared order is used for every
                            // request in this class.
                            if(mGetMallModel.getAuthP().getHeader() != null) authHeader.addAll(mGetMallModel.getAuthP().getHeader());
                            authHeader.addAll(headerlist);
                            String response = commonHttp.getDocumentFromURL(mGetMallModel.getAuthP().getPageMethod(), mGetMallModel.getAuthP().getPostBody(), mGetMallModel.getAuthP().getUrl(), mGetMallModel.getAuthP().getLanguage(), timeout, authHeader, mGetMallModel.getAuthP().getMediaType());

                            // Only the text between the auth page's start and end tags is searched
                            // for the token, which keeps matches elsewhere in the page out.
                            response = StringUtil.substringBetween(response, mGetMallModel.getAuthP().getStartHtmlTag(), mGetMallModel.getAuthP().getEndHtmlTag());
                            ArrayList<String> authTokenRegLists = StringUtil.getParsedText(response, autoTokenReg);
                            String key = mGetMallModel.getAuthHeader().getKey();
                            String value = StringUtil.matchArrayList(mGetMallModel.getAuthHeader().getValue(), authTokenRegLists, "AUTH_TOKEN_VALUE");
                            if(value != null) value = value.trim();
                            if(mCrawlerListener != null) {
                                mCrawlerListener.sendLog("key : " + key);
                                mCrawlerListener.sendLog("value : " + value);
                            }
                            Header header = new Header();
                            header.setKey(key);
                            header.setValue(value);
                            return header;
                        }

                        return new Header();
                    }
                })
                .map(new Function<Header, String>() {
                    @Override
                    public String apply(Header header) throws Exception {

                        // A header with both key and value is added to the shared header list, so
                        // it is sent with the main page and every later detail and delivery
                        // request built from that list.
                        if(header != null && header.getKey() != null && header.getValue() != null) {
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("++authHeader insert++");
                            // Removing the previously inserted header first keeps only one auth
                            // header in the list when the main page is crawled more than once.
                            if(mAuthTokenHeader != null) mGetMallModel.getHeader().remove(mAuthTokenHeader);
                            mGetMallModel.getHeader().add(header);
                            mAuthTokenHeader = header;
                        }

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);

                        // A new list per request, so adding the shared headers never modifies the
                        // page's own header list in the configuration.
                        ArrayList<Header> mainHeader = new ArrayList<>();
                        if(mGetMallModel.getMainP().getHeader() != null) mainHeader.addAll(mGetMallModel.getMainP().getHeader());
                        ArrayList<Header> headerlist = mGetMallModel.getHeader();
                        mainHeader.addAll(headerlist);

                        String mainPage = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), orderUrl, charset, timeout, mainHeader, mGetMallModel.getMainP().getMediaType());

                        // The main page uses the second tag pair
                        // (getStartHtmlTag2/getEndHtmlTag2), and the extra pages below are trimmed
                        // with the same pair so their texts concatenate consistently.
                        mainPage = StringUtil.substringBetween(mainPage, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());

                        return mainPage;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String mainPage) throws Exception {

                        // Mode "3" builds the next-page URL from regex matches on the current main
                        // page text, mode "1" uses the configured URL as is, and any other mode
                        // leaves pagingUrl null so no request is made and the page passes through
                        // unchanged.
                        if(mGetMallModel.getMoreCrawlingDivide() != null && mGetMallModel.getMainMoreP().length() > 0) {
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("++mainMorePage Crawling start++");
                            String pagingUrl = null;
                            if(mGetMallModel.getMoreCrawlingDivide().equals("3")) { // 정규식
                                ArrayList<String> mainMore = StringUtil.getParsedText(mainPage, mGetMallModel.getMainMoreRegexp());
                                pagingUrl = StringUtil.matchArrayList(mGetMallModel.getMainMoreP(), mainMore);
                            } else if(mGetMallModel.getMoreCrawlingDivide().equals("1")) { // Static
                                pagingUrl = mGetMallModel.getMainMoreP();
                            }
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("pagingUrl : " + pagingUrl);

                            ArrayList<Header> headerlist = new ArrayList<>();

                            ArrayList<Header> mainHeader = new ArrayList<>();
                            if(mGetMallModel.getMainP().getHeader() != null) mainHeader.addAll(mGetMallModel.getMainP().getHeader());
                            headerlist = mGetMallModel.getHeader();
                            mainHeader.addAll(headerlist);

                            // With no usable paging URL the stage returns the main page alone;
                            // otherwise the extra page is fetched with the main page's method,
                            // body, headers and media type.
                            if(pagingUrl != null && pagingUrl.length() > 0) {
                                CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String mainPage2 = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), pagingUrl, charset, timeout, mainHeader, mGetMallModel.getMainP().getMediaType());

                                mainPage2 = StringUtil.substringBetween(mainPage2, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                // Pages are joined with no separator, e.g. "<tr>A</tr>" plus
                                // "<tr>B</tr>" gives "<tr>A</tr><tr>B</tr>", so later regexes see
                                // one continuous text.
                                return mainPage + mainPage2;
                            }
                        }

                        return mainPage;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String mainPage) throws Exception {

                        // Third page uses a fixed URL from the configuration with the main page's
                        // settings; an empty value skips it.
                        if(mGetMallModel.getMainMoreP3().length() > 0) {
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                            String pagingUrl = mGetMallModel.getMainMoreP3();

                            ArrayList<Header> headerlist = new ArrayList<>();

                            ArrayList<Header> mainHeader = new ArrayList<>();
                            mainHeader.clear();
                            if(mGetMallModel.getMainP().getHeader() != null) mainHeader.addAll(mGetMallModel.getMainP().getHeader());
                            headerlist = mGetMallModel.getHeader();
                            mainHeader.addAll(headerlist);

                            if(pagingUrl != null && pagingUrl.length() > 0) {
                                CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String mainPage2 = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), pagingUrl, charset, timeout, mainHeader, mGetMallModel.getMainP().getMediaType());

                                mainPage2 = StringUtil.substringBetween(mainPage2, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                return mainPage + mainPage2;
                            }
                        }

                        return mainPage;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String mainPage) throws Exception {

                        // Fourth page handled exactly like the third, appending its trimmed text
                        // after all earlier pages.
                        if(mGetMallModel.getMainMoreP4().length() > 0) {
                            if(mCrawlerListener != null) mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                            String pagingUrl = mGetMallModel.getMainMoreP4();

                            ArrayList<Header> headerlist = new ArrayList<>();

                            ArrayList<Header> mainHeader = new ArrayList<>();
                            mainHeader.clear();
                            if(mGetMallModel.getMainP().getHeader() != null) mainHeader.addAll(mGetMallModel.getMainP().getHeader());
                            headerlist = mGetMallModel.getHeader();
                            mainHeader.addAll(headerlist);

                            if(pagingUrl != null && pagingUrl.length() > 0) {
                                CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String mainPage2 = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), pagingUrl, charset, timeout, mainHeader, mGetMallModel.getMainP().getMediaType());

                                mainPage2 = StringUtil.substringBetween(mainPage2, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                return mainPage + mainPage2;
                            }
                        }

                        return mainPage;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                               // Stores the combined text in the shared document, where
                               // doCrawlingOrderDetail and the list-level delivery crawl read it.
                               @Override
                               public void accept(String s) throws Exception {

                                   if(s == null) {
                                       if(mCrawlerListener != null) {
                                           mCrawlerListener.sendError("main is null");
                                           mCrawlerListener.mainPageCrawlingFailed("mainPage is null");
                                       }
                                   } else {
                                       DocumentStorage.getInstance().getCrawlerDocument().setMainPage(s);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // Any failure in the chain, including a request error in one of the
                            // map stages, ends the crawl here and reports the throwable's message.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if(mCrawlerListener != null) {
                                    mCrawlerListener.sendError("main throwable");
                                    mCrawlerListener.mainPageCrawlingFailed(throwable.getMessage());
                                }
                            }}
                        , new Action() {
                            // Runs after the single value was stored, so listeners can read the
                            // main page from DocumentStorage when mainPageCrawlingSuccess arrives.
                            @Override
                            public void run() throws Exception {
                                if (mCrawlerListener != null) {
                                    mCrawlerListener.sendLog("++mainPage crawling success++");
                                    mCrawlerListener.mainPageCrawlingSuccess();
                                }
                            }
                        })
        );
    }

    /**
     * Public entry point for the detail stage; it requires the main page stored by
     * crawlingMainPage.
     */
    @Override
    public void crawlingOrderDetail() {
        doCrawlingOrderDetail();
    }

    /**
     * Parses order rows from the stored main page, builds one detail request per row, runs them in
     * parallel, and on completion publishes mItemMap to the document.
     */
    private void doCrawlingOrderDetail() {
        if(mCrawlerListener != null) mCrawlerListener.sendLog("++doCrawlingOrderDetail start++");

        // A new map for every run, so keys from an earlier run, which the add-detail and delivery
        // stages would otherwise reuse, are dropped.
        mItemMap = new HashMap<>();
        mItemMap.clear();
        // 주문내역이 없다면 Size : 0
        mOrderRegList = StringUtil.getParsedTextMultivalueWithArray(DocumentStorage.getInstance().getCrawlerDocument().getMainpage(), this.mGetMallModel.getDetailRegexp());

        // A null parse result ends the stage at once with a success callback, and the document's
        // item map is not updated.
        if(mOrderRegList == null) {
            if(mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailPageCrawlingSuccess();
            }
        } else {

            ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();

            if(mCrawlerListener != null) mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());

            // size가 0인 경우 detail != null 이면 static으로 처리한다.
            if(mOrderRegList.size() == 0) {

                // With no rows, one request to the configured detail URL is still made, but only
                // if the URL is non-empty and holds no "SOPS_KEY_VALUE" placeholder that would
                // need a row value.
                if(mGetMallModel.getDetailP().getUrl() != null
                        && mGetMallModel.getDetailP().getUrl().length() > 0
                        && !mGetMallModel.getDetailP().getUrl().contains("SOPS_KEY_VALUE")
                ) {

                    String url = mGetMallModel.getDetailP().getUrl();
                    String postData = mGetMallModel.getDetailP().getPostBody();
                    String method = mGetMallModel.getDetailP().getPageMethod();

                    // Key 0 for this single static request, matching the key the first row would
                    // have had.
                    ObservableSource<String> observableSource = getDetailObservable(0, url, method, postData);
                    observableSourceArrayList.add(observableSource);
                }
            }

            // For each row, the captured values are applied to a fresh copy of the templates; POST
            // fills the body and any other method fills the URL, so only one of the two changes
            // per row.
            for(int i=0; i<mOrderRegList.size(); i++) {

                String url = mGetMallModel.getDetailP().getUrl();
                String postData = mGetMallModel.getDetailP().getPostBody();
                String method = mGetMallModel.getDetailP().getPageMethod();

                // POST인 경우 postData 정규식 치환
                if(method != null && method.equals("POST")) {

                    if(mCrawlerListener != null) mCrawlerListener.sendLog("method : POST");

                    postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                } else { // GET인 경우 url 정규식 치환

                    url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
                }

                if(mCrawlerListener != null) {
                    mCrawlerListener.sendLog("orderDetailurl : " + url);
                    mCrawlerListener.sendLog("postData : " + postData);
                }

                // Creating the observable also creates the row's ItemModel in mItemMap, so all
                // entries exist before merge starts any request.
                ObservableSource<String> observableSource = getDetailObservable(i, url, method, postData);
                observableSourceArrayList.add(observableSource);
            }

            // All detail requests run concurrently, each on its own new thread; a failing request
            // yields "" through onErrorReturn, so one bad page does not stop the others and the
            // merge still completes.
            mDisposable.add(Observable.merge(observableSourceArrayList)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                                   // Page texts are already written into mItemMap inside each
                                   // request, so emitted values are not needed here.
                                   @Override
                                   public void accept(String s) throws Exception {

                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if(mCrawlerListener != null) {
                                        mCrawlerListener.sendError("detail merge throwable");
                                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                                    }
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Runs only after every request has finished, so the document
                                    // receives a map in which all detail bodies are filled; with
                                    // no requests at all it runs immediately with the empty map.
                                    DocumentStorage.getInstance().getCrawlerDocument().setItemMap(mItemMap);

                                    if (mCrawlerListener != null) {
                                        mCrawlerListener.sendLog("++detailPageCrawling complete++");
                                        mCrawlerListener.detailPageCrawlingSuccess();
                                    }
                                }
                            }));
        }
    }

    /**
     * Fetches an additional page per order row and appends its text to the detail body of the same
     * key; it relies on mOrderRegList and mItemMap built by the detail stage.
     */
    @Override
    public void crawlingOrderAddDetail() {

        if(mCrawlerListener != null) mCrawlerListener.sendLog("++crawlingOrderAddDetail start++");

        // Null rows mean the detail stage found no orders, so there is nothing to extend.
        if(mOrderRegList == null) {
            if(mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailAddPageCrawlingSuccess();
            }
        } else {

            ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();

            if(mCrawlerListener != null) mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());

            // Same template filling as the detail stage but with the add-detail page
            // configuration, row i producing the request for key i.
            for(int i=0; i<mOrderRegList.size(); i++) {

                String url = mGetMallModel.getDetailAddP().getUrl();
                String postData = mGetMallModel.getDetailAddP().getPostBody();
                String method = mGetMallModel.getDetailAddP().getPageMethod();

                // method가 POST인 경우 postData 정규식 치환
                if(method != null && method.equals("POST")) {

                    if(mCrawlerListener != null) mCrawlerListener.sendLog("method : POST");

                    postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                } else { // 아니면 url 정규식 치환

                    url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
                }

                if(mCrawlerListener != null) {
                    mCrawlerListener.sendLog("orderDetailurl : " + url);
                    mCrawlerListener.sendLog("postData : " + postData);
                }

                // No ItemModel is created here; the request looks up the entry the detail stage
                // made for the same key.
                ObservableSource<String> observableSource = getAddDetailObservable(i, url, method, postData);
                observableSourceArrayList.add(observableSource);
            }

            // Runs in parallel like the detail stage; individual failures are turned into "" so
            // completion still publishes the map.
            mDisposable.add(Observable.merge(observableSourceArrayList)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String s) throws Exception {

                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if(mCrawlerListener != null) {
                                        mCrawlerListener.sendError("AddDetail merge throwable");
                                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                                    }
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Stores the same map object again, now with add-detail text
                                    // appended to the bodies.
                                    DocumentStorage.getInstance().getCrawlerDocument().setItemMap(mItemMap);

                                    if (mCrawlerListener != null) {
                                        mCrawlerListener.sendLog("++crawlingOrderAddDetail complete++");
                                        mCrawlerListener.detailAddPageCrawlingSuccess();
                                    }
                                }
                            }));
        }
    }

    /**
     * Builds a deferred request for one add-detail page; nothing is sent until merge subscribes,
     * and then it runs on a new thread.
     */
    private ObservableSource<String> getAddDetailObservable(final int key, String url, final String method, final String postData) {

        final String charset = mGetMallModel.getDetailAddP().getLanguage();
        ArrayList<Header> headerlist = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();

        // detailAdd header + CrawlingInfo header
        ArrayList<Header> detailHeader = mGetMallModel.getDetailAddP().getHeader();
        // Add-detail page headers first, then the shared configuration headers, copied into a new
        // list captured by the request.
        final ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();
        tempHeader.addAll(detailHeader);
        tempHeader.addAll(headerlist);

        // Observable.just requires a non-null URL; a template result of null would fail here
        // rather than inside the request.
        return Observable.just(url).subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);
                        String detailPageString = commonHttp.getDocumentFromURL(method, postData, url, charset, timeout, tempHeader, mGetMallModel.getDetailAddP().getMediaType());

                        detailPageString = StringUtil.substringBetween(detailPageString, mGetMallModel.getDetailAddP().getStartHtmlTag2(), mGetMallModel.getDetailAddP().getEndHtmlTag2());

                        // Appends to the body from the detail stage, e.g. existing "A" plus new
                        // "B" gives "AB"; a missing body counts as "", giving "B".
                        String firstBody = mItemMap.get(key).getOrderDetailBody();
                        firstBody = (firstBody == null ? "" : firstBody) + detailPageString;
                        mItemMap.get(key).setOrderDetailBody(firstBody);

                        return detailPageString;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    // Logs and swallows the failure so the merged stream continues; the item's
                    // body keeps whatever it had before.
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if(mCrawlerListener != null) {
                            mCrawlerListener.sendError("addDetail throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("getAddDetailObservable throwable : " + throwable.getMessage());
                        }
                        return "";
                    }
                });
    }

    /**
     * Builds a deferred detail request for key and registers an empty ItemModel under that key at
     * once, on the calling thread.
     */
    private ObservableSource<String> getDetailObservable(final int key, String url, final String method, final String postData) {

        final String charset = mGetMallModel.getDetailP().getLanguage();
        ArrayList<Header> headerlist = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();

        // Registering here rather than inside the worker keeps HashMap insertions off the request
        // threads, which only get entries later.
        ItemModel itemModel = new ItemModel();
        mItemMap.put(key, itemModel);

        // detail header + CrawlingInfo header
        ArrayList<Header> detailHeader = mGetMallModel.getDetailP().getHeader();
        // Detail page headers first, then the shared configuration headers, including any auth
        // header inserted by the main-page crawl.
        final ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();
        tempHeader.addAll(detailHeader);
        tempHeader.addAll(headerlist);

        // Each request subscribes on its own new thread, so merge runs all detail pages
        // concurrently.
        return Observable.just(url).subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);

                        String detailPageString = commonHttp.getDocumentFromURL(method, postData, url, charset, timeout, tempHeader, mGetMallModel.getDetailP().getMediaType());

                        // The detail page uses the first tag pair, unlike the main page, which
                        // uses the second.
                        detailPageString = StringUtil.substringBetween(detailPageString, mGetMallModel.getDetailP().getStartHtmlTag(), mGetMallModel.getDetailP().getEndHtmlTag());
                        mItemMap.get(key).setOrderDetail(url);
                        mItemMap.get(key).setOrderDetailBody(detailPageString);

                        return detailPageString;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    // A failed request leaves its ItemModel with no URL or body, which the
                    // delivery stage then skips as an empty body.
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if(mCrawlerListener != null) {
                            mCrawlerListener.sendError("detail throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("getDetailObservable throwable : " + throwable.getMessage());
                        }
                        return "";
                    }
                });
    }


    /**
     * Public entry point for the delivery stage; it uses the main page or the item map depending
     * on the configured position.
     */
    @Override
    public void crawlingDelv() {
        doCrawlingDelv();
    }

    /**
     * Replaces the session cookie for later requests; like init it expects Base64 and keeps the
     * old value if decoding fails.
     */
    @Override
    public void setCookie(String cookie) {
        try {
            byte[] data = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(data);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void setShopCode(String shopCode) {
        this.mShopCode = shopCode;
    }

    @Override
    public String getAuthKey() {
        return mAuthKey;
    }

    @Override
    public void setLoginId(String loginId) {
        this.mLoginId =loginId;
    }

    @Override
    public void setAdid(String adid) {
        this.mAdid =adid;
    }

    @Override
    public String getAdId() {
        return mAdid;
    }

    @Override
    public String getLoginId() {
        return mLoginId;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public GetMallModel getMallData() {
        return mGetMallModel;
    }

    /**
     * Always returns null.
     */
    @Override
    public String getCompletedXML() {
        return null;
    }

    /**
     * Requires the configuration set by doCrawling.
     */
    @Override
    public String getServiceKey() {
        return this.mGetMallModel.getServiceKey();
    }

    /**
     * Returns -1 when no detail run has stored rows (or parsing returned null), 0 when the main
     * page had no matching orders, and the row count otherwise.
     */
    @Override
    public int getOrderListSize() {
        return mOrderRegList == null ? -1 : mOrderRegList.size();
    }

    @Override
    public String getShopCode() {
        return this.mShopCode;
    }


    /**
     * Collects delivery pages either from the main page into mDelvList (position 1) or from each
     * order's detail body into that order's own list (position 2), then publishes the item map and
     * delivery list.
     */
    private void doCrawlingDelv() {
        if(mCrawlerListener != null) mCrawlerListener.sendLog("++doCrawlingDelv start++");

        // Without delivery pages the stage publishes an empty delivery list and the current item
        // map and reports success, all inside the listener check.
        if(!this.mGetMallModel.isDelvNeed()) { // 배송상세페이지 필요 없는 경우

            this.mDelvList = new ArrayList<>();

            if(mCrawlerListener != null) {
                mCrawlerListener.sendLog("배송상세 조회 안해도 됨.");
                DocumentStorage.getInstance().getCrawlerDocument().setItemMap(mItemMap);
                DocumentStorage.getInstance().getCrawlerDocument().setDelvList(mDelvList);

                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("++crawlingDelv complete++");
                    mCrawlerListener.delvPageCrawlingSuccess();
                }
            }
        } else { // 배송상세페이지 필요 한 경우

            ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();
            // Position 1: delivery links are taken from the main page and results go to mDelvList,
            // marked by key -1 below.
            if(this.mGetMallModel.getDelvPosition() == 1) { // 주문목록

                if(mCrawlerListener != null) mCrawlerListener.sendLog("주문목록에 배송상세 존재");

                this.mDelvList = new ArrayList<>();
                this.mDelvList.clear();

                String mainPage = DocumentStorage.getInstance().getCrawlerDocument().getMainpage();

                ArrayList<String> postDataList = new ArrayList<>();
                HashSet<String> urlHash = new HashSet<>();
                // Each regex match on the main page gives one row of captured values for the
                // delivery templates.
                ArrayList<ArrayList<String>> tempRegList = StringUtil.getParsedTextMultivalueWithArray(mainPage, this.mGetMallModel.getDelvRegexp());

                for(int i=0; i<tempRegList.size(); i++) {
                    String url = mGetMallModel.getDelvP().getUrl();
                    String postData = mGetMallModel.getDelvP().getPostBody();
                    String method = mGetMallModel.getDelvP().getPageMethod();

                    // POST인 경우 postData 정규식 치환
                    if(method != null && method.equals("POST")) {
                        // POST bodies are kept in a list, so identical bodies produce duplicate
                        // requests.
                        postData = StringUtil.matchArrayList(postData, tempRegList.get(i));

                        postDataList.add(postData);
                    } else { // GET

                        // GET URLs go into a set, so orders sharing a delivery URL cause one
                        // request; e.g. rows giving U1, U2, U1 yield two requests.
                        url = StringUtil.matchArrayList(url, tempRegList.get(i));
                        urlHash.add(url);
                    }

                    if(mCrawlerListener != null) {
                        mCrawlerListener.sendLog("url : " + url);
                        mCrawlerListener.sendLog("postData : " + postData);
                    }
                }
                // hash로 변환하면 중복제거 되므로 또 ArrayList로 변환
                ArrayList<String> getMethodUrlList = new ArrayList<>(urlHash);

                // The set's iteration order is not the order of the rows, so requests, and entries
                // in mDelvList, do not follow page order.
                String method = mGetMallModel.getDelvP().getPageMethod();
                String postData = mGetMallModel.getDelvP().getPostBody();

                if(method != null && method.equals("POST")) {
                    String url = mGetMallModel.getDelvP().getUrl();

                    for(int j=0; j<postDataList.size(); j++) {
                        // Key -1 tells the request to store its result in the list-level mDelvList
                        // instead of an item's list.
                        observableSourceArrayList.add(getDelvObservable(-1, url, method, postDataList.get(j)));
                    }
                } else {
                    for(int j=0; j<getMethodUrlList.size(); j++) {

                        if(mCrawlerListener != null) mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + getMethodUrlList.get(j));

                        observableSourceArrayList.add(getDelvObservable(-1, getMethodUrlList.get(j), method, postData));
                    }
                }
            } else if(this.mGetMallModel.getDelvPosition() == 2) { // 주문상세

                if(mCrawlerListener != null) mCrawlerListener.sendLog("주문상세에 배송상세 존재");

                // Position 2 uses the map published in the document by the detail stages,
                // replacing this field with it.
                mItemMap = DocumentStorage.getInstance().getCrawlerDocument().getItemMap();
                if(mItemMap == null) {
                    if(mCrawlerListener != null) {
                        mCrawlerListener.sendLog("mItemMap is empty");
                        mCrawlerListener.delvPageCrawlingSuccess();
                    }
                    return;
                }

                // For each order with a non-empty detail body, delivery links are parsed from that
                // body and each order's requests carry its own key.
                Set<Integer> ketSet = mItemMap.keySet();
                Iterator<Integer> integerIterator = ketSet.iterator();
                while (integerIterator.hasNext()) {
                    int key = integerIterator.next();

                    ItemModel itemModel = mItemMap.get(key);
                    if(itemModel == null) {
                        if(mCrawlerListener != null) mCrawlerListener.sendLog("itemModel == null");

                        continue;
                    }

                    // Orders whose detail request failed or returned nothing are skipped and get
                    // no delivery list.
                    String body = itemModel.getOrderDetailBody();
                    if(body == null || body.length() == 0) {
                        if(mCrawlerListener != null) mCrawlerListener.sendLog("detailBody == null");

                        continue;
                    }

                    // Each order gets a fresh list before its requests are created, so the workers
                    // always find a list to add to.
                    ArrayList<DelvModel> delvModels = new ArrayList<>();
                    mItemMap.get(key).setDelvList(delvModels);

                    ArrayList<String> getMethodUrlList = new ArrayList<>();
                    ArrayList<String> postDataList = new ArrayList<>();
                    // Parsing one order's body yields that order's delivery rows only; URLs are
                    // deduplicated per order, not across orders.
                    ArrayList<ArrayList<String>> tempRegList = StringUtil.getParsedTextMultivalueWithArray(body, this.mGetMallModel.getDelvRegexp());

                    for(int i=0; i<tempRegList.size(); i++) {
                        String url = mGetMallModel.getDelvP().getUrl();
                        String postData = mGetMallModel.getDelvP().getPostBody();
                        String method = mGetMallModel.getDelvP().getPageMethod();

                        // POST인 경우 postData 정규식 치환
                        if(method != null && method.equals("POST")) {
                            postData = StringUtil.matchArrayList(postData, tempRegList.get(i));

                            postDataList.add(postData);
                        } else { // GET
                            url = StringUtil.matchArrayList(url, tempRegList.get(i));
                            getMethodUrlList.add(url);
                        }

                        if(mCrawlerListener != null) {
                            mCrawlerListener.sendLog("url : " + url);
                            mCrawlerListener.sendLog("postData : " + postData);
                        }
                    }

                    // hash로 변환해서 중복제거
                    HashSet<String> urlHash = new HashSet<>(getMethodUrlList);
                    // The set removes duplicate URLs within this order; the copy back into a list
                    // gives the indexed loop below.
                    ArrayList<String> getMethodUrlList1 = new ArrayList<>(urlHash);

                    String method = mGetMallModel.getDelvP().getPageMethod();
                    String postData = mGetMallModel.getDelvP().getPostBody();

                    if(method != null && method.equals("POST")) {
                        String url = mGetMallModel.getDelvP().getUrl();

                        for(int j=0; j<postDataList.size(); j++) {
                            // POST requests use the unfilled template URL with each filled body,
                            // one request per row.
                            observableSourceArrayList.add(getDelvObservable(key, url, method, postDataList.get(j)));
                        }
                    } else {
                        for(int j=0; j<getMethodUrlList1.size(); j++) {

                            if(mCrawlerListener != null) mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + getMethodUrlList1.get(j));

                            observableSourceArrayList.add(getDelvObservable(key, getMethodUrlList1.get(j), method, postData));
                        }
                    }
                }
            }

            // All delivery requests for every order run in parallel; for any other delivery
            // position the list is empty and the merge completes at once.
            mDisposable.add(Observable.merge(observableSourceArrayList)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String s) throws Exception {

                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if(mCrawlerListener != null) {
                                        mCrawlerListener.sendError("delv merge throwable");
                                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                                    }
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Publishes the item map and mDelvList after every request has
                                    // finished, so both are complete when delvPageCrawlingSuccess
                                    // arrives.
                                    DocumentStorage.getInstance().getCrawlerDocument().setItemMap(mItemMap);
                                    DocumentStorage.getInstance().getCrawlerDocument().setDelvList(mDelvList);

                                    if (mCrawlerListener != null) {
                                        mCrawlerListener.sendLog("++crawlingDelv complete++");
                                        mCrawlerListener.delvPageCrawlingSuccess();
                                    }
                                }
                            }));
        }
    }

    /**
     * Builds one deferred delivery request; key -1 stores the page in mDelvList, any other key
     * stores it in that order's delivery list.
     */
    private ObservableSource<String> getDelvObservable(final int key, String url, final String method, final String postData) {

        final String charset = mGetMallModel.getDelvP().getLanguage();
        ArrayList<Header> headerlist = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();

        // delv header + CrawlingInfo header
        ArrayList<Header> delvHeader = mGetMallModel.getDelvP().getHeader();
        final ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();
        // Delivery page headers first, then the shared configuration headers.
        tempHeader.addAll(delvHeader);
        tempHeader.addAll(headerlist);

        // Each request runs on its own new thread, so several may add results at the same moment.
        return Observable.just(url).subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);

                        String delvPageString = commonHttp.getDocumentFromURL(method, postData, url, charset, timeout, tempHeader, mGetMallModel.getDelvP().getMediaType());
                        delvPageString = StringUtil.substringBetween(delvPageString, mGetMallModel.getDelvP().getStartHtmlTag(), mGetMallModel.getDelvP().getEndHtmlTag());

                        // The lists are plain ArrayLists written by many request threads; locking
                        // on this instance serialises the adds.
                        synchronized (CrawlerImpl.this) {
                            // The stored DelvModel pairs the request URL with the trimmed page, so
                            // POST entries all carry the same template URL and differ only in page
                            // text.
                            if(key == -1) { // 주문목록
                                mDelvList.add(new DelvModel(url, delvPageString));
                            } else {
                                mItemMap.get(key).getDelvList().add(new DelvModel(url, delvPageString));
                            }
                        }

                        return delvPageString;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    // A failed delivery request adds nothing to any list and emits "" so the merge
                    // still completes.
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if(mCrawlerListener != null) {
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendError("delv throwable");
                            mCrawlerListener.sendLog("getDelvObservable throwable : " + throwable.getMessage());
                        }
                        return "";
                    }
                });
    }

    /**
     * Cancels every tracked subscription, so pending stages stop and their completion callbacks do
     * not fire; clear keeps the container usable, so a later stage can still add to it.
     */
    @Override
    public void clear() {

        // The null check covers a crawler on which init was never called.
        if(mDisposable != null && !mDisposable.isDisposed()) mDisposable.clear();
    }
}
