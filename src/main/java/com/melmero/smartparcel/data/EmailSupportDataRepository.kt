/*
 * Implements the domain email-support contract by wrapping the inputs in an entity, sending it
 * through the remote repository and reducing the JSON reply to a success flag and status string.
 */
package com.melmero.smartparcel.data

import com.melmero.smartparcel.data.email.EmailSupportRemoteDataRepository
import com.melmero.smartparcel.data.model.EmailSupportEntity
import com.melmero.smartparcel.domain.EmailSupportRepository

import io.reactivex.Single

import org.json.JSONObject

class EmailSupportDataRepository: EmailSupportRepository {
    val repository : EmailSupportRemoteDataRepository = EmailSupportRemoteDataRepository
    /**
     * Expects a reply with data.result as a boolean and httpStatus as a string; any failure yields
     * false with the exception message. The result is null when the remote call returns null.
     */
    override fun sendEmail(
        userId: String,
        userEmail: String,
        content: String,
        imgUrls: ArrayList<String>
    ): Single<Pair<Boolean, String?>>? =
        repository.sendMail(EmailSupportEntity(userId, userEmail, content, imgUrls))?.map{
            it.body()?.string()
        }?.map{JSONObject(it)}?.map {
            Pair(it.getJSONObject("data").getBoolean("result"),
                it.getString("httpStatus"))
        }?.onErrorReturn {
            it.printStackTrace()
            Pair(false, it.message)
        }
}
