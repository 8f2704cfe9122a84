/*
 * Crawls a shop's basket in two stages and implements Crawler for that purpose. doCrawling asks
 * GetSetMallHelper for a BasketGetModel, keeps it, and reports it to the listener as JSON.
 * crawlingMainPage then uses that model to download the first page and any paging pages, adding a
 * slice of each to the BasketDocument held by DocumentStorage. init must run before doCrawling,
 * because it creates the disposable container and decodes the cookie. crawlingMainPage must wait
 * until the getMall success callback has stored the model.
 */
package com.melmero.crawler;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.model.BasketDocument;
import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.DocumentStorage;
import com.melmero.crawler.model.GetMallModel;
import com.melmero.crawler.model.Header;
import com.melmero.crawler.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BasketCrawlerImpl implements Crawler {
    private String mUserId;
    private String mShopCode;
    private String mCookie;
    /**
     * Passed unchanged to GetSetMallHelper.getBasketCrawlingData to pick which basket crawling
     * data is fetched.
     */
    private String mServiceType;
    /**
     * Holds the paging subscription made in crawlingMainPage; it is created in init, so init must
     * come first.
     */
    private CompositeDisposable mDisposable;
    private CrawlerListener mCrawlerListener;
    /**
     * Set only by the BasketGetModel success callback; it supplies the URLs, HTTP method, body,
     * headers, tags and paging regex that crawlingMainPage uses.
     */
    private BasketGetModel mBasketGetModel;

    BasketCrawlerImpl(String serviceType) {
        this.mServiceType = serviceType;
    }

    @Override
    public void init(String authKey, String cookieBase64, String userId, String shopCode, CrawlerListener crawlerListener) {
        throw new RuntimeException("Not Implementation Method");
    }

    @Override
    public void init(String cookieBase64, String userId, String shopCode, CrawlerListener crawlerListener) {
        mDisposable = new CompositeDisposable();
        mUserId = userId;

        // If decoding fails, mCookie is cleared, so doCrawling rejects the missing cookie.
        try {
            byte[] data = Base64.decode(cookieBase64, Base64.DEFAULT);
            // new String(byte[]) decodes with the platform default charset.
            mCookie = new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            mCookie = null;
        }
        mShopCode = shopCode;
        mCrawlerListener = crawlerListener;
    }

    @Override
    public void doCrawling() throws CrawlerException {
        if (mCookie == null || mCookie.length() == 0) {
            throw new CrawlerException("Cookie is empty");
        }

        // A new helper is built on every call from the user id and shop code given to init.
        GetSetMallHelper getSetMallHelper = new GetSetMallHelper(mUserId, mShopCode);
        // Results come only through these callbacks, because doCrawling itself returns nothing, so
        // callers learn of success through getMallSuccess.
        getSetMallHelper.getBasketCrawlingData(mServiceType, new GetSetMallHelper.GetMallListener() {
            // The basket flow handles only the BasketGetModel overload; this one does nothing.
            @Override
            public void onSuccess(GetMallModel getMallModel) {

            }

            @Override
            public void onSuccess(BasketGetModel getMallModel) {
                // A null model is reported as a getMall failure with a fixed message, and the
                // previously stored model is left in place.
                if (getMallModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.getMallFailed("getMall is null");
                    }
                    return;
                }

                // The model is stored before getMallSuccess fires, so a crawlingMainPage started
                // from that event finds it.
                mBasketGetModel = getMallModel;
                Gson gson = new Gson();
                // The whole model is serialized with Gson so the listener receives it as one
                // string.
                String getMallData = gson.toJson(mBasketGetModel);
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallSuccess(getMallData);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallFailed(errorMsg);
                }
            }

            @Override
            public void sendLog(String log) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog(log);
                }
            }
        });
    }

    @Override
    public String getUserId() {
        return this.mUserId;
    }

    @Override
    public GetMallModel getMallData() {
        return null;
    }

    @Override
    public String getCompletedXML() {
        return null;
    }

    @Override
    public String getServiceKey() {
        return null;
    }

    @Override
    public void setCookie(String cookie) {

    }

    @Override
    public void setShopCode(String shopCode) {

    }

    @Override
    public int getOrderListSize() {
        return 0;
    }

    @Override
    public String getAuthKey() {
        return null;
    }

    @Override
    public void setLoginId(String loginId) {

    }

    @Override
    public void setAdid(String adid) {

    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getLoginId() {
        return null;
    }

    @Override
    public String getShopCode() {
        return this.mShopCode;
    }

    @Override
    public void clear() throws CrawlerException {

    }

    @Override
    public void crawlingMainPage() {
        // A fresh BasketDocument replaces any earlier one in the singleton storage, so items from
        // a previous run are not mixed in.
        DocumentStorage.getInstance().setBasketDocument(new BasketDocument());
        mBasketGetModel.getUrl();
        mBasketGetModel.getLanguage();
        ArrayList<Header> headerlist = mBasketGetModel.getHeader();

        // One client, with the decoded cookie and shop code, serves the first request and every
        // paging request.
        final CommonHttp http = new CommonHttp(false, mCookie, mShopCode);
        http.setListner(mCommonHttpLogLister);

        // Emits page values. When pageType is "1" it emits one empty string, which the consumer
        // skips, so only the first page is stored. Otherwise it emits each regex match found on
        // the first page.
        Observable<String> pagingObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String document = http.getDocumentFromURL(mBasketGetModel.getPageMethod(), mBasketGetModel.getPostBody(), mBasketGetModel.getUrl(), mBasketGetModel.getLanguage(), 6000, headerlist, mBasketGetModel.getMediaType());
                String pageType = mBasketGetModel.getPageType();

                // The first page's slice, between the start and end tags, is stored before any
                // page value is emitted, so it always comes first in the document.
                DocumentStorage.getInstance().getBasketDocument().setItem(document, mBasketGetModel.getStartHtmlTag(), mBasketGetModel.getEndHtmlTag());
                if (TextUtils.equals(pageType, "1")) {
                    emitter.onNext("");
                } else {
                    // For example, if the regex matches "2" and "3" on the first page, two further
                    // requests follow in that order; with no matches, only the first page is kept.
                    ArrayList<String> regList = StringUtil.getParsedText(document, mBasketGetModel.getPageNumRegExp());
                    for (String value : regList) {
                        emitter.onNext(value);
                    }
                }
                emitter.onComplete();
            }
        });
        // Subscribing on the io scheduler, with no observeOn, means the HTTP calls and all three
        // callbacks below, including the listener calls, run on a background thread.
        mDisposable.add(pagingObservable
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String pageNum = (String) o;
                        String parsedUrl = mBasketGetModel.getPagingUrl();

                        // A missing paging URL also makes every page value a no-op, leaving just
                        // the first page.
                        if (TextUtils.isEmpty(pageNum) || TextUtils.isEmpty(parsedUrl)) {
                            return;
                        }

                        // The paging URL carries a placeholder for the page value
                        parsedUrl = parsedUrl.replace("SOPS_KEY_VALUE", pageNum);
                        // Paging requests reuse the first page's method, body, headers and media
                        // type; only the URL changes.
                        String document = http.getDocumentFromURL(mBasketGetModel.getPageMethod(), mBasketGetModel.getPostBody(), parsedUrl, mBasketGetModel.getLanguage(), 6000, headerlist, mBasketGetModel.getMediaType());

                        DocumentStorage.getInstance().getBasketDocument().setItem(document, mBasketGetModel.getStartHtmlTag(), mBasketGetModel.getEndHtmlTag());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception from the first fetch or a paging fetch ends the stream
                        // here, so later pages are not fetched and the completion action does not
                        // run.
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("main throwable");
                            mCrawlerListener.mainPageCrawlingFailed(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after every emitted page has been fetched without error, so
                        // the BasketDocument holds all the slices when the listener is told.
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++mainPage crawling success++");
                            mCrawlerListener.mainPageCrawlingSuccess();
                        }
                    }
                }));
    }

    @Override
    public void crawlingOrderDetail() {

    }

    @Override
    public void crawlingOrderAddDetail() {

    }

    @Override
    public void crawlingDelv() {

    }

    /**
     * Relays CommonHttp messages to the crawler listener; errors go out both as a log line and as
     * an error.
     */
    private CommonHttp.CommonHttpLogLister mCommonHttpLogLister = new CommonHttp.CommonHttpLogLister() {
        @Override
        public void sendLog(String msg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(msg);
            }
        }

        @Override
        public void sendError(String msg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(msg);
                mCrawlerListener.sendError(msg);
            }
        }
    };
}
