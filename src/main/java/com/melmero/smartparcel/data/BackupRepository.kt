/*
 * Holds a singleton that wraps the remote backup calls, moves them onto the IO scheduler and
 * reduces each reply to plain text, a result string or a flagged JSON object.
 */
package com.melmero.smartparcel.data

import com.melmero.smartparcel.data.backup.BackupRemoteRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class BackupRepository private constructor(){
    companion object {
        @Volatile private var mInstance: BackupRepository? = null
        private var backupRepository = BackupRemoteRepository
        fun getInstance(): BackupRepository = synchronized(BackupRepository::class.java){
            mInstance ?: BackupRepository().also{ mInstance = it }
        }
    }

    /**
     * Gives the raw reply text, or an empty string for a null body; errors are not caught and
     * reach the subscriber.
     */
    fun sendBackupFile(body : MultipartBody): Single<String> =
        backupRepository.sendBackupFile(body).subscribeOn(Schedulers.io()).map{
            it.body()?.string() ?: ""
        }

    /**
     * Reads the "result" field of the JSON reply; network or parse failures become a normal value
     * holding the exception message.
     */
    fun deleteBackupFile(seq: Int): Single<String> =
        backupRepository.removeBackupFile(seq).subscribeOn(Schedulers.io())
            .map{it.body()?.string()}.map{ JSONObject(it) }
            .map{it.getString("result")}.onErrorReturn {
                it.printStackTrace()
                it.message
            }

    /**
     * A non-numeric user id is sent as -1. The JSON gains an isSuccessAPI flag: true after a
     * successful parse, false with the error text under msg on any failure, so callers check the
     * flag.
     */
    fun getBackupInformation(userId: String): Single<JSONObject> =
        backupRepository.getBackupData(userId.toIntOrNull() ?: -1).subscribeOn(Schedulers.io())
            .map{it.body()?.string()}.map{JSONObject(it)}
            .map { it.put("isSuccessAPI", true); it }.onErrorReturn {
                it.printStackTrace()
                JSONObject().apply {put("isSuccessAPI", false); put("msg", it.message)}
            }

    /**
     * Passes the response through unparsed, so callers check the status and read the zip stream
     * themselves.
     */
    fun downloadZipFile(url:String): Single<Response<ResponseBody>> =
        backupRepository.downloadBackupFile(url).subscribeOn(Schedulers.io())
}
