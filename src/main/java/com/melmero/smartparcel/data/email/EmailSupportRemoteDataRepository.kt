/*
 * Singleton EmailSupportDataSource passing each support entity straight to EmailApi's sendMail
 * request.
 */
package com.melmero.smartparcel.data.email

import com.melmero.smartparcel.data.api.EmailApi
import com.melmero.smartparcel.data.model.EmailSupportEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

object EmailSupportRemoteDataRepository : EmailSupportDataSource {
    /**
     * Yields null instead of a request when EmailApi.instance or its mAPI is null.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun sendMail(entity: EmailSupportEntity): Single<Response<ResponseBody>>? = EmailApi.instance?.mAPI?.sendMail(entity)
}
