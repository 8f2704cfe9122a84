/*
 * Runs a staged crawl of one mall's order pages using a user's cookie and a mall configuration
 * fetched from a server. The configuration in mGetMallModel, the decoded cookie and the listener
 * are shared by all stages. The main-page stage leaves one text in mCrawlerDocument. The detail
 * stage parses order rows out of that text into mItemMap, keyed by row index, and the add-detail
 * stage appends more text to those same items. The delivery stage then attaches delivery pages
 * either to a flat list or to each item. Requests run on RxJava io and new-thread workers, each
 * stage reports its end only through a listener callback, and every subscription goes into one
 * CompositeDisposable.
 */
package com.melmero.crawler;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.CrawlerDocument;
import com.melmero.crawler.model.DelvModel;
import com.melmero.crawler.model.GetMallModel;
import com.melmero.crawler.model.Header;
import com.melmero.crawler.model.ItemModel;
import com.melmero.crawler.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Crawls one mall using a server-supplied GetMallModel and a user cookie, reporting each stage
 * through CrawlerListener. The stages must run in this order: doCrawling (mall config),
 * crawlingMainPage, crawlingOrderDetail, optionally crawlingOrderAddDetail, then crawlingDelv.
 * Each stage reads state left by the one before.
 */
public class CrawlerImpl implements Crawler {

    /**
     * Handed to the mall-config helper in doCrawling, so setHost must be called before doCrawling
     * to have any effect.
     */
    private String mHost;
    private String mAdid;
    private String mUserId;
    private String mLoginId;
    private String mAuthKey;
    /**
     * Read each time a CommonHttp or the config helper is built, so a later setShopCode affects
     * requests that start afterwards.
     */
    private String mShopCode;
    /**
     * Set by either init; doCrawling throws "not init" until one of them has run.
     */
    private boolean mIsInit;
    private boolean mIsSendCookie;

    /**
     * Base64-decoded cookie text, passed to every CommonHttp at the moment its request starts. If
     * decoding throws, the field keeps its previous value, which is null on a fresh object, and
     * doCrawling then rejects it as empty.
     */
    private String mCookie;
    /**
     * One row per order found on the main page; each row holds that order's captured regex values.
     * Null means the detail stage has not produced rows, and getOrderListSize reports -1 for it.
     */
    private ArrayList<ArrayList<String>> mOrderRegList;
    /**
     * Delivery pages gathered for delivery position 1. Worker threads add to it only while holding
     * the lock on this object.
     */
    private ArrayList<DelvModel> mDelvList;
    /**
     * Entries are put on the calling thread while the request observables are built. Worker
     * threads only look entries up and change the ItemModel objects, so the map's key set does not
     * change while requests run.
     */
    private Map<Integer, ItemModel> mItemMap; //<index, itemModel>
    /**
     * Result container handed to the listener at the end of the delivery stage; crawlingMainPage
     * replaces it on every run.
     */
    private CrawlerDocument mCrawlerDocument;
    /**
     * Set only by doCrawling's success callback. crawlingMainPage reads it immediately on the
     * caller's thread, so the config must have arrived before that call.
     */
    private GetMallModel mGetMallModel;
    private CrawlerListener mCrawlerListener;
    /**
     * Collects the subscriptions of every stage so that clear() can cancel them together; it is
     * created by init.
     */
    private CompositeDisposable mDisposable;

    @Override
    public void init(String cookie, String userId, String shopCode, CrawlerListener listener) {
        mDisposable = new CompositeDisposable();
        mUserId = userId;
        mCrawlerListener = listener;
        mIsInit = true;
        mShopCode = shopCode;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. The catch leaves
            // mCookie unchanged instead of letting init fail.
            byte[] bytes = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(String authKey, String cookie, String userId, String shopCode, CrawlerListener listener) {
        mDisposable = new CompositeDisposable();
        mUserId = userId;
        mCrawlerListener = listener;
        mIsInit = true;
        mShopCode = shopCode;
        mAuthKey = authKey;
        try {
            byte[] bytes = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCookie(String cookie) {
        try {
            byte[] bytes = Base64.decode(cookie, Base64.DEFAULT);
            mCookie = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doCrawling() throws CrawlerException {
        if (!mIsInit) {
            throw new CrawlerException("not init");
        }
        if (mCookie == null || mCookie.length() == 0) {
            throw new CrawlerException("Cookie is empty");
        }
        // The helper gets the user and shop code at construction, then the auth key and host
        // through setters. Both setters run before doGetMall so the request uses them.
        GetSetMallHelper helper = new GetSetMallHelper(mUserId, mShopCode);
        helper.setAuthKey(mAuthKey);
        helper.setHost(mHost);
        helper.doGetMall(new GetSetMallHelper.GetMallListener() {
            @Override
            public void onSuccess(GetMallModel getMallModel) {
                // A null model is reported as a failure, and mGetMallModel keeps its earlier
                // value.
                if (getMallModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.getMallFailed("getMall is null");
                    }
                    return;
                }
                mGetMallModel = getMallModel;
                // The listener receives the whole config serialised back to JSON with Gson, not
                // the model object.
                String json = new Gson().toJson(mGetMallModel);
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallSuccess(json);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallFailed(msg);
                }
            }

            @Override
            public void onSuccess(BasketGetModel basketGetModel) {

            }

            @Override
            public void sendLog(String msg) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog(msg);
                }
            }
        });
    }

    /**
     * Before either init has run, mDisposable is null and this call does nothing.
     */
    @Override
    public void clear() {
        // clear() cancels running work but keeps the container usable, so later stages can still
        // add to it. dispose() would cancel anything added afterwards at once.
        if (this.mDisposable != null && !this.mDisposable.isDisposed()) {
            this.mDisposable.clear();
        }
    }


    /**
     * Errors are also sent to the log, so the log stream alone shows the full sequence of events.
     */
    private CommonHttp.CommonHttpLogLister mCommonHttpLogLister = new CommonHttp.CommonHttpLogLister() {
        @Override
        public void sendError(String errorMsg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(errorMsg);
                mCrawlerListener.sendError(errorMsg);
            }
        }

        @Override
        public void sendLog(String logMsg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(logMsg);
            }
        }
    };

    @Override
    @SuppressLint("CheckResult")
    public void crawlingMainPage() {
        mIsSendCookie = false;
        // A new document is made for each main-page run, so results from a previous run are
        // dropped.
        mCrawlerDocument = new CrawlerDocument();
        // These reads run on the caller's thread before the chain starts. A missing MainP
        // therefore throws out of crawlingMainPage itself instead of reaching the error consumer
        // below.
        final String orderUrl = mGetMallModel.getMainP().getUrl();
        final String language = mGetMallModel.getMainP().getLanguage();
        final int timeout = mGetMallModel.getTimeout();
        String authTokenRegexp = mGetMallModel.getAuthTokenRegexp();
        // Observable.just rejects null, so a missing regex is turned into "" so that the first
        // step can still run and take the no-token path.
        if (authTokenRegexp == null) {
            authTokenRegexp = "";
        }

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++maingPage Crawling start++");
        }

        // Steps run in this order on an io thread: fetch the auth token, fetch the main page, then
        // add up to three extra pages. Each page's cut-out section is appended to the main page
        // text.
        Disposable disposable = Observable.just(authTokenRegexp)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Header>() {
                    @Override
                    public Header apply(String s) throws Exception {
                        // With no auth-token regex, an empty Header is passed on. The next step
                        // adds a header only when both its key and value are set.
                        if(s == null || s.length() <= 0){
                            return new Header();
                        }

                        if(mCrawlerListener != null){
                            mCrawlerListener.sendLog("++getAuthP Crawling start++");
                        }
                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);

                        ArrayList<Header> headerArrayList = mGetMallModel.getHeader();
                        ArrayList<String> pageList = new ArrayList<>();
                        pageList.clear();

                        // Copying the AuthP header list keeps the addAll below from growing the
                        // config's own list on each run. The request headers are the page's own
                        // headers first, then the mall-wide ones.
                        ArrayList<Header> authPheaderList = mGetMallModel.getAuthP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getAuthP().getHeader());
                        if(authPheaderList == null){
                            authPheaderList = new ArrayList<>();
                        }
                        authPheaderList.addAll(headerArrayList);
                        String authPponseStr = commonHttp.getDocumentFromURL(mGetMallModel.getAuthP().getPageMethod(), mGetMallModel.getAuthP().getPostBody(),
                                mGetMallModel.getUrlReplace(), mGetMallModel.getAuthP().getUrl(),
                                mGetMallModel.getAuthP().getLanguage(), timeout, authPheaderList, mGetMallModel.getAuthP().getMediaType());
                        // The auth page is cut between its first tag pair, and the regex is
                        // applied only to that cut. pageList then holds the matches that fill the
                        // header template.
                        String authPSub = StringUtil.substringBetween(authPponseStr, mGetMallModel.getAuthP().getStartHtmlTag(), mGetMallModel.getAuthP().getEndHtmlTag());
                        pageList = StringUtil.getParsedText(authPSub, s);

                        // When an auth-token regex is set, the config must also provide an auth
                        // header, because its key and value are read here without a null check.
                        String headerSerukey = mGetMallModel.getAuthHeader().getKey();
                        String headerValue = mGetMallModel.getAuthHeader().getValue();
                        // The configured header value is filled from the regex matches on the auth
                        // page, using AUTH_TOKEN_VALUE as the placeholder name.
                        headerValue = StringUtil.matchArrayList(headerValue, pageList,"AUTH_TOKEN_VALUE");
                        // The trim strips whitespace that the matched token text may carry, such
                        // as a trailing newline, before the value is sent as a header.
                        if (headerValue != null) headerValue = headerValue.trim();

                        if(mCrawlerListener != null){
                            mCrawlerListener.sendLog("key : " + headerSerukey);
                            // the token itself is not written to the log
                            mCrawlerListener.sendLog("value : " + (headerValue == null ? "null" : "****"));
                        }
                        Header header = new Header();
                        header.setKey(headerSerukey);
                        header.setValue(headerValue);
                        return header;
                    }
                }).map(new Function<Header, String>() {
                    @Override
                    public String apply(Header header) throws Exception {
                        if(header != null && header.getKey() != null && header.getValue() != null){
                            if(mCrawlerListener != null){
                                mCrawlerListener.sendLog("++authHeader insert++");
                            }
                            // Adding the token header to the mall-wide list means every later
                            // request in this run also sends it, because detail, add-detail and
                            // delivery requests all append getHeader().
                            Iterator<Header> headerIterator = mGetMallModel.getHeader().iterator();
                            // Any header with the same key is removed first, so repeated main-page
                            // runs replace the token instead of stacking copies. Removal goes
                            // through the iterator to avoid a ConcurrentModificationException.
                            while (headerIterator.hasNext()) {
                                if (header.getKey().equals(headerIterator.next().getKey())) {
                                    headerIterator.remove();
                                }
                            }
                            mGetMallModel.getHeader().add(header);
                        }

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);

                        // These headers are built after the token was inserted, so the main-page
                        // request already carries the auth header.
                        ArrayList<Header> headerArrayList = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());
                        if(headerArrayList == null){
                            headerArrayList = new ArrayList<>();
                        }
                        headerArrayList.addAll(mGetMallModel.getHeader());

                        String responseStr = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(),
                                mGetMallModel.getUrlReplace(), orderUrl,
                                language, timeout, headerArrayList, mGetMallModel.getMainP().getMediaType());
                        // The main page and its extra pages are cut with the second start/end tag
                        // pair, not the first.
                        return StringUtil.substringBetween(responseStr, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                    }
                }).map(new Function<String, String>() {
                    @Override
                    public String apply(String mainpage) throws Exception {
                        // A crawl mode and a non-empty MainMoreP are both needed before an extra
                        // page is considered.
                        if (mGetMallModel.getMoreCrawlingDivide() != null && mGetMallModel.getMainMoreP().length() > 0) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.sendLog("++mainMorePage Crawling start++");
                            }
                            CommonHttp commonHttp = null;
                            String pagingUrl = null;

                            // "3" builds the paging URL from regex matches on the main page. "1"
                            // uses MainMoreP as it stands. Any other value leaves pagingUrl null,
                            // so no extra page is fetched.
                            if (mGetMallModel.getMoreCrawlingDivide().equals("3")) {
                                // Mode 3: the MainMoreRegexp matches found on the main page fill
                                // the placeholders in the MainMoreP template, so the next-page
                                // link is taken from the page itself.
                                ArrayList<String> pageList = StringUtil.getParsedText(mainpage, mGetMallModel.getMainMoreRegexp());
                                pagingUrl = StringUtil.matchArrayList(mGetMallModel.getMainMoreP(), pageList);
                            } else if (mGetMallModel.getMoreCrawlingDivide().equals("1")) {
                                pagingUrl = mGetMallModel.getMainMoreP();
                            }

                            if (mCrawlerListener != null) {
                                mCrawlerListener.sendLog("pagingUrl : " + pagingUrl);
                            }

                            ArrayList<Header> headerArrayList = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());
                            ArrayList<ArrayList<String>> pageList = new ArrayList<>();
                            pageList.clear();
                            if (headerArrayList == null) {
                                headerArrayList = new ArrayList<>();
                            }
                            headerArrayList.addAll(mGetMallModel.getHeader());

                            // A null or empty paging URL skips the request and passes the main
                            // page on unchanged.
                            if (pagingUrl != null && pagingUrl.length() > 0) {
                                commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String responseStr = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(),
                                        mGetMallModel.getUrlReplace(), pagingUrl, language, timeout, headerArrayList, mGetMallModel.getMainP().getMediaType());
                                responseStr = StringUtil.substringBetween(responseStr, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                mainpage = mainpage + responseStr;
                            }
                        }
                        return mainpage;
                    }
                }).map(new Function<String, String>() {
                    @Override
                    public String apply(String mainpage) throws Exception {
                        // Unlike the first extra page, this one has no mode check: any non-empty
                        // MainMoreP3 is fetched with the main page's method, body and headers.
                        if (mGetMallModel.getMainMoreP3().length() > 0) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                            }
                            CommonHttp commonHttp = null;

                            String mainMoreUrl3 = mGetMallModel.getMainMoreP3();
                            ArrayList<ArrayList<String>> pageList = new ArrayList<>();
                            pageList.clear();

                            ArrayList<Header> headerArrayList = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());
                            if (headerArrayList == null) {
                                headerArrayList = new ArrayList<>();
                            }
                            headerArrayList.addAll(mGetMallModel.getHeader());

                            if (mainMoreUrl3 != null && mainMoreUrl3.length() > 0) {
                                commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String responseStr = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(),
                                        mGetMallModel.getUrlReplace(), mainMoreUrl3, language, timeout, headerArrayList, mGetMallModel.getMainP().getMediaType());
                                responseStr = StringUtil.substringBetween(responseStr, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                mainpage = mainpage + responseStr;
                            }
                        }
                        return mainpage;
                    }
                }).map(new Function<String, String>() {
                    @Override
                    public String apply(String mainpage) throws Exception {
                        // The fourth extra page follows the same rules as the third and is
                        // appended after it, so the final text is main, more, more3, more4 in that
                        // order.
                        if (mGetMallModel.getMainMoreP4().length() > 0) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                            }
                            CommonHttp commonHttp = null;

                            String mainMoreUrl4 = mGetMallModel.getMainMoreP4();
                            ArrayList<ArrayList<String>> pageList = new ArrayList<>();
                            pageList.clear();

                            ArrayList<Header> headerArrayList = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());
                            if (headerArrayList == null) {
                                headerArrayList = new ArrayList<>();
                            }
                            headerArrayList.addAll(mGetMallModel.getHeader());

                            if (mainMoreUrl4 != null && mainMoreUrl4.length() > 0) {
                                commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                                commonHttp.setListner(mCommonHttpLogLister);
                                String responseStr = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(),
                                        mGetMallModel.getUrlReplace(), mainMoreUrl4, language, timeout, headerArrayList, mGetMallModel.getMainP().getMediaType());
                                responseStr = StringUtil.substringBetween(responseStr, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                                mainpage = mainpage + responseStr;
                            }
                        }
                        return mainpage;
                    }
                }).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mainpageStr) throws Exception {
                        if (mainpageStr == null) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.sendError("main is null");
                                mCrawlerListener.mainPageCrawlingFailed("mainPage is null");
                            }
                        } else {
                            mCrawlerDocument.setMainPage(mainpageStr);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any exception thrown in the map steps ends here, including the
                    // NullPointerException that RxJava 2 raises when a map step returns null.
                    // After an error the completion action does not run, so no login check is
                    // reported.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("main throwable");
                            mCrawlerListener.mainPageCrawlingFailed(throwable.getMessage());
                        }

                    }
                }, new Action() {
                    // Runs only after the single main-page value was delivered without error, so
                    // the login checks always see the text stored by the consumer above.
                    @Override
                    public void run() throws Exception {
                        String mainPage = mCrawlerDocument.getMainpage();
                        // The login checks use plain substring matching, not regex. If the main
                        // page contains IsLoginValidRegexp or any CookieLoginCheckText entry, the
                        // cookie login is treated as failed. An empty main page also counts as
                        // failed once either check is configured.
                        if (!TextUtils.isEmpty(mGetMallModel.getIsLoginValidRegexp())) {
                            if (TextUtils.isEmpty(mainPage)) {
                                if (mCrawlerListener != null) {
                                    mCrawlerListener.onFailedWithCookieLogin();
                                }
                                return;
                            }

                            if (mainPage.contains(mGetMallModel.getIsLoginValidRegexp())) {
                                if (mCrawlerListener != null) {
                                    mCrawlerListener.onFailedWithCookieLogin();
                                }
                                return;

                            }
                        }

                        if (mGetMallModel.getCookieLoginCheckText() != null && mGetMallModel.getCookieLoginCheckText().size() > 0) {
                            if (TextUtils.isEmpty(mainPage)) {
                                if (mCrawlerListener != null) {
                                    mCrawlerListener.onFailedWithCookieLogin();
                                }
                                return;
                            }
                            for (int i = 0; i < mGetMallModel.getCookieLoginCheckText().size(); i++) {
                                if (mainPage.contains(mGetMallModel.getCookieLoginCheckText().get(i))) {
                                    if (mCrawlerListener != null) {
                                        mCrawlerListener.onFailedWithCookieLogin();
                                    }
                                    return;
                                }
                            }
                        }


                        // A listener sees onSuccessWithCookieLogin before mainPageCrawlingSuccess,
                        // and neither is called when any login check fails.
                        if (mCrawlerListener != null) {
                            mCrawlerListener.onSuccessWithCookieLogin();
                        }

                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++mainPage crawling success++");
                            mCrawlerListener.mainPageCrawlingSuccess();
                        }
                    }
                });

        mDisposable.add(disposable);
    }

    @Override
    public void crawlingOrderDetail() {
        doCrawlingOrderDetail();
    }

    @Override
    public void crawlingOrderAddDetail() {
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++crawlingOrderAddDetail start++");
        }

        // mOrderRegList is set only by crawlingOrderDetail. If it is null because that step has
        // not run, the regex gave nothing, or initOrderRegList was called, success is reported
        // with nothing fetched.
        if (mOrderRegList == null) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailAddPageCrawlingSuccess();
            }
            return;
        }

        // This stage needs a DetailAddP page in the config. Without one it reports success and
        // makes no requests.
        if (mGetMallModel.getDetailAddP() == null) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("DetailAddP is empty");
                mCrawlerListener.detailAddPageCrawlingSuccess();
            }
            return;
        }

        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());
        }
        // Row i here and row i in the detail stage come from the same mOrderRegList in the same
        // order, so each add-detail response is appended to the item that the detail stage stored
        // under key i.
        for (int i = 0; i < mOrderRegList.size(); i++) {
            String url = mGetMallModel.getDetailAddP().getUrl();
            String postData = mGetMallModel.getDetailAddP().getPostBody();
            String method = mGetMallModel.getDetailAddP().getPageMethod();

            // POST fills the order's captured values into the body and keeps the URL. Any other
            // method fills them into the URL. A POST body that still contains SOPS_KEY_VALUE after
            // filling is skipped, so no request is sent for that order.
            if (method != null && method.equals("POST")) {
                mCrawlerListener.sendLog("method : POST");
                postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                if(postData != null && postData.contains("SOPS_KEY_VALUE")){
                    continue;
                }
            } else {
                url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
            }

            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("orderDetailurl : " + url);
                mCrawlerListener.sendLog("postData : " + postData);
            }

            // The observable is only built here. No request is sent until the merge below
            // subscribes.
            ObservableSource<String> observableSource = getAddDetailObservable(i, url, method, postData);
            observableSourceArrayList.add(observableSource);
        }

        // Each inner observable subscribes on its own new thread, so the requests run concurrently
        // and finish in any order. Because each one swallows its own error, the completion action
        // always runs once all have finished.
        Disposable disposable = Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("AddDetail merge throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                        }
                    }
                }, new Action() {
                    // The item bodies were extended in place, so the same map is stored again in
                    // the document.
                    @Override
                    public void run() throws Exception {
                        mCrawlerDocument.setItemMap(mItemMap);
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++crawlingOrderAddDetail complete++");
                            mCrawlerListener.detailAddPageCrawlingSuccess();
                        }

                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * Fetches delivery pages in one of two layouts chosen by DelvPosition, and reports the whole
     * CrawlerDocument through delvPageCrawlingSuccess when all requests have ended.
     */
    private void doCrawlingDelv() {

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++doCrawlingDelv start++");
        }

        // No delivery pages are needed: the document gets an empty delivery list, and success is
        // reported without any request.
        if (mGetMallModel.isDelvNeed() == false) {
            mDelvList = new ArrayList<>();
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("배송상세 조회 안해도 됨.");
                mCrawlerDocument.setItemMap(mItemMap);
                mCrawlerDocument.setDelvList(mDelvList);
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("++crawlingDelv complete++");
                    mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                }
            }
            return;
        }


        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();
        // Position 1 takes delivery links from the order list (main page). Position 2 takes them
        // from each item's detail body. Any other value schedules nothing, and the empty merge
        // completes at once, reporting mDelvList as it stands.
        if (mGetMallModel.getDelvPosition() == 1) {
            // 주문목록에 배송상세 존재 시
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("주문목록에 배송상세 존재");
            }
            // A fresh list for each run, so delivery pages from an earlier position-1 run are
            // dropped.
            mDelvList = new ArrayList<>();
            mDelvList.clear();
            String mainPage = mCrawlerDocument.getMainpage();
            HashSet<String> getMethodUrlList = new HashSet<>();
            ArrayList<String> postMethodList = new ArrayList<>();
            // Each match of DelvRegexp on the main page becomes one row of captured values. A null
            // parse result is treated as no rows, so nothing is fetched.
            ArrayList<ArrayList<String>> parsedText = StringUtil.getParsedTextMultivalueWithArray(mainPage, mGetMallModel.getDelvRegexp());
            if (parsedText == null) {
                parsedText = new ArrayList<>();
            }

            // Each row of parsedText holds one delivery link's captured values. GET URLs go into a
            // HashSet, so repeated links are fetched once, in no set order. POST bodies are kept
            // as found.
            for (int i = 0; i < parsedText.size(); i++) {
                String url = mGetMallModel.getDelvP().getUrl();
                String postData = mGetMallModel.getDelvP().getPostBody();
                String method = mGetMallModel.getDelvP().getPageMethod();
                if (method != null && method.equals("POST")) {
                    postData = StringUtil.matchArrayList(postData, parsedText.get(i));
                    if (postData.contains("SOPS_KEY_VALUE")) {
                        continue;
                    }
                    postMethodList.add(postData);
                } else {
                    url = StringUtil.matchArrayList(url, parsedText.get(i));
                    getMethodUrlList.add(url);
                }
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("url : " + url);
                    mCrawlerListener.sendLog("postData : " + postData);
                }
            }

            // The set is copied into a list so the loop below can index it.
            ArrayList<String> deleteDupGetUrlList = new ArrayList<>(getMethodUrlList);

            String method = mGetMallModel.getDelvP().getPageMethod();
            String postData = mGetMallModel.getDelvP().getPostBody();
            // For POST, every request goes to DelvP's URL and only the filled bodies differ. For
            // any other method, each distinct filled URL is requested with DelvP's body.
            if (method != null && method.equals("POST")) {
                String url = mGetMallModel.getDelvP().getUrl();

                for (int i = 0; i < postMethodList.size(); i++) {
                    // Position -1 sends this page's result to mDelvList rather than to an item.
                    ObservableSource<String> observableSource = getDelvObservable(-1, url, method, postMethodList.get(i));
                    observableSourceArrayList.add(observableSource);
                }
            } else {
                for (int i = 0; i < deleteDupGetUrlList.size(); i++) {
                    mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + deleteDupGetUrlList.get(i));
                    ObservableSource<String> observableSource = getDelvObservable(-1, deleteDupGetUrlList.get(i), method, postData);
                    observableSourceArrayList.add(observableSource);
                }


            }
        } else if (mGetMallModel.getDelvPosition() == 2) {
            // 주문상세에 배송상세 존재
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("주문상세에 배송상세 존재");
            }

            // The map is read back from the document, so this branch sees the map that the detail
            // or add-detail stage stored there.
            mItemMap = mCrawlerDocument.getItemMap();
            // This branch depends on crawlingOrderDetail having filled the document's item map.
            // Without a map, success is reported with no delivery pages.
            if (mItemMap == null) {
                if (mCrawlerListener != null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("mItemMap is empty");
                    }
                    mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                }
                return;
            }

            // Keys can have gaps where rows were skipped; only keys that are present are visited.
            Iterator<Integer> iterator = mItemMap.keySet().iterator();
            while (iterator.hasNext()) {
                int key = iterator.next();
                ItemModel itemModel = mItemMap.get(key);
                if (itemModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("itemModel == null");
                    }
                    continue;
                }

                // Items whose detail body is null or empty get no delivery list and no delivery
                // requests.
                String detailBody = itemModel.getOrderDetailBody();
                if (detailBody != null && detailBody.length() != 0) {
                    // A fresh list is attached before any request for this item is scheduled, so
                    // the delivery results can be added to it as they complete.
                    ArrayList<DelvModel> delvList = new ArrayList<>();
                    mItemMap.get(key).setDelvList(delvList);
                    ArrayList<String> getMethodUrlList = new ArrayList<>();
                    ArrayList<String> deleteDupGetUrlList = new ArrayList<>();
                    ArrayList<String> postMethodList = new ArrayList<>();
                    ArrayList<ArrayList<String>> parsedText = StringUtil.getParsedTextMultivalueWithArray(detailBody, mGetMallModel.getDelvRegexp());

                    for (int i = 0; i < parsedText.size(); i++) {
                        String url = mGetMallModel.getDelvP().getUrl();
                        String postData = mGetMallModel.getDelvP().getPostBody();
                        String method = mGetMallModel.getDelvP().getPageMethod();
                        if (method != null && method.equals("POST")) {
                            postData = StringUtil.matchArrayList(postData, parsedText.get(i));
                            if (postData.contains("SOPS_KEY_VALUE")) {
                                continue;
                            }
                            postMethodList.add(postData);
                        } else {
                            url = StringUtil.matchArrayList(url, parsedText.get(i));
                            getMethodUrlList.add(url);
                        }
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("url : " + url);
                            mCrawlerListener.sendLog("postData : " + postData);
                        }
                    }

                    // Duplicate GET URLs for the same item are dropped, so each distinct delivery
                    // page is requested only once per item.
                    HashSet<String> set = new HashSet<>(getMethodUrlList);
                    deleteDupGetUrlList = new ArrayList<>(set);

                    String method = "GET";
                    String postData = "";
                    if (mGetMallModel.getDelvP() != null) {
                        method = mGetMallModel.getDelvP().getPageMethod();
                        postData = mGetMallModel.getDelvP().getPostBody();
                    }

                    if (method != null && method.equals("POST")) {
                        String url = mGetMallModel.getDelvP().getUrl();

                        for (int i = 0; i < postMethodList.size(); i++) {
                            // The item key routes each delivery result to that item's own list,
                            // created above.
                            ObservableSource<String> observableSource = getDelvObservable(key, url, method, postMethodList.get(i));
                            observableSourceArrayList.add(observableSource);
                        }
                    } else {
                        for (int i = 0; i < deleteDupGetUrlList.size(); i++) {
                            mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + deleteDupGetUrlList.get(i));
                            ObservableSource<String> observableSource = getDelvObservable(key, deleteDupGetUrlList.get(i), method, postData);
                            observableSourceArrayList.add(observableSource);
                        }
                    }
                } else {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("detailBody == null");
                    }
                }
            }
        }

        // Each inner source subscribes on its own new thread, so every delivery request starts at
        // once. Each source swallows its own error, so the completion action runs after the last
        // one ends, whatever failed.
        Disposable disposable = Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("delv merge throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // In the position-2 branch mDelvList is not reset, so the document gets
                        // whatever list an earlier position-1 or no-delivery run left, or null on
                        // a fresh object.
                        mCrawlerDocument.setItemMap(mItemMap);
                        mCrawlerDocument.setDelvList(mDelvList);
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++crawlingDelv complete++");
                            mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                        }
                    }
                });
        mDisposable.add(disposable);
    }


    @Override
    public String getServiceKey() {
        return mGetMallModel.getServiceKey();
    }

    /**
     * Must be called before doCrawling, because the host is read only when the config helper is
     * set up.
     */
    public void setHost(String host) {
        mHost = host;
    }


    /**
     * Headers are the delivery page's own headers followed by the mall-wide headers, copied into a
     * new list when the observable is built.
     */
    private ObservableSource<String> getDelvObservable(final int position, final String deliveryUrl, final String pageMethod, final String postData) {
        final String language = mGetMallModel.getDelvP().getLanguage();
        final ArrayList<Header> headerArrayList = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();


        // Headers are copied when the observable is built, so the auth token header is included
        // only if crawlingMainPage inserted it before this stage ran.
        ArrayList<Header> prevHeadetList = mGetMallModel.getDelvP().getHeader();
        final ArrayList<Header> delvHeaderArrayList = new ArrayList<>();
        delvHeaderArrayList.clear();

        if (prevHeadetList != null) {
            delvHeaderArrayList.addAll(prevHeadetList);
        }
        delvHeaderArrayList.addAll(headerArrayList);

        // Schedulers.newThread creates a new thread for each source, so N delivery URLs mean N
        // threads running at once.
        Observable<String> delvObservable = Observable.just(deliveryUrl)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(final String delvUrl) throws Exception {

                        // A new CommonHttp per request, so no connection object is shared across
                        // the concurrent threads.
                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);
                        String delvPageStr = commonHttp.getDocumentFromURL(pageMethod, postData, mGetMallModel.getUrlReplace(),
                                delvUrl, language, timeout, delvHeaderArrayList, mGetMallModel.getDelvP().getMediaType());
                        delvPageStr = StringUtil.substringBetween(delvPageStr, mGetMallModel.getDelvP().getStartHtmlTag(), mGetMallModel.getDelvP().getEndHtmlTag());

                        // For malls that need it, the first regex match on the delivery page is
                        // URL-encoded and posted as the body "=<value>" to the goods-flow URL,
                        // with only a Content-Type header. The response replaces the delivery
                        // page, but the DelvModel still records the original deliveryUrl.
                        if(mGetMallModel.isGoodsFlowNeed()){
                            ArrayList<String> goodsFoluUrlAry = StringUtil.getParsedText(delvPageStr, mGetMallModel.getGoodsFlowRegexp());
                            if(goodsFoluUrlAry != null && goodsFoluUrlAry.size() > 0){
                                // URLEncoder.encode turns spaces into "+" and escapes reserved
                                // characters. For example, a first match "a b&c" becomes the body
                                // "=a+b%26c".
                                String goodsFoluQueryStr = "=" + URLEncoder.encode(goodsFoluUrlAry.get(0), "UTF-8");
                                ArrayList<Header> delvHeaderArrayList = new ArrayList<>();
                                Header header = new Header();
                                header.setKey("Content-Type");
                                header.setValue("Application/x-www-form-urlencoded");
                                delvHeaderArrayList.add(header);
                                delvPageStr = commonHttp.getDocumentFromURL("POST", goodsFoluQueryStr, mGetMallModel.getUrlReplace(),
                                        mGetMallModel.getGoodsFlowUrl(), "utf-8", timeout, delvHeaderArrayList, "application/x-www-form-urlencoded");
                            }

                        }

                        // Position -1 sends the result to the order-list delivery list (delivery
                        // position 1). Any other value is an mItemMap key, and that item's
                        // delivery list must already exist (set before these requests are
                        // scheduled).
                        synchronized (CrawlerImpl.this) {
                            if (position == -1) {
                                mDelvList.add(new DelvModel(deliveryUrl, delvPageStr));
                            } else {
                                mItemMap.get(position).getDelvList().add(new DelvModel(deliveryUrl, delvPageStr));
                            }
                        }
                        return delvPageStr;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendError("delv throwable");
                            mCrawlerListener.sendLog("getDelvObservable throwable : " + throwable.getMessage());
                        }
                        return "";

                    }
                });
        return delvObservable;

    }


    /**
     * Parses the order rows out of the stored main page, fetches one detail page per row on its
     * own thread, and stores the resulting item map in the document once all requests have ended.
     */
    private void doCrawlingOrderDetail() {
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++doCrawlingOrderDetail start++");
        }
        // Each run starts a new item map, so items from an earlier run are not carried over.
        mItemMap = new HashMap<>();
        mItemMap.clear();

        // Each row is the list of values captured for one order on the main page. A null result
        // ends the step with a success report and no requests.
        mOrderRegList = StringUtil.getParsedTextMultivalueWithArray(mCrawlerDocument.getMainpage(), mGetMallModel.getDetailRegexp());
        if (mOrderRegList == null) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailPageCrawlingSuccess();
            }
            return;
        }

        // Stays empty when every row is skipped, and an empty merge completes at once, so success
        // is still reported.
        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());
        }

        // When the regex finds no orders, the detail page is fetched once at index 0, using the
        // configured URL as it stands. This happens only if that URL is non-empty, has no unfilled
        // SOPS_KEY_VALUE, and the method is set and not POST.
        if (mOrderRegList.size() == 0) {
            if (mGetMallModel.getDetailP().getUrl() != null && mGetMallModel.getDetailP().getUrl().length() > 0
                    && !mGetMallModel.getDetailP().getUrl().contains("SOPS_KEY_VALUE")) {
                String method = mGetMallModel.getDetailP().getPageMethod();
                if (method != null && !method.equals("POST")) {
                    // The single fallback request uses key 0, so the item map then holds exactly
                    // one item.
                    ObservableSource<String> observableSourceDetail = getDetailObservable(0, mGetMallModel.getDetailP().getUrl(), method, mGetMallModel.getDetailP().getPostBody());
                    observableSourceArrayList.add(observableSourceDetail);
                }
            }
        }

        // Index i is the row in mOrderRegList and becomes the item key. A POST row whose body
        // still holds SOPS_KEY_VALUE after substitution is skipped, so keys can have gaps. For
        // example, rows 0..2 with row 1 skipped give keys 0 and 2.
        for (int i = 0; i < mOrderRegList.size(); i++) {
            String url = mGetMallModel.getDetailP().getUrl();
            String postData = mGetMallModel.getDetailP().getPostBody();
            String method = mGetMallModel.getDetailP().getPageMethod();
            if (method != null && method.equals("POST")) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("method : POST");
                }

                // For POST, the row's values fill the body template and the URL stays as
                // configured. For any other method they fill the URL template instead.
                postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                if(postData != null && postData.contains("SOPS_KEY_VALUE")){
                    continue;
                }
            } else {
                url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
            }
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("orderDetailurl : " + url);
                mCrawlerListener.sendLog("postData : " + postData);
            }
            // Building the observable also puts an empty ItemModel under key i at once, before any
            // request runs.
            ObservableSource<String> observableSourceDetail = getDetailObservable(i, url, method, postData);
            observableSourceArrayList.add(observableSourceDetail);
        }

        // Each inner source swallows its own error, so the completion action runs after every
        // request ends, including failed ones, and stores the map with whatever bodies arrived.
        Disposable disposable = Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("detail merge throwable");
                            mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mCrawlerDocument.setItemMap(mItemMap);
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++detailPageCrawling complete++");
                            mCrawlerListener.detailPageCrawlingSuccess();
                        }
                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * Headers are the add-detail page's own headers followed by the mall-wide headers, copied into
     * a new list when the observable is built.
     */
    private ObservableSource<String> getAddDetailObservable(final int position, final String addDetailUrl, final String method, final String postData) {
        final String language = mGetMallModel.getDetailAddP().getLanguage();
        final ArrayList<Header> orderheaderArrayList = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();

        ArrayList<Header> prevHeadetList = mGetMallModel.getDetailAddP().getHeader();
        final ArrayList<Header> headerArrayList = new ArrayList<>();
        headerArrayList.clear();

        if (prevHeadetList != null) {
            headerArrayList.addAll(prevHeadetList);
        }
        headerArrayList.addAll(orderheaderArrayList);

        // As with delivery, each add-detail request gets its own new thread, so all orders are
        // fetched concurrently.
        Observable<String> addDetailObservable = Observable.just(addDetailUrl)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);
                        String detailStr = commonHttp.getDocumentFromURL(method, postData, mGetMallModel.getUrlReplace(),
                                url, language, timeout, headerArrayList, mGetMallModel.getDetailAddP().getMediaType());
                        detailStr = StringUtil.substringBetween(detailStr, mGetMallModel.getDetailAddP().getStartHtmlTag2(), mGetMallModel.getDetailAddP().getEndHtmlTag2());

                        // Appends to the body that the detail step stored under the same index. If
                        // no item exists at this position, the resulting exception is turned into
                        // "" by onErrorReturn below, so only this order is logged and the merge
                        // goes on.
                        String subMainStr = (mItemMap.get(position).getOrderDetailBody() == null ? "" : mItemMap.get(position).getOrderDetailBody()) + detailStr;
                        // Each position is scheduled at most once per run, so no two threads
                        // update the same ItemModel here.
                        mItemMap.get(position).setOrderDetailBody(subMainStr);
                        return detailStr;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("addDetail throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("getAddDetailObservable throwable : " + throwable.getMessage());
                        }
                        return "";
                    }
                });
        return addDetailObservable;
    }

    /**
     * Fetches one order's detail page and stores the URL and the cut-out body under position. The
     * second tag pair is not used here, unlike add-detail.
     */
    private ObservableSource<String> getDetailObservable(final int position, final String detailUrl, final String method, final String postData) {
        final String language = mGetMallModel.getDetailP().getLanguage();
        final ArrayList<Header> orderheaderArrayList = mGetMallModel.getHeader();
        final int timeout = mGetMallModel.getTimeout();

        final ItemModel itemModel = new ItemModel();
        // The empty ItemModel is stored when the observable is built, before any request runs, so
        // every scheduled order has a key even if its request later fails. Add-detail and delivery
        // crawling look items up by this same key.
        mItemMap.put(position, itemModel);
        // The detail page's own headers come first, then the mall-wide ones, including any auth
        // token added by crawlingMainPage.
        ArrayList<Header> prevHeadetList = mGetMallModel.getDetailP().getHeader();
        final ArrayList<Header> headerArrayList = new ArrayList<>();
        headerArrayList.clear();

        if (prevHeadetList != null) {
            headerArrayList.addAll(prevHeadetList);
        }
        headerArrayList.addAll(orderheaderArrayList);

        Observable<String> detailObservable = Observable.just(detailUrl)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie,mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);
                        String detailStr = commonHttp.getDocumentFromURL(method, postData, mGetMallModel.getUrlReplace(),
                                url, language, timeout, headerArrayList, mGetMallModel.getDetailP().getMediaType());
                        detailStr = StringUtil.substringBetween(detailStr, mGetMallModel.getDetailP().getStartHtmlTag(), mGetMallModel.getDetailP().getEndHtmlTag());

                        // For POST orders, detailUrl is the configured URL without substitution,
                        // so every POST item records the same URL and only the bodies differ.
                        mItemMap.get(position).setOrderDetail(detailUrl);
                        mItemMap.get(position).setOrderDetailBody(detailStr);
                        return detailStr;
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("detail throwable");
                            mCrawlerListener.sendLog("throwable : " + throwable.toString());
                            mCrawlerListener.sendLog("getDetailObservable throwable : " + throwable.getMessage());
                        }
                        return "";
                    }
                });
        return detailObservable;

    }


    @Override
    public boolean isLoginCheck() {
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++isLoginCheck start++");
        }
        return false;
    }


    @Override
    public int getOrderListSize() {
        if (mOrderRegList == null) {
            return -1;
        }
        return mOrderRegList.size();
    }

    @Override
    public void crawlingDelv() {
        doCrawlingDelv();
    }

    @Override
    public String getCompletedXML() {
        return null;
    }

    public void setShopCode(String shopCode) {
        mShopCode = shopCode;
    }

    /**
     * Returns the live config object, not a copy. It includes the auth header that
     * crawlingMainPage inserts, and changes made through it affect later stages.
     */
    public GetMallModel getMallData(){
        return mGetMallModel;
    }

    public String getAdId() {
        return mAdid;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getLoginId(){ return mLoginId;}
    public String getShopCode() {
        return mShopCode;
    }

    public String getAuthKey() {
        return mAuthKey;
    }

    /**
     * The value is only stored here and returned by getAdId; no request in this class sends it.
     */
    public void setAdid(String adid) {
        mAdid = adid;
    }

    /**
     * Resets the order list so getOrderListSize returns -1 and crawlingOrderAddDetail reports
     * success without fetching anything.
     */
    public void initOrderRegList() {
        mOrderRegList = null;
    }

    /**
     * The login id is only stored and returned by getLoginId; no request in this class sends it.
     */
    public void setLoginId(String loginId){mLoginId = loginId;}
}
