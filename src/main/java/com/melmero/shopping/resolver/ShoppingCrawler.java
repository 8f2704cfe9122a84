/*
 * Wraps one of two crawler back ends chosen at construction: a Crawler from CrawlerFactory when
 * isV4 is true, otherwise a CrawlerHelper that is handed the Handler directly. The V4 crawler
 * reports through mCrawlerListener, which turns each callback into a Message with its own what
 * code on the caller's Handler, so the Handler's owner must handle those codes. Each public method
 * branches on mIsV4. doCrawlingMainPage and the three-argument doGetMall do nothing in V4 mode. On
 * the legacy path CrawlerException is printed and logged rather than thrown.
 */
package com.melmero.shopping.resolver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melmero.crawler.CrawlerHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.fourth.crawler.CrawlerFactory;
import com.melmero.fourth.crawler.domain.Crawler;
import com.melmero.fourth.crawler.listener.CrawlerListener;
import com.melmero.fourth.crawler.listener.ErrorType;
import com.melmero.log.SLog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class ShoppingCrawler {
        /**
         * May be null, in which case each listener callback drops its event after the null test.
         */
        private Handler mHandler;
        private boolean mIsV4 = false;
        /**
         * Only one of mCrawlerHelper and mCrawlerV4 is created, matching mIsV4, and the other
         * stays null, so the methods rely on the flag never changing after construction.
         */
        private CrawlerHelper mCrawlerHelper;
        private Crawler mCrawlerV4;


        private CrawlerListener mCrawlerListener = new CrawlerListener() {
            @Override
            public void sendLog(String log) {
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 110011;
                    message.obj = log;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void sendError(String error) {
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 110012;
                    message.obj = error;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void getMallSuccess(String getMall) {
                // The empty value only serves to run the send on the main thread. The payload is
                // the captured getMall, not the emitted value, and errors are dropped.
                Single.just("")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String data) throws Exception {
                                // Unlike the other callbacks, this message is sent later on the
                                // main thread, so it may reach the Handler after messages that
                                // later callbacks send directly.
                                if (mHandler != null) {
                                    Message message = new Message();
                                    message.what = 10003;
                                    message.obj = getMall;
                                    mHandler.sendMessage(message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }

            @Override
            public void setMallSuccess(String setMall) {
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 10014;
                    message.obj = setMall;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void crawlerFailed(ErrorType errorType, String message) {
                // The error text goes out through sendLog first, so the Handler gets a log message
                // before the empty failure message.
                sendLog("errorType : " + errorType + ", errorMsg : " + message);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(10011);
                }
            }

            @Override
            public void onSuccessWithCookieLogin() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(100012);
                }
            }

            @Override
            public void onFailedWithCookieLogin() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(100011);
                }
            }
        };

        /**
         * The same Handler serves both modes: the V4 listener posts to it, and the legacy
         * CrawlerHelper receives it directly.
         */
        public ShoppingCrawler(Context context, Handler handler, boolean isV4) {
            mIsV4 = isV4;
            mHandler = handler;
            SLog.e("isV4 : " + mIsV4);
            if (mIsV4) {
                mCrawlerV4 = new CrawlerFactory().getCrawler();
            } else {
                mCrawlerHelper = new CrawlerHelper(handler);
            }
        }

        /**
         * In V4 mode any exception from clear reaches the caller; the legacy path only logs
         * CrawlerException.
         */
        public void clear() {
            if (mIsV4) {
                mCrawlerV4.clear();
            } else {
                try {
                    mCrawlerHelper.clear();
                } catch (CrawlerException e) {
                    e.printStackTrace();
                    SLog.e(e.toString());
                }
            }
        }

        /**
         * Does nothing in V4 mode; the main page is crawled only through CrawlerHelper.
         */
        public void doCrawlingMainPage() {
            if (mIsV4) {
            } else {
                try {
                    mCrawlerHelper.crawlingMainPage();
                } catch (CrawlerException e) {
                    e.printStackTrace();
                    SLog.e(e.toString());
                }
            }
        }

        /**
         * Legacy only, since V4 mode ignores the call; the three values are passed unchanged to
         * CrawlerHelper.doCrawling.
         */
        public void doGetMall(String mallId, String ordererId, String ordererPhoneNumber) {
        	if (mIsV4) {
            } else {
                try {
                	mCrawlerHelper.doCrawling(mallId, ordererId, ordererPhoneNumber);
                } catch (CrawlerException e) {
                    e.printStackTrace();
                    SLog.e(e.toString());
                }
            }
        }

        /**
         * Only this overload drives V4, calling init before doCrawling on every call. The legacy
         * path gets encodedCookie, shopsId, shopCode, loginId and adid, but not userId or
         * loginPw. There CrawlerException is logged, while the declared exceptions reach the
         * caller.
         */
        public void doGetMall(String encodedCookie, String userId, String shopsId, String shopCode, String loginId, String loginPw, String adid) throws KeyManagementException, NoSuchAlgorithmException {
			if (mIsV4) {
				mCrawlerV4.init(adid, "sops01", userId, shopsId, shopCode, mCrawlerListener);
				mCrawlerV4.doCrawling(encodedCookie, loginId, loginPw);
			} else {
				try {
					mCrawlerHelper.doCrawling(encodedCookie, shopsId, shopCode, loginId, adid);
				} catch (CrawlerException e) {
					e.printStackTrace();
					SLog.e(e.toString());
				}
			}
        }


}
