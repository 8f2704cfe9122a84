/*
 * Glide callback for bitmap loads. When the load did not come from a replacement URL and the
 * bitmap is 100 px or less in either dimension, it asks the activity's view model for a larger
 * image. Both callbacks return false, so Glide still delivers the result or failure to its target.
 */
package com.melmero.smartparcel.presentation.parceltracking

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// 이미지의 너비, 높이가 일정 이하 일때 대체 이미지를 받아오기 위한 리스너
class ProductImageRequestListener(private val isNewUrl: Boolean, private val activity: ParcelTrackingActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Replacement-URL loads never request another image.
        if(isNewUrl) return false
        // A null bitmap counts as 0 x 0 and triggers the request. A 120 x 80 bitmap also triggers
        // it, because its height is at most 100.
        if ((resource?.width ?: 0) <= 100 || (resource?.height ?: 0) <= 100) {
            activity.viewModel.getLargeImage(activity.trackingData.purchaseInfo)
        }
        return false
    }

}
