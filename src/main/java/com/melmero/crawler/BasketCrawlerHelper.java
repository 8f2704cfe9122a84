/*
 * Wraps the basket Crawler from CrawlerFactory and relays its events either as Handler messages or
 * as RaccoonListener calls. Which one is used depends on the constructor. Callers run doCrawling
 * and, after getMallSuccess, crawlingMainPage; both refuse to run off the main thread. When the
 * main page is done, the relay listener finishes the BasketDocument held by DocumentStorage and
 * uploads it with GetSetMallHelper.setBasketCrawlingData, then reports setMallSuccess or
 * setMallFailed.
 */
package com.melmero.crawler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.listener.RaccoonListener;
import com.melmero.crawler.model.BasketDocument;
import com.melmero.crawler.model.ShodaDocument;
import com.melmero.crawler.model.DocumentStorage;

public class BasketCrawlerHelper {
    private String mServiceType;
    private Crawler mCrawler;
    /**
     * Set only by the Handler constructor; with the other constructor it stays null and each null
     * check skips it.
     */
    private Handler mHandler;
    /**
     * Set only by the RaccoonListener constructor; it is null when the Handler constructor was
     * used.
     */
    private RaccoonListener mRaccoonListener;

    public BasketCrawlerHelper(Handler handler, String serviceType) {
        this.mServiceType = serviceType;
        mCrawler = CrawlerFactory.getBasketCrawler(serviceType);
        this.mHandler = handler;
    }

    public BasketCrawlerHelper(RaccoonListener raccoonListener, String serviceType) {
        this.mServiceType = serviceType;
        mCrawler = CrawlerFactory.getBasketCrawler(serviceType);
        this.mRaccoonListener = raccoonListener;
    }

    /**
     * The cookie goes to Crawler.init as its Base64 argument, so callers must pass it
     * Base64-encoded. Called off the main thread, this posts 10012 to the handler and reports
     * crawlingFailed to the listener.
     */
    public void doCrawling(String cookie, String userId, String shopCode) throws CrawlerException {
        // Crawling may only be started from the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(10012);
            }
            if (mRaccoonListener != null) {
                mRaccoonListener.crawlingFailed("Crawling may only be started from the main thread");
            }
            return;
        }
        // The crawler gets this helper's relay listener, so every crawler event is routed through
        // mCrawlerListener below.
        mCrawler.init(cookie, userId, shopCode, mCrawlerListener);
        mCrawler.doCrawling();
    }

    /**
     * Needs a prior doCrawling whose getMallSuccess has fired, because the crawler reads the model
     * stored then; it has the same main-thread guard as doCrawling.
     */
    public void crawlingMainPage() throws CrawlerException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(10012);
            }
            if (mRaccoonListener != null) {
                mRaccoonListener.crawlingFailed("Crawling may only be started from the main thread");
            }
            return;
        }
        mCrawler.crawlingMainPage();
    }

    /**
     * The crawler calls this relay listener, which turns each event into a Handler message, a
     * RaccoonListener call, or both.
     */
    private CrawlerListener mCrawlerListener = new CrawlerListener() {

        @Override
        public void getMallSuccess(String crawlingMallData) {
            if (mHandler != null) {
                // A new Message is built for each send, because a Message object must not be sent
                // twice; obj carries the JSON string from the crawler.
                Message msg = new Message();
                msg.what = 10003;
                msg.obj = crawlingMallData;
                mHandler.sendMessage(msg);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.getMallSuccess(crawlingMallData);
            }
        }

        @Override
        public void getMallFailed(String errorMsg) {
            // The error text is logged first, and 10012 is posted, the same code used when a call
            // comes from off the main thread.
            sendLog(errorMsg);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(10012);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.getMallFailed(errorMsg);
            }
        }

        @Override
        public void setMallSuccess(String resultjson) {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 10014;
                msg.obj = resultjson;
                mHandler.sendMessage(msg);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.setMallSuccess(resultjson);
            }
        }

        @Override
        public void setMallFailed(String errorMsg) {
            sendLog(errorMsg);
            if (mHandler != null) {
                // setMallFailed and CrawlingFailed both post 10011.
                mHandler.sendEmptyMessage(10011);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.setMallFailed(errorMsg);
            }
        }

        @Override
        public void CrawlingFailed(String errorMsg) {
            sendLog(errorMsg);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(10011);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.crawlingFailed(errorMsg);
            }
        }

        // In BasketCrawlerImpl this is called from the paging completion action, so it runs on an
        // io thread and the upload starts from there.
        @Override
        public void mainPageCrawlingSuccess() {
            // A makeDocument failure is reported as a crawling failure and nothing is uploaded.
            try {
                // makeDocument builds the final document from the items collected during crawling;
                // it must succeed before anything is uploaded.
                DocumentStorage.getInstance().getBasketDocument().makeDocument();
            } catch (CrawlerException e) {
                e.printStackTrace();
                CrawlingFailed(e.getMessage());
                return;
            }

            // Uses the user id and shop code the crawler kept from init.
            GetSetMallHelper getSetMallHelper = new GetSetMallHelper(mCrawler.getUserId(), mCrawler.getShopCode());
            getSetMallHelper.setBasketCrawlingData(mServiceType, new GetSetMallHelper.SetMallListener() {
                @Override
                public void onFinished(boolean isSuccess, String resultMessage) {
                    if (isSuccess) {
                        setMallSuccess(resultMessage);
                    } else {
                        setMallFailed(resultMessage);
                    }
                }

                @Override
                public void sendLog(String log) {
                    // This is qualified with mCrawlerListener because an unqualified sendLog here
                    // would call this anonymous listener's own method and recurse.
                    mCrawlerListener.sendLog(log);
                }
            });
        }

        @Override
        public void detailPageCrawlingSuccess() {
        }

        @Override
        public void delvPageCrawlingSuccess(ShodaDocument document) {
            // The given document must be a BasketDocument, or the cast throws. It replaces the
            // stored one and then goes through the same finish-and-upload path.
            DocumentStorage.getInstance().setBasketDocument((BasketDocument) document);
            mainPageCrawlingSuccess();
        }

        @Override
        public void detailPageCrawlingFailed(String errorMsg) {

        }

        @Override
        public void detailAddPageCrawlingSuccess() {

        }

        @Override
        public void delvPageCrawlingFailed(String errorMsg) {

        }

        @Override
        public void detailAddPageCrawlingFailed(String errorMsg) {

        }

        @Override
        public void mainPageCrawlingFailed(String errorMsg) {
            // Only the RaccoonListener hears of this failure; no Handler message is posted.
            if (mRaccoonListener != null) {
                mRaccoonListener.crawlingFailed(errorMsg);
            }
        }

        @Override
        public void sendLog(String log) {
            if (mHandler != null) {
                Message msg = new Message();
                // Log lines reach Handler users as 110011, with the text in obj.
                msg.what = 110011;
                msg.obj = log;
                mHandler.sendMessage(msg);
            }

            if (mRaccoonListener != null) {
                mRaccoonListener.sendLog(log);
            }
        }

        @Override
        public void sendError(String msg) {
            // Errors reach only the Handler, as 110012; the RaccoonListener is not told of
            // sendError.
            if (mHandler != null) {
                Message message = new Message();
                message.what = 110012;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        }
    };
}
