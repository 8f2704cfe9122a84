package com.melmero.smartparcel.presentation.confirm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * A process-wide singleton, so these values outlive any one screen and are shared by everything
 * that binds them.
 */
object PhoneConfirmField {
    //SMS 발송 후 인증번호를 요청하시기 바랍니다.
    var reqNoTxt = ObservableField<String>()

    //전화번호
    var editPhoneNum = ObservableField<String>()

    //인증번호
    var editConfirmNum = ObservableField<String>()

    //인증번호 요청버튼 활성여부
    var reqBtnEnable = ObservableBoolean()

    //인증번호 확인버튼 활성여부
    var confirmBtnEnable = ObservableBoolean()

    //전화번호 삭제 버튼 가시성
    var deleteBtnVisible = ObservableInt()

    //인증번호 입력뷰 가시성
    var confirmView = ObservableBoolean()
}
