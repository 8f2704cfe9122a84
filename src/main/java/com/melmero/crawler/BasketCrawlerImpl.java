/*
 * Loads a basket-page configuration and then crawls the basket pages with a session cookie,
 * reporting progress and results to a CrawlerListener. init decodes the Base64 cookie and stores
 * the user id, shop code and listener. doCrawling asks GetSetMallHelper for a BasketGetModel,
 * keeps it and passes it on as JSON. crawlingMainPage reads that stored model, so it can only run
 * after doCrawling's success callback has set it. It then fetches the first page and any further
 * pages on an IO thread and collects the HTML fragments in one BasketDocument.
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

public class BasketCrawlerImpl implements Crawler{
    /**
     * Holds the subscription started by crawlingMainPage; init disposes the old container and
     * makes a new one, so a new session never receives callbacks from an earlier crawl.
     */
    private CompositeDisposable mDisposable;

    private BasketDocument mBasketDocument; // 장바구니의 페이지 데이터

    /**
     * Decoded cookie text, sent as the Cookie header of every request; null when decoding failed.
     */
    private String mCookie;
    private String mUserId;
    private String mShopCode;
    private String mServiceType;
    /**
     * Set only in doCrawling's onSuccess; supplies URL, method, body, headers, media type, paging
     * regex, paging URL and the start/end tags used to cut out the basket HTML.
     */
    private BasketGetModel mBasketGetModel;

    private CrawlerListener mCrawlerListener;

    // commonhttp 의 로그 받는 리스너
    private CommonHttp.CommonHttpLogLister mCommonHttpLogLister = new CommonHttp.CommonHttpLogLister() {
        @Override
        public void sendError(String errorMsg) {
            if( mCrawlerListener != null ) {
                mCrawlerListener.sendLog(errorMsg);
                mCrawlerListener.sendError(errorMsg);
            }
        }

        @Override
        public void sendLog(String msg) {
            if( mCrawlerListener != null ) {
                mCrawlerListener.sendLog(msg);
            }
        }
    };

    /**
     * The service type is stored here and passed unchanged to getBasketCrawlingData in doCrawling.
     */
    BasketCrawlerImpl(String serviceType){
        mServiceType = serviceType;
    }

    @Override
    public void init(String userId, String sopsCookie, String encData, String adId, CrawlerListener crawlerListener){
        // Only the four-argument overload below works; note that it takes the cookie first and the
        // user id second.
        throw new RuntimeException("Not Implementation Method");
    }

    @Override
    public void init(String sopsCookie, String userId, String shopCode, CrawlerListener crawlerListener) {
        // Disposing rather than clearing cancels any crawl still running from a previous init
        // before its fields are overwritten.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();
        mUserId = userId;

        try{
            // The cookie arrives Base64-encoded. If decoding fails, the failure is printed
            // and mCookie is reset to null, which doCrawling then rejects.
            byte[] cookieByteArray = Base64.decode(sopsCookie, Base64.DEFAULT);
            mCookie = new String(cookieByteArray);
        }catch (Exception e){
            e.printStackTrace();
            mCookie = null;
        }

        mShopCode = shopCode;
        mCrawlerListener = crawlerListener;
    }

    @Override
    public void clear() throws CrawlerException {
        // clear() cancels running work but, unlike dispose(), leaves the container usable, so
        // crawlingMainPage can be called again without a new init.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    @Override
    public void setCookie(String cookie) {

    }

    @Override
    public void setLoginId(String loginId) {

    }

    @Override
    public void setShopCode(String shopCode) {

    }

    @Override
    public void setAdid(String adid) {

    }

    @Override
    public void setHost(String host) {

    }

    @Override
    public boolean isLoginCheck() {
        // Always reports a logged-in state; no request is made to check it.
        return true;
    }



    @Override
    public void doCrawling() throws CrawlerException{
        // Rejects both a missing cookie and one whose Base64 decoding failed in init.
        if(mCookie == null || mCookie.length() == 0){
            throw new CrawlerException("Cookie is empty");
        }

        GetSetMallHelper helper = new GetSetMallHelper(mUserId, mShopCode);

        helper.getBasketCrawlingData(mServiceType, new GetSetMallHelper.GetMallListener() {
            @Override
            public void onSuccess(BasketGetModel basketGetModel) {
                // A null model is reported through getMallFailed, the same path as a helper
                // failure, and mBasketGetModel keeps its previous value.
                if (basketGetModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.getMallFailed("getMall is null");
                    }
                    return;
                }
                mBasketGetModel = basketGetModel;
                // The listener receives the model serialised by Gson, not the object itself.
                String output = new Gson().toJson(mBasketGetModel);
                if(mCrawlerListener != null){
                    mCrawlerListener.getMallSuccess(output);
                }
            }

            @Override
            public void onSuccess(GetMallModel getMallModel) {

            }

            @Override
            public void onFailed(String msg) {
                if( mCrawlerListener != null ) {
                    mCrawlerListener.getMallFailed(msg);
                }
            }

            @Override
            public void sendLog(String msg) {
                if( mCrawlerListener != null ) {
                    mCrawlerListener.sendLog(msg);
                }
            }
        });
    }

    @Override
    public void crawlingMainPage() {
        // Each crawl starts from a new BasketDocument, so fragments from an earlier run are not
        // carried over.
        mBasketDocument = new BasketDocument();

        final String url = mBasketGetModel.getUrl();
        final String language = mBasketGetModel.getLanguage();

        final ArrayList<Header> headerlist = mBasketGetModel.getHeader();

        // The false flag selects the OkHttp path of CommonHttp; one instance serves both the first
        // page and every paging request.
        final CommonHttp http = new CommonHttp(false, mCookie, mShopCode);
        http.setListner( mCommonHttpLogLister );

        final Observable<String> mainPageCrawlingObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // On the OkHttp path CommonHttp uses fixed 30-second timeouts, so the 6000 passed
                // here is not applied. Any request failure returns an empty string rather than
                // throwing.
                String doc = http.getDocumentFromURL(
                        mBasketGetModel.getPageMethod(),
                        mBasketGetModel.getPostBody(),
                        new ArrayList<String>(),
                        mBasketGetModel.getUrl(),
                        mBasketGetModel.getLanguage(),
                        6000,
                        headerlist,
                        mBasketGetModel.getMediaType());

                String pageType = mBasketGetModel.getPageType();
                // 1 이면 페이징 없음.
                mBasketDocument.setItem(doc, mBasketGetModel.getStartHtmlTag(), mBasketGetModel.getEndHtmlTag());

                ArrayList<String> pageList;
                // pageType "1" means no paging: one empty string is emitted so that onNext runs
                // once and does nothing before completion.
                if( TextUtils.equals(pageType, "1") ){
                    emitter.onNext("");
                }else{
                    // 페이징 추출
                    pageList = StringUtil.getParsedText(doc, mBasketGetModel.getPageNumRegExp());

                    for (String pageNo : pageList) {
                        emitter.onNext(pageNo);
                    }
                }

                emitter.onComplete();
            }
        });

        // Work runs on the IO scheduler and there is no observeOn, so all listener callbacks below
        // run on that background thread.
        mDisposable.add(
            mainPageCrawlingObservable.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String pageUrl = "";


                        pageUrl = mBasketGetModel.getPagingUrl();

                        // Pages are fetched only when both a page number and a paging URL exist.
                        // For example, "...?p=SOPS_KEY_VALUE" with page "2" becomes "...?p=2".
                        if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(pageUrl)){
                            pageUrl = pageUrl.replace("SOPS_KEY_VALUE", s);

                            String doc = http.getDocumentFromURL( mBasketGetModel.getPageMethod(),
                                    mBasketGetModel.getPostBody(),
                                    new ArrayList<String>(),
                                    pageUrl,
                                    mBasketGetModel.getLanguage(),
                                    6000,
                                    headerlist,
                                    mBasketGetModel.getMediaType());

                            mBasketDocument.setItem(doc, mBasketGetModel.getStartHtmlTag(), mBasketGetModel.getEndHtmlTag());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown in subscribe or onNext ends the crawl here, and the
                        // completion callback is not called.
                        if( mCrawlerListener != null ){
                            mCrawlerListener.sendError("main throwable");
                            mCrawlerListener.mainPageCrawlingFailed(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if( mCrawlerListener != null ){
                            mCrawlerListener.sendLog("++mainPage crawling success++");
                            // The collected document is handed over through
                            // delvPageCrawlingSuccess once every page has been processed.
                            mCrawlerListener.delvPageCrawlingSuccess(mBasketDocument);
                        }
                    }
                })
        );
    }

    /**
     * The order and delivery steps of the Crawler interface do nothing for baskets, and most of
     * the getters below return null or 0.
     */
    @Override
    public void crawlingDelv() {

    }

    @Override
    public void crawlingOrderAddDetail() {

    }

    @Override
    public void crawlingOrderDetail() {

    }

    @Override
    public void initOrderRegList() {

    }

    @Override
    public String getCompletedXML() {
        return null;
    }

    @Override
    public int getOrderListSize() {
        return 0;
    }

    @Override
    public GetMallModel getMallData() {
        return null;
    }

    @Override
    public String getLoginId() {
        return null;
    }


    @Override
    public String getShopCode() {
        return mShopCode;
    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getServiceKey() {
        return null;
    }

    @Override
    public String getAuthKey() {
        return null;
    }

}
