/*
 * Holds the purchase fields entered on screen and passes them to the activity's savePurchaseInfo
 * when the permission check ends. This happens on a grant and on the denial callback that takes no
 * arguments. The denial that carries a list, and closing the prompt, do nothing.
 */
package com.melmero.shopping.presentation.input

import com.melmero.commonlibrary.permission.CheckPermission

class SavePurchaseInfoPermissionListener(
    private val activity: PurchaseInfoInputActivity,
    private val shopName: String, private val option: String,
    private val price: String, private val category: String,
    private val memo: String, private val url: String) : CheckPermission.CheckPermissionListener {

    override fun onPermissionDenided(deniedPermissions: List<String>?) {
    }

    override fun onPermissionDenided() {
        activity.savePurchaseInfo(shopName, option, price, category, memo, url)
    }

    override fun onClickCloseButton() {
    }

    override fun onPermissionGranted() {
        activity.savePurchaseInfo(shopName, option, price, category, memo, url)
    }
}
