/*
 * Fetches the shops id or user id for a phone number, stores each non-empty result through
 * CommonFunction, and then passes it on to the subscriber.
 */
package com.melmero.commonlibrary.usecase

import android.content.Context
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.UserApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class UserApiUseCase (private val context: Context, private val userApiRepository: UserApiRepository) {
    fun getShopsId(adid: String, phoneNo: String)
            = userApiRepository.getShopsId(adid, phoneNo)
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.filter {
            it.isNotEmpty()
        }
        ?.map {
            CommonFunction.setShopsId(context, it)
            it
        }

    fun getUserId(phoneNo: String)
            = userApiRepository.getUserId(phoneNo)
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.filter {
            it.isNotEmpty()
        }
        ?.map {
            CommonFunction.setUserId(context, it)
            it
        }
}
