/*
 * Network implementation of MobileInfoDataSource. Most methods forward their arguments to the API
 * held by MobileInfoApi and return its stream as is, or null when that singleton or its mAPI is
 * null. getMobileInformation instead goes through VersionSelectConfig and reshapes the JSON before
 * Gson turns it into MobileInfoEntity, and it never signals an error downstream. getFaqInfomation
 * and downloadSplashImage turn raw response bodies into a string and a saved file.
 */
package com.melmero.smartparcel.data.mobileinfo

import android.content.Context
import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.VersionSelectConfig
import com.melmero.smartparcel.data.api.MobileInfoApi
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
import org.json.JSONObject
import retrofit2.Response
import java.io.File

object MobileInfoRemoteRepository : MobileInfoDataSource() {
    override fun getMobileInformation(context: Context, version: String, versionName: String, osVersion: String):
            Observable<MobileInfoEntity>? {

        // Work is subscribed on the io scheduler, and the Single's JSON text becomes a one-item
        // Observable of the parsed entity.
        return VersionSelectConfig.getInstance()?.getInformation(version, versionName, osVersion)
                ?.subscribeOn(Schedulers.io())
                ?.flatMapObservable() {
                    val obj = JSONObject(it)
                    val data: JSONObject = obj.getJSONObject("data")
                    val version = data.getJSONObject("version")
                    val notice = version.getString("notice")
                    // When data.version.notice is empty, it is replaced by an object with blank
                    // notice and version fields before parsing. For example,
                    // {"data":{"version":{"notice":""}}} becomes
                    // {"data":{"version":{"notice":{"notice":"","version":""}}}}. A non-empty
                    // notice leaves the original text to be parsed unchanged.
                    if(notice.isNullOrEmpty()) {
                        val notice = JSONObject()
                        notice.put("notice", "")
                        notice.put("version", "")
                        version.put("notice", notice)
                        data.put("version", version)
                        obj.put("data", data)
                        Observable.just(Gson().fromJson(obj.toString(), MobileInfoEntity::class.java))
                    } else {
                        Observable.just(Gson().fromJson(it, MobileInfoEntity::class.java))
                    }

                }?.onErrorReturn{
                    // Any error is turned into a default MobileInfoEntity, so subscribers never
                    // see onError. This includes a missing data, version or notice key that makes
                    // getJSONObject or getString throw, and any Gson or upstream failure.
                    return@onErrorReturn MobileInfoEntity()
                }
    }

    override fun getFaqInfomation(context: Context, url: String): Observable<String?>?
            = MobileInfoApi.getInstance()?.mAPI
        ?.getFaqInfomation(url)
        ?.flatMap {
            // The whole body is read into one string and re-emitted, one item per response.
            val content = it.body()?.string()
            Observable.just(content)
        }

    override fun addNewUser(entity: AddNewUserEntity): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.addNewUser(entity);
    }

    override fun isValidUser(usrtel: String, usergb: String, hashkey: String): Single<Response<ResponseBody>>? {
        // isValidUser maps onto the API's checkAccount endpoint with the same three arguments.
        return MobileInfoApi.getInstance()?.mAPI?.checkAccount(usrtel, usergb, hashkey);
    }

    override fun checkAuthUser(entity: CheckAuthUserEntity): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.checkAuthUser(entity);
    }

    override fun requestAuthNo(entity: AuthRequestEntity): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.requestAuthNo(entity);
    }

    override fun checkAuthNo(usrtel: String, authno: String): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.checkAuthNo(usrtel, authno);
    }

    override fun changeUserPhone(entity: UserPhoneChangeEntity): Single<UserPhoneChangeResultEntity>? {
        // Unlike the other account calls, this one returns a parsed result entity instead of a raw
        // response.
        return MobileInfoApi.getInstance()?.mAPI?.changePhoneNumber(entity);
    }

    override fun userWithdraw(entity: UserWithdrawEntity): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.userWithdraw(entity);
    }

    override fun deleteUser(usrtel: String, authno: String, usergb: String): Single<Response<ResponseBody>>? {
        return MobileInfoApi.getInstance()?.mAPI?.deleteUser(usrtel, authno, usergb);
    }

    /**
     * Only delegates to the base implementation, so the resolver check and download behave as in
     * MobileInfoDataSource.
     */
    override fun downloadShoppingResolver(context: Context, model: MobileInfoEntity)
                    : Observable<MobileInfoEntity>
            = super.downloadShoppingResolver(context, model)

    override fun downloadSplashImage(context: Context, url: String): Observable<File> {
        // Each subscription to this Observable starts its own download on the io scheduler.
        return Observable.create<File> { emitter ->
            MobileInfoApi.getInstance()?.mAPI?.downloadSplashImage(url)
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(
                            { response ->
                                val fileName: String? = CommonFunction.getFileName(response.raw().request.url.toString())
                                val bytes = response.body()?.bytes()

                                // getFileStreamPath places the file in the app's private files
                                // directory under the name taken from the request URL, and the
                                // sink overwrites any earlier file with that name.
                                val file = context.getFileStreamPath(fileName)
                                val opt = file.sink().buffer()
                                opt.write(bytes ?: ByteArray(0))
                                opt.flush()
                                opt.close()
                                file.deleteOnExit()

                                // The saved file is emitted per response, and the outer stream
                                // completes only when the upstream download completes.
                                emitter.onNext(file)
                            },
                            { error ->
                                emitter.onError(error)
                            },
                            {
                                emitter.onComplete()
                            }
                    )
        }
    }
}
