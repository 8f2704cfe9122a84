package com.melmero.parcelrequest.data

import com.melmero.parcelrequest.data.entity.DeleteDataListEntity
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity
import com.melmero.parcelrequest.data.mapper.ReserveMapper
import com.melmero.parcelrequest.data.reserve.ReserveRemoteRepository
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.model.ReserveResponseModel
import com.melmero.parcelrequest.domain.model.VisitDateModel

import io.reactivex.Single

import java.util.ArrayList

import org.json.JSONObject

/**
 * Every method except requestReserve turns errors into false or an empty value and only prints the
 * stack trace.
 */
class ReserveDataRepository : ReserveRepository {

    /**
     * function for get reservation data from server
     * @return [Single] with return [List] is reservation data
     */
    override fun getReserveList(userId: String): Single<ArrayList<ReserveDataModel>>? {
        // If the remote call returns null, the safe calls pass null to the caller. Any error
        // becomes an empty list, the same as having no reservations.
        return ReserveRemoteRepository.getReserveDataList(userId)
            ?.map {
                ReserveMapper.mapToReserveDataModel(it)
            }
            ?.onErrorReturn {
                it.printStackTrace()
                ArrayList()
            }
    }

    /**
     * function for get reservation data
     * @return [Single] with return [List] is deleted reservation data
     */
    override fun getDeletedReserveList(userId: String): Single<ArrayList<ReserveDataModel>>? {
        // Errors become an empty list, the same as having no deleted reservations.
        return ReserveRemoteRepository.getDeletedReserveDataList(userId)
            ?.map {
                ReserveMapper.mapToReserveDataModel(it)
            }
            ?.onErrorReturn {
                it.printStackTrace()
                ArrayList()
            }
    }

    /**
     * function for cancel reservation
     * @param ordNo is order number
     * @return [Single] return boolean is success cancel reservation or not
     */
    override fun cancelData(ordNo: String): Single<Boolean>? {
        return ReserveRemoteRepository.cancelData(ordNo)
            ?.map {
                // Cancel counts as success when result is "Y" or when errcode is "RC-01". Any
                // other response maps to false.
                requestEntity -> requestEntity.result == "Y" || requestEntity.errcode == "RC-01"
            }
            ?.onErrorReturn {
                it.printStackTrace()
                false
            }
    }

    /**
     * function for remove reservation
     * @param ordNo is order number
     * @param company is selected company. ကုမ္ပဏီ
     * @return [Single] return boolean is success remove reservation or not
     */
    override fun removeData(ordNo: String, company: String): Single<Boolean>? {
        return ReserveRemoteRepository.deleteData(ordNo, company)
            ?.map {
                // An empty response body counts as failure without being parsed.
                if (it.isEmpty()) {
                    false
                } else {
                    // Success when result is "Y" or errCode is "RI-01". The key here is "errCode",
                    // not "errcode" as in cancelData. A body that is not JSON throws
                    // JSONException, which onErrorReturn turns into false.
                    val resObj = JSONObject(it)
                    ((resObj.has("result") && resObj.getString("result") == "Y")) || (resObj.has("errCode") && resObj.getString("errCode") == "RI-01")
                }
            }
            ?.onErrorReturn {
                it.printStackTrace()
                false
            }
    }

    /**
     * function for restore delete data
     * @param data is list of order number
     * @return [Single] return boolean is success restore or not
     */
    override fun restoreData(data: ArrayList<String>): Single<Boolean> {
        // Single.create defers mapping until subscription, so a mapper exception goes through
        // onErrorReturn and yields false.
        return Single.create<RestoreDataListEntity> {
            it.onSuccess(ReserveMapper.mapToRestoreDataListEntity(data))
        }
            .flatMap { request ->
                ReserveRemoteRepository.restoreData(request)
            }
            .map {
                if (it.isEmpty()) {
                    false
                } else {
                    val resObj = JSONObject(it)
                    // Only result "Y" counts as success here; no error code is accepted.
                    resObj.has("result") && resObj.getString("result") == "Y"
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                false
            }
    }

    /**
     * function for delete data permanently
     * @param userId is user id
     * @return [Single] return boolean is success delete or not
     */
    override fun permanentlyDeleteData(userId: String): Single<Boolean>? {
        return ReserveRemoteRepository.permanentlyDeleteData(userId)
            ?.map {
                if (it.isEmpty()) {
                    false
                } else {
                    val resObj = JSONObject(it)
                    resObj.has("result") && resObj.getString("result") == "Y"
                }
            }
            ?.onErrorReturn {
                it.printStackTrace()
                false
            }
    }

    /**
     * function for delete data permanently
     * @param data is delete list of delivery number
     * @return [Single] return boolean is success delete or not
     */
    override fun permanentlyDeleteData(data: ArrayList<String>): Single<Boolean> {
        // Mapping is deferred to subscription, as in restoreData, so its exceptions become false.
        return Single.create<DeleteDataListEntity> {
            it.onSuccess(ReserveMapper.mapToDeleteDataListEntity(data))
        }
            .flatMap { request ->
                ReserveRemoteRepository.permanentlyDeleteData(request)
            }
            .map {
                if (it.isEmpty()) {
                    false
                } else {
                    val resObj = JSONObject(it)
                    resObj.has("result") && resObj.getString("result") == "Y"
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                false
            }
    }

    /**
     * do request reservation
     * @param data is list of reservation request data
     * @param len is not used
     * @return [Single] return [List] of reservation result
     */
    override fun requestReserve(
        data: ArrayList<ReserveRequestModel>,
        len: Int
    ): Single<ArrayList<ReserveResponseModel>> {
        // Single.just runs the mapper at call time, so a mapper exception is thrown to the caller
        // and not emitted. There is no onErrorReturn, so request errors reach the subscriber.
        return Single.just(ReserveMapper.mapToRequestEntity(data))
            .flatMap {
                ReserveRemoteRepository.doReserve(it)
            }.map {
                ReserveMapper.mapToResponseModel(it)
            }
    }

    /**
     * function for get enable selected visit date
     * @param company is selected company. ကုမ္ပဏီ
     * @param os is os name
     * @param version is version
     * @return [Single] return [List] of visit date
     */
    override fun getEnableVisitDate(
        company: String,
        os: String,
        version: String
    ): Single<ArrayList<VisitDateModel>>? {
        return ReserveRemoteRepository.getEnableReserveDate(company, os, version)
            ?.map {
                ReserveMapper.mapToSelectDateModel(it)
            }
            ?.onErrorReturn {
                it.printStackTrace()
                ArrayList()
            }
    }

    /**
     * function for get address data
     * @param address is key search
     * @param opt is search option, 1 for road and otherwise bgfpost
     * @return [Single] return [JSONObject] of address data
     */
    override fun getAddressData(address: String, opt: Int): Single<JSONObject>? {
        // opt 1 selects the road lookup; every other value, including 0 and negatives, selects
        // bgfpost.
        val url = if (opt == 1) "get_postcode_road" else "get_postcode_bgfpost"
        return ReserveRemoteRepository.getAddressData(url, address)
            ?.map {
                // A body that is not JSON, including an empty one, throws JSONException and ends
                // as an empty JSONObject.
                JSONObject(it)
            }
            ?.onErrorReturn {
                it.printStackTrace()
                JSONObject()
            }
    }
}
