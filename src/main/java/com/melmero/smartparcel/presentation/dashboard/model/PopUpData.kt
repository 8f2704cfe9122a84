package com.melmero.smartparcel.presentation.dashboard.model

/**
 * 팝업 데이터
 */
data class PopUpData(var title: String? = null,
                     var content: String? = null,
                     var imgUrl: String? = null,
                     var darkImgUrl: String? = null,
                     var param: String? = null,
                     var path: String? = null,
                     var version: String? = null,
                     var shopCode: String? = null)
