/*
 * Passes the user id, address, text and image list for a support email straight to the email
 * repository.
 */
package com.melmero.smartparcel.domain.usecase

import com.melmero.smartparcel.domain.EmailSupportRepository
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class SupportUsecase(
        val emailRepository: EmailSupportRepository
) {
    /**
     * Declares these checked exceptions for Java callers; Kotlin callers are not forced to catch
     * them.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun sendEmail(userId: String, email: String, content: String, imgList: ArrayList<String>) =
        emailRepository.sendEmail(userId, email, content, imgList)
}
