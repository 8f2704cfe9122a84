/*
 * One email call emitting a Boolean-String pair; its checked java.security exceptions arise from
 * the call itself, so callers catch them outside the Single.
 */
package com.melmero.smartparcel.domain;

import io.reactivex.Single;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlin.Pair;

public interface EmailSupportRepository {
    Single<Pair<Boolean, String>> sendEmail(String topic, String userId, String content, ArrayList<String> contentModelArrayList) throws KeyManagementException, NoSuchAlgorithmException;
}
