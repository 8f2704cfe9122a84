/*
 * Bundles backup file metadata, per-category item counts and an outcome flag with errorMessage
 * into one record.
 */
package com.melmero.smartparcel.domain.model

/**
 * Defaults differ: seq starts at -1, counts at 0, isSuccess false, strings null; count fields are
 * val, fixed after construction.
 */
data class BackupInformationModel(
    var sha1: String? = null,
    var del_flag: Int? = 0,
    var reg_dt: String? = null,
    var filepath: String? = null,
    var fileurl: String? = null,
    var exp_dt: String? = null,
    var filesize: String? = null,
    var seq: Int? = -1,
    var email: String? = null,
    var devicetype: String? = null,
    var token: String? = null,
    var usekey: Int? = 0,
    var errorMessage: String? = null,
    val linkedShopCount: Int? = 0,
    val shoppingItemCount: Int? = 0,
    val trackingItemCount: Int? = 0,
    val deliveryReserveCount: Int? = 0,
    val deliveryReserveAddressCount: Int? = 0,
    var isSuccess: Boolean? = false,
)
