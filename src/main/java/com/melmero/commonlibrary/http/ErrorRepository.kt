/*
 * Builds an error-log entity from the caller's fields and sends it to the remote error data source
 * on the IO scheduler, returning nothing to the caller. The constructor is private, so getInstance
 * is the only way to get an instance, and every caller shares that one.
 */
package com.melmero.commonlibrary.http

import android.annotation.SuppressLint
import com.melmero.commonlibrary.http.entity.ErrorEntity
import com.melmero.commonlibrary.http.error.ErrorRemoteRepository
import com.melmero.log.SLog
import io.reactivex.schedulers.Schedulers

class ErrorRepository private constructor() {

    companion object {
        @Volatile
        private var mInstance: ErrorRepository? = null
        private var errorDataSource = ErrorRemoteRepository

        /**
         * Every call takes the class lock, so threads racing on first use still end up with a
         * single instance.
         */
        fun getInstance(): ErrorRepository {
            return synchronized(ErrorRepository::class.java) {
                mInstance ?: ErrorRepository().also { mInstance = it }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun sendError(userId: String?, sendType: String, comCode: String, invoice: String, errorMsg: String, appVersion : String?) {
        val errorEntity = ErrorEntity().apply {
            this.userId = userId
            userType = "aos"
            this.errMsg = errorMsg
            this.sendType = sendType
            this.comCode = comCode
            this.invoice = invoice
            this.phone = appVersion
        }
        // The reply maps to true only when the body reads exactly OK, but the success handler
        // ignores that value, so only errors are logged.
        errorDataSource.sendErrorLog(errorEntity)
            ?.subscribeOn(Schedulers.io())
            ?.map{ response ->
                response.body()?.let { if (it.string() == "OK") true else false} ?: false
            }
            ?.subscribe({ }, { e ->
                SLog.e(e.message ?: "")
            }, {

            }) 
    }
}
