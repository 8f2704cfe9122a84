package com.melmero.smartparcel.domain;

import io.reactivex.Single;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * All four calls return the same Pair type, so callers must read its contents to tell
 * outcomes apart.
 */
public interface VerifyRepository {

    Single<Pair<Integer, JSONObject>> requestAuthSMS(String tel);
    Single<Pair<Integer, JSONObject>> verifyAuthSMS(String uuid, String code);
    Single<Pair<Integer, JSONObject>> verifyIdentity(String tel, String authCode);
    Single<Pair<Integer, JSONObject>> identityVerification(String name, String birthday, String tel, String carrier);

}
