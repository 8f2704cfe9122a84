package com.melmero.parcelrequest.commons;

import android.os.Environment;

public interface IConstant {
    String strSTLocation = "/smartParcel/";
    String strSDLocation = Environment.getExternalStorageDirectory().getAbsolutePath();

    String BASE_USERINFO = "base_user_info";

    String HOST = ServerSetting.get("reserve.server", "http://127.0.0.1:4605");

    //편의점 택배 예약 시작
    String REQUEST_SEARCH_URL = HOST + "/get_reserve_info?";

    //GS25 택배예약 신청
    String sendRequestInfo = HOST + "/post_reserv";
    //CU 택배예약 신청
    String getSendRequestInfos_CU = HOST + "/post_reserve_bgfpost";

    //GS25 예약 내역 삭제
    String sendRequestCancel = HOST + "/get_reserve_cancel?";
    //CU 예약 내역 삭제
    String sendRequestCancel_CU = HOST + "/get_reserve_cancel_bgfpost?";

    //GS25 주소검색
    String addressQuery = HOST + "/get_postcode_road?t_dongname=%s";
    //CU 주소검색
    String addressQuery_CU = HOST + "/get_postcode_bgfpost?t_dongname=%s";

    //GS25 예약 등록
    String getSendRequestInfos = HOST + "/post_reserve_new";
    //편의점 택배 예약 끝

    String REQUEST_USE_GUIDE = "request_useguide";


    String REQUEST_CUPOST_EVENT = "request_cupost_event";


    String REQUEST_CUPOST_EVENT_URL = "request_cupost_event_url";


    String PARCELREQUEST_FLOATING_TOOLTIP = "PARCELREQUEST_FLOATING_TOOLTIP";

    String RECENT_SEQ = "RECENT_SEQ";

    String RECENT_PRODUCT = "recent_product";
}
