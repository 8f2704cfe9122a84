/*
 * Drives a Crawler through a fixed chain of page crawls and reports progress to whichever receiver
 * was supplied: an Android Handler, as Message codes, or a RaccoonListener, as method calls. Each
 * public entry point first checks that it is running on the main looper. It then initializes the
 * shared crawler with the inner listener and starts it. That listener moves the chain from main
 * page to order detail, an optional add-detail page and delivery, then uploads the delivery
 * document through GetSetMallHelper and relays the result. Keys, shop code and login data live in
 * the one crawler from CrawlerFactory and are read back at upload time.
 */
package com.melmero.crawler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.listener.RaccoonListener;
import com.melmero.crawler.model.CrawlerDocument;
import com.melmero.crawler.model.ShodaDocument;

public class CrawlerHelper {
    /**
     * Each constructor sets just one of mHandler and mRaccoonListener and leaves the other null,
     * which is why every report checks both before use.
     */
    private Handler mHandler;
    private RaccoonListener mRaccoonListener;
    /**
     * Taken when the helper is created; every entry point and callback works on this same
     * instance, so values set by init, setShopCode, setAdid or setLoginId carry into the upload
     * step.
     */
    private Crawler mCrawler = CrawlerFactory.getCrawler();

    public CrawlerHelper(Handler handler) {
        mHandler = handler;
    }

    public CrawlerHelper(RaccoonListener listener) {
        mRaccoonListener = listener;
    }

    public void setHost(String host) {
        if (mCrawler != null) mCrawler.setHost(host);
    }

    /**
     * Sends the text both as a Handler Message with what 110011 and the text in obj, and to the
     * listener's sendLog; the inner listener and the upload listener route their log lines here
     * too.
     */
    private void sendLog(String message) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = 110011;
            msg.obj = message;
            mHandler.sendMessage(msg);
        }
        if (mRaccoonListener != null) mRaccoonListener.sendLog(message);
    }

    public void crawlingMainPage() throws CrawlerException {
        // Crawling must start on the main thread; from any other thread this logs, posts empty
        // message 10012 to the handler and returns without crawling.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sendLog("Current Thread is not MainThread");
            if (mHandler != null) mHandler.sendEmptyMessage(10012);
            return;
        }
        mCrawler.crawlingMainPage();
    }

    public void crawling() throws CrawlerException {
        // Same main-thread guard as crawlingMainPage, but the failure goes to the listener's
        // crawlingFailed instead of a handler message.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sendLog("Current Thread is not MainThread");
            if (mRaccoonListener != null)
                mRaccoonListener.crawlingFailed("Current Thread is not MainThread");
            return;
        }
        mCrawler.crawlingMainPage();
    }

    public void clear() throws CrawlerException {
        mCrawler.clear();
    }

    public void doCrawling(String userId, String shopId, String authKey) throws CrawlerException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sendLog("Current Thread is not MainThread");
            if (mHandler != null) mHandler.sendEmptyMessage(10012);
            return;
        }
        // Passing mCrawlerListener links the crawler's callbacks to the chain below; doCrawling
        // then starts the first step.
        mCrawler.init(userId, shopId, authKey, mCrawlerListener);
        mCrawler.doCrawling();
    }

    public void init(String serviceKey, String userNo, String shopCode, String authKey) throws CrawlerException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sendLog("Current Thread is not MainThread");
            if (mRaccoonListener != null)
                mRaccoonListener.crawlingFailed("Current Thread is not MainThread");
            return;
        }
        // Besides initializing, this starts the crawl at once; a wrong-thread call is reported
        // through the listener, not the handler.
        mCrawler.init(authKey, serviceKey, userNo, shopCode, mCrawlerListener);
        mCrawler.doCrawling();
    }

    public void doCrawling(String serviceKey, String userNo, String authKey, String loginId, String adid) throws CrawlerException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sendLog("Current Thread is not MainThread");
            if (mHandler != null) mHandler.sendEmptyMessage(10012);
            return;
        }
        mCrawler.init(serviceKey, userNo, authKey, mCrawlerListener);
        // Adid and login id are set after init and before doCrawling, so the crawler holds them
        // when the upload step later reads getAdId and getLoginId.
        mCrawler.setAdid(adid);
        mCrawler.setLoginId(loginId);
        mCrawler.doCrawling();
    }

    /**
     * Callbacks arrive in chain order: each page success starts the next crawl, and failures are
     * passed on to the handler and listener.
     */
    private CrawlerListener mCrawlerListener = new CrawlerListener() {
        @Override
        public void mainPageCrawlingSuccess() {
            mCrawler.crawlingOrderDetail();
        }

        @Override
        public void mainPageCrawlingFailed(String errorMessage) {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 110011;
                msg.obj = errorMessage;
                mHandler.sendMessage(msg);
            }
            if (mRaccoonListener != null) mRaccoonListener.crawlingFailed(errorMessage);
        }

        @Override
        public void detailPageCrawlingSuccess() {
            // A null add-detail value in the mall data sends the chain straight to delivery;
            // otherwise the add-detail page is crawled first and reaches delivery through
            // detailAddPageCrawlingSuccess.
            if (mCrawler.getMallData().getDetailAddP() == null) {
                mCrawler.crawlingDelv();
            } else {
                mCrawler.crawlingOrderAddDetail();
            }
        }

        @Override
        public void detailPageCrawlingFailed(String errorMessage) {
            // Only logs; no further crawl step is started from here.
            sendLog(errorMessage);
        }

        @Override
        public void detailAddPageCrawlingSuccess() {
            mCrawler.crawlingDelv();
        }

        @Override
        public void detailAddPageCrawlingFailed(String errorMessage) {
        }

        @Override
        public void delvPageCrawlingSuccess(ShodaDocument document) {
            try {
                // The cast and makeDocument sit inside the try, so a document of another type or a
                // build error is caught below and reported as a failure.
                CrawlerDocument crawlerDocument = (CrawlerDocument) document;
                crawlerDocument.makeDocument(mCrawler.getMallData());

                // The upload helper is filled from the crawler's current state, so it uses
                // whatever shop code and keys are set at this moment.
                GetSetMallHelper helper = new GetSetMallHelper(mCrawler.getUserId(), mCrawler.getShopCode());
                helper.setAuthKey(mCrawler.getAuthKey());
                helper.setAdid(mCrawler.getAdId());
                helper.setLoginId(mCrawler.getLoginId());
                helper.doSetMall(mCrawler.getServiceKey(), mCrawler.getOrderListSize(), crawlerDocument, new GetSetMallHelper.SetMallListener() {
                    @Override
                    public void sendLog(String message) {
                        CrawlerHelper.this.sendLog(message);
                    }

                    @Override
                    public void onFinished(boolean isSuccess, String mall) {
                        if (isSuccess) setMallSuccess(mall);
                        else setMallFailed(mall);
                        // Example: a run with shop code 12 uploads, then sets 34 and crawls again;
                        // that second run ends here with code 34, so no further rerun happens.
                        String code = mCrawler.getShopCode();
                        if (code.equals("12")) {
                            // 샵코드 12 수행 후 샵코드 34로 다시 수행
                            mCrawler.setShopCode("34");
                            try {
                                mCrawler.initOrderRegList();
                                mCrawler.doCrawling();
                            } catch (CrawlerException e) {
                                // A failed rerun is reported only to the handler, as empty message
                                // 10012.
                                e.printStackTrace();
                                if (mHandler != null)
                                    mHandler.sendEmptyMessage(10012);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception from building or handing off the upload is reported to both
                // receivers, and the crawl does not go on.
                e.printStackTrace();
                if (mHandler != null) mHandler.sendEmptyMessage(10012);
                if (mRaccoonListener != null) mRaccoonListener.crawlingFailed(e.toString());
            }
        }

        @Override
        public void delvPageCrawlingFailed(String errorMessage) {
            // Only logs; no further crawl step is started from here.
            sendLog(errorMessage);
        }

        @Override
        public void CrawlingFailed(String message) {
            sendLog(message);
            if (mHandler != null) mHandler.sendEmptyMessage(10011);
            if (mRaccoonListener != null) mRaccoonListener.crawlingFailed(message);
        }


        @Override
        public void getMallSuccess(String date) {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 10003;
                msg.obj = date;
                mHandler.sendMessage(msg);
            }
            if (mRaccoonListener != null) mRaccoonListener.getMallSuccess(date);
        }

        @Override
        public void setMallSuccess(String mall) {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 10014;
                msg.obj = mall;
                mHandler.sendMessage(msg);
            }
            if (mRaccoonListener != null) mRaccoonListener.setMallSuccess(mall);
        }

        @Override
        public void getMallFailed(String error) {
            sendLog(error);
            if (mHandler != null) mHandler.sendEmptyMessage(10012);
            if (mRaccoonListener != null) mRaccoonListener.getMallFailed(error);
        }

        @Override
        public void setMallFailed(String error) {
            sendLog(error);
            if (mHandler != null) mHandler.sendEmptyMessage(10011);
            if (mRaccoonListener != null) mRaccoonListener.setMallFailed(error);
        }

        @Override
        public void sendError(String message) {
            // Unlike the other reports, errors here go only to the handler, with what 110012; the
            // listener is not told.
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 110012;
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void sendLog(String message) {
            CrawlerHelper.this.sendLog(message);
        }

        @Override
        public void onSuccessWithCookieLogin() {
            if (mHandler != null)
                mHandler.sendEmptyMessage(100012);
            if (mRaccoonListener != null) mRaccoonListener.onSuccessWithCookieLogin();
        }

        @Override
        public void onFailedWithCookieLogin() {
            // Still calls doSetMall, with a null document and the crawler's keys; its log lines
            // reach the handler only, and its finish result is ignored.
            GetSetMallHelper helper = new GetSetMallHelper(mCrawler.getUserId(), mCrawler.getShopCode());
            helper.setAuthKey(mCrawler.getAuthKey());
            helper.setAdid(mCrawler.getAdId());
            helper.setLoginId(mCrawler.getLoginId());
            helper.doSetMall(mCrawler.getServiceKey(), mCrawler.getOrderListSize(), null, new GetSetMallHelper.SetMallListener() {
                @Override
                public void sendLog(String message) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.what = 110011;
                        msg.obj = message;
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onFinished(boolean isSuccess, String mall) {

                }
            });
            // These notices are sent as soon as doSetMall returns, not from its onFinished
            // callback.
            if (mHandler != null) mHandler.sendEmptyMessage(100011);
            if (mRaccoonListener != null) mRaccoonListener.onFailedWithCookieLogin();
        }
    };
}
