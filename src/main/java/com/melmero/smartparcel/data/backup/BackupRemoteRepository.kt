/*
 * Implements BackupDataSource by forwarding each call, with its arguments unchanged, to the
 * matching request on the backupAPI proxy of the BackupAPI singleton.
 */
package com.melmero.smartparcel.data.backup

import com.melmero.smartparcel.data.api.BackupAPI
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

object BackupRemoteRepository : BackupDataSource {
    /**
     * getInstance is called again for each request, and there is no safe-call chain here, so every
     * method returns a non-null Single; removeBackupFile maps onto deleteBackupData.
     */
    override fun downloadBackupFile(url: String): Single<Response<ResponseBody>> = BackupAPI.getInstance().backupAPI.downloadZip(url)
    override fun getBackupInformation(url: String): Single<Response<ResponseBody>> = BackupAPI.getInstance().backupAPI.getInformation(url)
    override fun sendBackupFile(body: MultipartBody): Single<Response<ResponseBody>> = BackupAPI.getInstance().backupAPI.sendBackupFile(body)
    override fun getBackupData(userId: Int): Single<Response<ResponseBody>> = BackupAPI.getInstance().backupAPI.getBackupData(userId)
    override fun removeBackupFile(seq: Int): Single<Response<ResponseBody>> = BackupAPI.getInstance().backupAPI.deleteBackupData(seq)
}
