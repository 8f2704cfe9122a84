/*
 * Implements SMartDataSource by handing each call for adding, checking or deleting a ZZim entry to
 * the SMartApi singleton's mAPI, with no mapping or threading.
 */
package com.melmero.shopping.data.smart

import com.melmero.shopping.data.model.AddZZimRequestEntity
import com.melmero.shopping.data.model.AddZZimResponseEntity
import com.melmero.shopping.data.model.CheckZZimResponseEntity
import io.reactivex.Single

object  SMartRemoteDataRepository : SMartDataSource {

    /**
     * Yields null instead of a Single when getInstance() or mAPI is null, so callers must
     * null-check before subscribing.
     */
    override fun addZZim(body: AddZZimRequestEntity): Single<AddZZimResponseEntity>? {
        return SMartApi.getInstance()?.mAPI?.addZZim(body)
    }

    override fun checkAddZZIM(userid: String, seq: String, st_shopcode: String):  Single<CheckZZimResponseEntity>? {
        return SMartApi.getInstance()?.mAPI?.checkAddZZIM(userid, seq, st_shopcode)
    }

    /**
     * Uses the same request and response types as addZZim.
     */
    override fun deleteZZim(body: AddZZimRequestEntity): Single<AddZZimResponseEntity>? {
        return SMartApi.getInstance()?.mAPI?.deleteZZim(body)
    }
}
