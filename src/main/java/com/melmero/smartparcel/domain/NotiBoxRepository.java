/*
 * Fetches a user's NotiBoxModel list and clears it, both keyed by user id and type code and
 * returned as Singles.
 */
package com.melmero.smartparcel.domain;

import com.melmero.smartparcel.domain.model.NotiBoxModel;

import io.reactivex.Single;

import java.util.ArrayList;

public interface NotiBoxRepository {
    Single<ArrayList<NotiBoxModel>> getNotiDataList(String userId, String userGb);
    Single<Boolean> clearNotiData(String userId, String userGb);
}
