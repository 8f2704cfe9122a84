/*
 * Abstract base with a single lookup for the latest notice after last_id.
 */
package com.melmero.smartparcel.data.notice;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class NoticeDataSource {
    public abstract Single<Response<ResponseBody>> getLatestNotice(String last_id);
}
