/*
 * Declares account and device calls as RxJava streams: SMS sending, auth checks, account drops and
 * device validation return Observables, while the two id lookups return a Single emitting one
 * String or an error.
 */
package com.melmero.smartparcel.domain;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface AppApiRepository {

    Observable<String> sendSMS(String phone);
    Observable<Boolean> checkAuth(String authCode, String birthday);
    Single<String> getUserId(String name, String birthday, String phone);
    Single<String> getShopsId(String type, String shopName, String phone, String birthday);

    Observable<String> accountDrop(String usersId);
    Observable<String> accountDrop(String email, String reason);
    Observable<String> isValidDevice(String usersId, String deviceId, String deviceName, String fcmToken, String token);

}
