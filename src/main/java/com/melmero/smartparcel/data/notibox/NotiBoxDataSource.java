/*
 * Declares fetching a user's notification list and clearing it, both filtered by gubCode.
 */
package com.melmero.smartparcel.data.notibox;

import io.reactivex.Single;

public interface NotiBoxDataSource {

    Single<NotiBoxEntity> getNotiDataList(String userId, String gubCode);
    Single<String> clearNotiData(String userId, String gubCode);
}
