/*
 * Declares the contract for changing a user's phone number, returned as one asynchronous result.
 */
package com.melmero.smartparcel.domain;

import com.melmero.smartparcel.domain.model.UserPhoneChangeResultModel;

import io.reactivex.Single;

public interface UserManageRepository {

    // 유저 전화번호 변경
    Single<UserPhoneChangeResultModel> changeUserPhone(String userId, String currentPhoneNumber, String newPhoneNumber);
}
