package com.melmero.crawler.data;

import com.melmero.crawler.model.BasketDocument;
import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.DocumentStorage;
import com.melmero.crawler.model.GetMallModel;
import com.melmero.crawler.model.ShodaDocument;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Talks to the crawl-rule server (GetSetAPI): GETMALL fetches a shop's crawl rule, SETMALL uploads
 * the crawled document and answers with the orders read from it.
 */
public class GetSetMallHelper {
    private static final String HOST = "https://parcelapi.example/sops/";

    public interface GetMallListener {
        void onSuccess(GetMallModel getMallModel);

        void onSuccess(BasketGetModel basketGetModel);

        void onFailed(String msg);

        void sendLog(String msg);
    }

    public interface SetMallListener {
        void onFinished(boolean isSuccess, String mall);

        void sendLog(String log);
    }

    private final String mUserId;
    private final String mShopCode;
    private String mAuthKey;
    private String mHost;
    private String mAdid;
    private String mLoginId;

    public GetSetMallHelper(String userId, String shopCode) {
        mUserId = userId;
        mShopCode = shopCode;
    }

    public void setAuthKey(String authKey) {
        mAuthKey = authKey;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public void setAdid(String adid) {
        mAdid = adid;
    }

    public void setLoginId(String loginId) {
        mLoginId = loginId;
    }

    private Map<String, String> header() {
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        return header;
    }

    public void doGetMall(final GetMallListener listener) {
        listener.sendLog("++doGetMall++ shopCode : " + mShopCode);
        Observable<GetMallModel> observable;
        if (mHost == null || mHost.isEmpty()) {
            observable = GetSetAPI.getInstance().getAPI().getCrawlingData(mAuthKey, mShopCode, mUserId, "A", header());
        } else {
            observable = GetSetAPI.getInstance().getAPI().getCrawlingData(mHost + "/crawlingInfo.sops?shopCode="
                    + mShopCode + "&userUid=" + mUserId + "&osDivide=A", header());
        }
        observable.subscribeOn(Schedulers.io())
                .subscribe(listener::onSuccess, e -> listener.onFailed("getMall failed : " + e.getMessage()));
    }

    public void getBasketCrawlingData(String serviceType, final GetMallListener listener) {
        GetSetAPI.getInstance().getAPI().getBasketCrawlingData(serviceType, mShopCode, header())
                .subscribeOn(Schedulers.io())
                .subscribe(listener::onSuccess, e -> listener.onFailed("getBasket failed : " + e.getMessage()));
    }

    /**
     * Uploads the document; with none (a failed cookie login) an empty upload tells the server so.
     */
    public void doSetMall(String serviceKey, int orderListSize, ShodaDocument document, SetMallListener listener) {
        String url = HOST + "setCrawlingInfo.sops?serviceKey=" + encode(serviceKey) + "&shopCode=" + encode(mShopCode)
                + "&userUid=" + encode(mUserId) + "&authKey=" + encode(mAuthKey) + "&loginId=" + encode(mLoginId)
                + "&adid=" + encode(mAdid) + "&orderCount=" + orderListSize + "&osDivide=A";
        upload(url, document == null ? new byte[0] : document.getXMLData().getBytes(), listener);
    }

    public void setBasketCrawlingData(String serviceType, SetMallListener listener) {
        BasketDocument document = DocumentStorage.getInstance().getBasketDocument();
        String url = HOST + "setSinglePageInfo.sops?serviceType=" + encode(serviceType) + "&shopCode=" + encode(mShopCode)
                + "&userUid=" + encode(mUserId);
        upload(url, document == null ? new byte[0] : document.getXMLData().getBytes(), listener);
    }

    private void upload(String url, byte[] xml, final SetMallListener listener) {
        listener.sendLog("++setMall++ " + xml.length + " bytes");
        MultipartBody.Part part = MultipartBody.Part.createFormData("data", "data.xml",
                RequestBody.create(MediaType.parse("text/xml"), xml));
        GetSetAPI.getInstance().getAPI().setMall(url, part, header())
                .subscribeOn(Schedulers.io())
                .subscribe((Response<ResponseBody> response) -> {
                    String body = response.body() != null ? response.body().string() : "";
                    listener.onFinished(response.isSuccessful(), body);
                }, e -> listener.onFinished(false, "setMall failed : " + e.getMessage()));
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
