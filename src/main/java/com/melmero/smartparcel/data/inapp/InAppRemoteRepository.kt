/*
 * Remote implementation of InAppDataSource: each call goes straight to the API held by InAppApi
 * and returns its Single, or null when that instance or its mAPI is null.
 */
package com.melmero.smartparcel.data.inapp

import com.melmero.smartparcel.data.api.InAppApi
import com.melmero.smartparcel.data.model.AddInAppEntity
import com.melmero.smartparcel.data.model.InAppEntity
import io.reactivex.Single

object InAppRemoteRepository : InAppDataSource {

    override fun getInAppInformation(tel: String, app_kind: String): Single<InAppEntity>? {
        return InAppApi.getInstance()?.mAPI?.getInAppInformation(tel, app_kind);
    }
    override fun sendInAppInformation(entity: AddInAppEntity)
            : Single<InAppEntity>? {
        return InAppApi.getInstance()?.mAPI?.sendInAppInformation(entity);
    }
}
