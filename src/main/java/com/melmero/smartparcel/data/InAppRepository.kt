/*
 * Fetches and reports external in-app order information through the shared InAppRemoteRepository
 * object, running each call on the IO scheduler and turning the remote entity into an
 * InAppInfoModel with the caller's mapper. getInAppInformation passes errors on to its subscriber.
 * sendInAppInformation validates the mapped result and turns any failure into an error report plus
 * an empty model, so its Single completes with a value instead of an error.
 */
package com.melmero.smartparcel.data

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.data.inapp.InAppRemoteRepository
import com.melmero.smartparcel.data.model.AddInAppEntity
import com.melmero.smartparcel.domain.mapper.InAppMapper
import com.melmero.smartparcel.domain.model.InAppInfoModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * @fileoverview 외부 앱 연동 과 관련된 제어를 처리하는 Repository.
 */
class InAppRepository private constructor() {

    private val inAppApiRemoteRepository: InAppRemoteRepository = InAppRemoteRepository

    // 외부 앱의 URL정보를 가져온다.
    fun getInAppInformation(tel: String, mapper: InAppMapper): Single<InAppInfoModel>? {
        return inAppApiRemoteRepository.getInAppInformation(tel, "S")
            ?.subscribeOn(Schedulers.io())
            ?.map { mapper.mapFromEntity(it) }
    }

    // 외부 앱의 결과값을 보내어 주문과 결제가 정상적으로 되었는지 여부를 확인한다.
    fun sendInAppInformation(userId: String, tel: String, paymentdt: String, index: Int, orderno: String, mapper: InAppMapper): Single<InAppInfoModel>? {
        // userId is not placed in the request; it is only used when reporting a failure.
        val data = AddInAppEntity()
        data.tel = tel
        data.app_kind = "S"
        // index is sent as its decimal text, so 2 becomes "2".
        data.option = index.toString()
        data.paymentdt = paymentdt
        data.orderno = orderno
        return inAppApiRemoteRepository.sendInAppInformation(data)
            ?.subscribeOn(Schedulers.io())
            ?.map { mapper.mapFromEntity(it) }
            ?.map {
                val data = it.data
                // Passes the model through only when success is true, data is present and its has
                // flag is true; anything else throws so that the error branch below handles it.
                if (it.success && data != null && data.has) it else throw Exception(it.toString())
            }
            ?.onErrorReturn {
                it.printStackTrace()
                // The safe call skips reporting when getInstance yields null, and the fallback
                // model is still returned.
                ErrorRepository.getInstance()?.sendError(userId, "211", "", "", "add IAP error : ${it.message}", tel)
                // On failure subscribers receive a default-constructed model, not an error, and
                // must tell it apart from a valid result.
                InAppInfoModel()
            } // 실패
    }

    companion object {

        @Volatile private var mInstance: InAppRepository? = null

        /**
         * 클래스 인스턴스를 호출 할 때 사용하는 함수
         */
        fun getInstance()  =
            this.mInstance ?: synchronized(this) {
                // Same double-checked creation as in EmoneyRepository, so at most one instance is
                // stored even under concurrent first calls.
                this.mInstance ?: InAppRepository().also {
                    this.mInstance = it
                }
            }
    }
}
