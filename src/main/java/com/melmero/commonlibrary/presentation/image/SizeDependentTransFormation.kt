/*
 * Glide bitmap transformation that redraws landscape or square images with rounded corners, inset
 * by margin on every side; portrait images are returned untouched. Images of at most 100 by 100
 * get a radius of one eighth of their width, replacing the constructor radius. The output takes
 * the source bitmap's own size, not outWidth or outHeight.
 */
package com.melmero.commonlibrary.presentation.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.melmero.log.SLog
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class SizeDependentTransFormation(val context : Context?, var radius: Float, val margin : Int) :
    Transformation<Bitmap> {
    private val ID = "com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))


    fun getRadius(width : Float) : Float {
        return width / 8
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes: four for the float radius and four for the int margin, so a change in
        // either value gives a different cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(margin).array())
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val width = resource.get()?.width ?: 0
        val height = resource.get()?.height ?: 0
        SLog.e("width : " + width)
        SLog.e("height : " + height)
        val aspectRatio: Float = width.toFloat() / height.toFloat()
        SLog.e("aspectRatio : " + aspectRatio)
        // Example: an 80 by 60 image sets radius to 10. The field keeps that value for later calls
        // on this instance.
        if(width <=100 && height <= 100) {
            radius = getRadius(width.toFloat())
        }
        SLog.e("radius : " + radius)

        // 세로보다 가로가 길경우
        if(aspectRatio >= 1.0) {
            val bitmapPool: BitmapPool = Glide.get(context).bitmapPool
            // The target has the source's exact size, so the clamped BitmapShader maps source
            // pixels one to one onto it.
            var bitmap = bitmapPool[width,height,Bitmap.Config.ARGB_8888]
            if (bitmap == null) {
               bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            }
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            val resourceBitmap =resource.get() ?: null
            if(resourceBitmap != null) {
                paint.shader = BitmapShader(resourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                // Example: 200 by 100 with margin 4 draws the rectangle from (4, 4) to (196, 96);
                // pixels outside it are not drawn from the source.
                canvas.drawRoundRect(
                    RectF(
                        margin.toFloat(), margin.toFloat(),  width.toFloat() - margin, height.toFloat() - margin),
                    radius,
                    radius,
                    paint
                )
            }
            return BitmapResource.obtain(bitmap, bitmapPool)!!
        } else {
            return resource
        }

    }
}
