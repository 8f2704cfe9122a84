/*
 * Declares a repository that gives an AI text response for a parcel lookup.
 */
package com.melmero.commonlibrary.domain;

import io.reactivex.Single;

public interface AiRepository {

    Single<String> getResponse(String tnNum, String code, String invoiceNo, String cityCode, String qeryCode);
}
