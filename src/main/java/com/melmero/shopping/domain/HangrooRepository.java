/*
 * Declares term-agreement calls keyed by user id and device id. updateTerm also sends a name and
 * phone number and emits a pair of Strings.
 */
package com.melmero.shopping.domain;

import io.reactivex.Single;

import kotlin.Pair;

public interface HangrooRepository {
    Single<Pair<String, String>> updateTerm(String userId, String deviceId, String name, String phoneNumber);
    /**
     * 약관 동의 여부
     * **/
    Single<String> isAgreeTerm(String userId, String deviceId);

    Single<Boolean> isHangrooCustomer(String userId, String deviceId);


}
