package com.melmero.smartparcel.data.pushnoti;

import io.reactivex.Single;

public interface PushNotiDataSource {

    /**
     * 사용자가 설정한 push 수신 차단 시간 저장
     */
    Single<String> setNotiTime(SetNotiTimeEntity notiTimeEntity);


    Single<String> getNotiTimeInfo(String userId, String deviceId);

}
