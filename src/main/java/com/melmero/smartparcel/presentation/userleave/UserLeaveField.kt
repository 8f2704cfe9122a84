/*
 * Holds one shared set of observable values for the user-leave screen; because it is a singleton
 * object, every binding reads the same instances.
 */
package com.melmero.smartparcel.presentation.userleave

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * 데이터 바인딩용 데이터 모음 !
 */
object UserLeaveField {

    var reqNoTxt = ObservableField<String>()
    var editConfirmNum = ObservableField<String>()
    var reqBtnEnable = ObservableBoolean()
    var leaveBtnEnable = ObservableBoolean()
}
