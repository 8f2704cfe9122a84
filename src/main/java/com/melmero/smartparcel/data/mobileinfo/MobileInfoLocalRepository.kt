/*
 * Local implementation of MobileInfoDataSource that performs no work: every nullable method
 * returns null. downloadSplashImage, whose return type cannot be null, emits one File built from
 * an empty path. It inherits downloadShoppingResolver unchanged from the base class.
 */
package com.melmero.smartparcel.data.mobileinfo

import android.content.Context
import com.melmero.smartparcel.data.model.AddNewUserEntity
import com.melmero.smartparcel.data.model.AuthRequestEntity
import com.melmero.smartparcel.data.model.CheckAuthUserEntity
import com.melmero.smartparcel.data.model.MobileInfoEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeResultEntity
import com.melmero.smartparcel.data.model.UserWithdrawEntity
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * Callers must handle null from every nullable method here, since none of them returns a stream.
 */
object MobileInfoLocalRepository : MobileInfoDataSource() {
    override fun getMobileInformation(context: Context, version: String, versionName: String, osVersion: String):
            Observable<MobileInfoEntity>? {
        // Returning null rather than an empty Observable means a caller's ?. chain simply does
        // nothing.
        return null
    }

    override fun getFaqInfomation(context: Context, url: String): Observable<String?>? {
        return null
    }

    override fun addNewUser(entity: AddNewUserEntity): Single<Response<ResponseBody>>? {
        return null;
    }

    override fun changeUserPhone(entity: UserPhoneChangeEntity): Single<UserPhoneChangeResultEntity>? {
        return null
    }

    override fun checkAuthNo(usrtel: String, authno: String): Single<Response<ResponseBody>>? {
        return null
    }

    override fun checkAuthUser(entity: CheckAuthUserEntity): Single<Response<ResponseBody>>? {
        return null
    }

    override fun deleteUser(usrtel: String, authno: String, usergb: String): Single<Response<ResponseBody>>? {
        return null
    }

    override fun downloadSplashImage(context: Context, url: String): Observable<File> {
        // Observable.just emits this single File and completes at once; constructing the File
        // creates nothing on disk.
        return Observable.just(File(""))
    }

    override fun isValidUser(usrtel: String, usergb: String, hashkey: String): Single<Response<ResponseBody>>? {
        return null;
    }

    override fun requestAuthNo(entity: AuthRequestEntity): Single<Response<ResponseBody>>? {
        return null;
    }

    override fun userWithdraw(entity: UserWithdrawEntity): Single<Response<ResponseBody>>? {
        return null;
    }
}
