/*
 * Declares asynchronous promotion calls keyed by an FCM token, for login, recommendation, status
 * checks and coupon issue. A further call is keyed by an advertising id and tracking number.
 */
package com.melmero.commonlibrary.http.promotion;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface PromotionDataSource {

	Single<Response<ResponseBody>> loginPromotion(String fcmToken, String taskId, String userId, String equipmentMac);

	Single<Response<ResponseBody>> recommandPromotion(String fcmToken, String taskId);

	Single<Response<ResponseBody>> checkPromotion(String fcmToken);

    Single<Response<ResponseBody>> issueCoupon(String fcmToken, String taskId);

	Single<Response<ResponseBody>> coupangPromotion(String gaId, String trackingNo);
}
