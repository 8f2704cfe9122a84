package com.melmero.smartparcel.domain;

import io.reactivex.Single;

import response.AgreementResponse;

/**
 * All four calls return the same AgreementResponse type, so callers must read its contents to tell
 * outcomes apart.
 */
public interface VerifyRepository {

    Single<AgreementResponse> requestAuthSMS(String tel);
    Single<AgreementResponse> verifyAuthSMS(String uuid, String code);
    Single<AgreementResponse> verifyIdentity(String tel, String authCode);
    Single<AgreementResponse> identityVerification(String name, String birthday, String tel, String carrier);

}
