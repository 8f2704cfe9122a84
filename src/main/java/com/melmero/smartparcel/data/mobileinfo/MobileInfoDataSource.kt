/*
 * Declares the data calls for mobile and version information, FAQ text, splash images and user
 * registration, authentication, phone change and withdrawal, most returning nullable Rx streams.
 * It also holds one shared routine, downloadShoppingResolver, that subclasses inherit. That
 * routine turns the model's shopResolver into a ShoppingResolver and decides from stored
 * preferences whether to fetch a new resolver file. It then verifies the download and saves it in
 * app-private storage. The preference keys RESOLVER_VERSION, RESOLVER_FILENAME and RESOLVER_DATE
 * are the state it reads and updates.
 */
package com.melmero.smartparcel.data.mobileinfo

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.api.ResolverApi
import com.melmero.smartparcel.data.model.AddNewUserEntity
import com.melmero.smartparcel.data.model.AuthRequestEntity
import com.melmero.smartparcel.data.model.CheckAuthUserEntity
import com.melmero.smartparcel.data.model.MobileInfoEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeEntity
import com.melmero.smartparcel.data.model.UserPhoneChangeResultEntity
import com.melmero.smartparcel.data.model.UserWithdrawEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File

abstract class MobileInfoDataSource {

    abstract fun getMobileInformation(context: Context, version: String, versionName: String, osVersion: String):
            Observable<MobileInfoEntity>?

    abstract fun getFaqInfomation(context: Context, url: String): Observable<String?>?

    abstract fun addNewUser(entity: AddNewUserEntity): Single<Response<ResponseBody>>?

    abstract fun changeUserPhone(entity: UserPhoneChangeEntity): Single<UserPhoneChangeResultEntity>?

    abstract fun checkAuthNo(usrtel: String, authno: String): Single<Response<ResponseBody>>?

    abstract fun checkAuthUser(entity: CheckAuthUserEntity): Single<Response<ResponseBody>>?

    abstract fun deleteUser(usrtel: String, authno: String, usergb: String): Single<Response<ResponseBody>>?

    abstract fun downloadSplashImage(context: Context, url: String): Observable<File>

    abstract fun isValidUser(usrtel: String, usergb: String, hashkey: String): Single<Response<ResponseBody>>?

    abstract fun requestAuthNo(entity: AuthRequestEntity): Single<Response<ResponseBody>>?

    abstract fun userWithdraw(entity: UserWithdrawEntity): Single<Response<ResponseBody>>?


    open fun downloadShoppingResolver(context: Context, model: MobileInfoEntity)
            : Observable<MobileInfoEntity> {
        val appPreferences = AppPreferences(context)
        val gs = GsonBuilder().create()

        // Serializing shopResolver back to JSON and parsing it as ShoppingResolver converts
        // whatever type Gson gave that field into the typed resolver.
        val resolver = gs.fromJson(gs.toJson(model.data?.shopResolver), ShoppingResolver::class.java)
        val regdate = resolver?.regdate ?: ""

        return Observable.create { emitter ->
            if (model.data == null) {
                emitter.onNext(model)
                emitter.onComplete()
                return@create
            }
            // A download happens only when the stored version equals the resolver's version and
            // the bundled resource string sorts before regdate. String.compareTo is lexicographic,
            // so "20190101" against "20200101" gives a negative result and triggers the download.
            // Any other case emits the model untouched.
            if (resolver.version == appPreferences.getString("RESOLVER_VERSION", "")
                && context.getString(R.string.shop_resolver_file_date)!!.compareTo(regdate) < 0) {

                // The download runs on the io scheduler, and the outer emitter is completed from
                // inside this callback rather than by returning a value.
                ResolverApi.getInstance()?.mFileAPI?.downloadLib(resolver.locate ?: "")
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(
                        { response ->
                            val bytes = response.body()?.bytes()
                            val sha1FromStream = CommonFunction.getSha1FromStream(bytes)
                            // Get ResolverFileName
                            val fileName: String? = CommonFunction.getFileName(response.raw().request.url.toString())

                            // Compare sha1 data & Compare raw.body.contentLength.
                            if (resolver.sha1 == sha1FromStream && resolver.fileSize > -1
                                && resolver.fileSize == response.raw().body?.contentLength()
                            ) {
                                // The previously saved resolver file is deleted first so only the
                                // newest one stays in storage.
                                val savedFileName = appPreferences.getString("RESOLVER_FILENAME", "")
                                if (!TextUtils.isEmpty(savedFileName)) {
                                    context.getFileStreamPath(savedFileName).delete()
                                }

                                val file = context.getFileStreamPath(fileName!!)
                                val opt = file.sink().buffer()
                                opt.write(bytes ?: ByteArray(0))
                                opt.flush()
                                opt.close()
                                file.deleteOnExit()

                                // RESOLVER_VERSION written here is what the next call's version
                                // check compares against.
                                appPreferences.putString("RESOLVER_FILENAME", file.name)
                                appPreferences.putString("RESOLVER_VERSION", resolver.version)
                                appPreferences.putString("RESOLVER_DATE", resolver.regdate)
                            }

                            // The model is emitted whether or not verification passed, so a
                            // rejected download ends normally rather than as an error.
                            emitter.onNext(model)
                            emitter.onComplete()
                        },
                        { error ->
                            emitter.onError(error)
                        },
                        {

                        }
                    )
            } else {
                emitter.onNext(model)
                emitter.onComplete()
            }
        }
    }
}
