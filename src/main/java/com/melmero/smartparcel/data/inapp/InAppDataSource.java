/*
 * Declares reading and sending in-app information, both mapped straight to InAppEntity rather than
 * raw responses.
 */
package com.melmero.smartparcel.data.inapp;

import com.melmero.smartparcel.data.model.AddInAppEntity;
import com.melmero.smartparcel.data.model.InAppEntity;

import io.reactivex.Single;

public interface InAppDataSource {

    Single<InAppEntity> getInAppInformation(String userId, String appId);
    Single<InAppEntity> sendInAppInformation(AddInAppEntity addInAppEntity);
}
