/*
 * Glide target that shows a loaded bitmap in the activity's productImageView with corners rounded
 * by the activity's radius. An image wider and taller than 100 pixels is shown as loaded with
 * FIT_CENTER. Smaller images are rescaled with 200 pixels added to each side and shown with
 * CENTER_INSIDE. The screen size is read only for logging.
 */
package com.melmero.shopping.presentation.input

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melmero.log.SLog

class ResizedBitmapTarget(private val activity: PurchaseInfoInputActivity): CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var bitmap = resource
        var imgHeight = bitmap.getHeight()
        var imgWidth = bitmap.getWidth()
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        SLog.e("imgHeight : $imgHeight")
        SLog.e("imgWidth : $imgWidth")
        SLog.e("screenWidth : $screenWidth")
        SLog.e("screenHeight : $screenHeight")
        // Both sides must exceed 100, so a 500x80 image also takes the enlarge path.
        if (imgWidth > 100 && imgHeight > 100) {
            activity.binding.productImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            // Small images are enlarged before being shown
            activity.binding.productImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imgWidth = imgWidth + 200
            imgHeight = imgHeight + 200
            // Example: a 60x40 bitmap becomes 260x240. The false filter flag turns off bilinear
            // filtering.
            bitmap = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, false)
        }

        // The bitmap is wrapped in a RoundedBitmapDrawable rather than drawn directly, so the
        // corner radius can be applied without changing the bitmap.
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.resources, bitmap)
        roundedBitmapDrawable.cornerRadius = activity.radius.toFloat()
        activity.binding.productImageView.setImageDrawable(roundedBitmapDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
