/*
 * Forwards reservation operations to the mAPI held by the ReserveAPI singleton and reshapes its
 * replies. Each call chains with ?., so when getInstance() or mAPI is null the method returns null
 * instead of a Single. Some replies are unwrapped by casting the body to an entity, and others by
 * reading the body as text. List and date queries pass the API's Single through unchanged.
 */
package com.melmero.parcelrequest.data.reserve

import com.melmero.parcelrequest.data.api.ReserveAPI
import com.melmero.parcelrequest.data.entity.CancelReserveEntity
import com.melmero.parcelrequest.data.entity.DeleteDataListEntity
import com.melmero.parcelrequest.data.entity.EnableDateEntity
import com.melmero.parcelrequest.data.entity.GetInfoResponseEntity
import com.melmero.parcelrequest.data.entity.ReserveDataEntity
import com.melmero.parcelrequest.data.entity.ReserveHistoryEntity
import com.melmero.parcelrequest.data.entity.ReserveRequestEntity
import com.melmero.parcelrequest.data.entity.ReserveResponseEntity
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity

import io.reactivex.Single

import java.net.URLDecoder

object ReserveRemoteRepository : ReserveDataSource {
    override fun insertReserveData(entity: ReserveDataEntity): Boolean {
        return true
    }

    /**
     * Calls the same API method as getReserveDataList but sets deleteYN to true, which
     * getReserveDataList leaves to the API method's default.
     */
    override fun getDeletedReserveDataList(userId : String): Single<ArrayList<ReserveDataEntity>>? {
        return ReserveAPI.getInstance()?.mAPI?.getReserveDataList(
            userId = userId,
            deleteYN = true
        )
    }

    override fun getReserveDataList(userId : String): Single<ArrayList<ReserveDataEntity>>? {
        return ReserveAPI.getInstance()?.mAPI?.getReserveDataList(
            userId = userId
        )
    }

    /**
     * The reply is unwrapped by casting its body, and a null body fails the cast inside map and
     * reaches the subscriber as an error.
     */
    override fun getReserveInfo(ordNo: String): Single<GetInfoResponseEntity>? {
        return ReserveAPI.getInstance()?.mAPI?.getReserveInfo(
            ordNo = ordNo
        )?.map { s -> s.body() as GetInfoResponseEntity }
    }

    override fun cancelData(ordNo: String): Single<CancelReserveEntity>? {
        return ReserveAPI.getInstance()?.mAPI?.cancelData(
            ordNo = ordNo
        )?.map { s -> s.body() as CancelReserveEntity }
    }



    override fun removeData(position: Int): Single<Boolean>? {
        return null
    }

    /**
     * Unlike requestReserve, this method is not part of ReserveDataSource and takes no url, so it
     * calls the API's own doReserve method.
     */
    fun doReserve(data : ArrayList<ReserveRequestEntity>) : Single<ArrayList<ReserveResponseEntity>>? {
        return ReserveAPI.getInstance()?.mAPI?.doReserve(
            data = data
        )
    }

    override fun requestReserve(
        url: String,
        data: ArrayList<ReserveRequestEntity>
    ): Single<ArrayList<ReserveResponseEntity>>? {
        return ReserveAPI.getInstance()?.mAPI?.requestReserve(
            url, data
        )
    }

    /**
     * The body is read as text, and a null body becomes an empty string, so subscribers see an
     * empty reply and a missing body the same way.
     */
    override fun deleteData(ordNo: String, comCode: String): Single<String>? {
        return ReserveAPI.getInstance()?.mAPI?.deleteData(ordNo, comCode)
            ?.map { s -> s.body()?.string() ?: "" }
    }

    override fun permanentlyDeleteData(userId: String): Single<String>? {
        return ReserveAPI.getInstance()?.mAPI?.permanentlyDeleteData(
            userId = userId
        )?.map{s -> s.body()?.string() ?: ""}
    }

    override fun getAddressData(
        url: String,
        address: String
    ): Single<String>? {
        return ReserveAPI.getInstance()?.mAPI?.getAddressData(
            url,
            address
        )?.map{
            s -> s.body()?.string() ?: ""
        }?.map{
            // Decoding turns %XX escapes into UTF-8 characters and '+' into spaces, so "a%20b+c"
            // becomes "a b c"; a malformed escape makes decode throw, and map passes that on as an
            // error.
            URLDecoder.decode(it, "utf-8")
        }
    }

    /**
     * This overload sends a DeleteDataListEntity instead of a userId, and it handles the reply
     * text the same way as the userId version.
     */
    override fun permanentlyDeleteData(data: DeleteDataListEntity) : Single<String>? {
        return ReserveAPI.getInstance()?.mAPI?.permanentlyDeleteData(
            data
        )?.map{s -> s.body()?.string() ?:""}
    }

    override fun restoreData(data: RestoreDataListEntity): Single<String>? {
        return ReserveAPI.getInstance()?.mAPI?.restoreData(
            data
        )?.map {s ->
            s.body()?.string() ?: ""
        }
    }

    override fun getEnableReserveDate(
        company: String,
        os: String,
        version: String
    ): Single<ArrayList<EnableDateEntity>>? {
        return ReserveAPI.getInstance()?.mAPI?.getEnableDate(
            company, os, version
        )
    }

    /**
     * Returns null; saved history is read by ReserveLocalRepository.
     */
    override fun checkReserveData(): Single<ArrayList<ReserveHistoryEntity>>? {
        return null
    }
}
