/*
 * Declares loading survey information for a device and posting a status update as a raw JSON
 * object.
 */
package com.melmero.smartparcel.data.survey;

import com.google.gson.JsonObject;
import com.melmero.smartparcel.data.model.SurveyEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface SurveyApiDataSource {
    Single<SurveyEntity> getSurveyInfomation(String deviceid);
    Single<Response<ResponseBody>> setStatus(JsonObject jsonObject);
}
