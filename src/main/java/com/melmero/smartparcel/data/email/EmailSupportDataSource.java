/*
 * Declares sending a support email from an entity; callers must handle the two checked security
 * exceptions that implementations may throw.
 */
package com.melmero.smartparcel.data.email;

import com.melmero.smartparcel.data.model.EmailSupportEntity;

import io.reactivex.Single;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EmailSupportDataSource {
    Single<Response<ResponseBody>> sendMail(EmailSupportEntity entity) throws KeyManagementException, NoSuchAlgorithmException;
}
