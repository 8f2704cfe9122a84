/*
 * Declares the backup operations a source must offer: download, information, user listing,
 * multipart upload and removal by sequence number, each returning a raw response Single.
 */
package com.melmero.smartparcel.data.backup;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface BackupDataSource {
    Single<Response<ResponseBody>> downloadBackupFile(String path);
    Single<Response<ResponseBody>> getBackupInformation(String fileName);

    Single<Response<ResponseBody>> getBackupData(int user_id);

    Single<Response<ResponseBody>> sendBackupFile(MultipartBody body);

    Single<Response<ResponseBody>> removeBackupFile(int seq);
}
