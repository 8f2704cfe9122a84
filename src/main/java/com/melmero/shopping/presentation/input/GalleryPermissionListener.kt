/*
 * Once the permission is granted, opens the system content picker limited to images; a denial or
 * closing the prompt does nothing.
 */
package com.melmero.shopping.presentation.input

import android.content.Intent

import com.melmero.commonlibrary.permission.CheckPermission

class GalleryPermissionListener(private val activity: PurchaseInfoInputActivity):
        CheckPermission.CheckPermissionListener {

    override fun onPermissionDenided() {
    }

    override fun onPermissionGranted() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The picked content comes back to the activity's onActivityResult with request code 0.
        activity.startActivityForResult(intent, 0)
    }

    override fun onPermissionDenided(deniedPermissions: List<String>?) {
    }

    override fun onClickCloseButton() {
    }
}
