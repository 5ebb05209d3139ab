/*
 * Glide transformation that draws each avatar into a small pooled bitmap. updateDiskCacheKey,
 * equals and hashCode treat every instance alike, so Glide shares cached results across all of
 * them.
 */
package io.agora.avc.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Turns an avatar into a backdrop: the picture is shrunk by [SCALE] (so that the view's scaling
 * blurs it) and darkened by [DIM_ALPHA] black, so light text stays readable over it.
 */
class AvatarTransformation(context: Context?) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division with a floor of 1. For example, a 100x60 picture becomes 12x7, and a
        // 5x5 picture becomes 1x1 instead of an invalid 0x0.
        val width = (toTransform.width / SCALE).coerceAtLeast(1)
        val height = (toTransform.height / SCALE).coerceAtLeast(1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Maps the full source onto the small canvas: for 100x60 to 12x7 the factors are 0.12 by
        // about 0.117, so drawing at 0,0 fills it. The filter flag smooths the shrink.
        canvas.scale(width.toFloat() / toTransform.width, height.toFloat() / toTransform.height)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.drawColor(Color.argb(DIM_ALPHA, 0, 0, 0))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // SCALE and DIM_ALPHA are part of the key, so changing either one stops old disk-cached
        // results from matching.
        messageDigest.update((ID + SCALE + DIM_ALPHA).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is AvatarTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "io.agora.avc.transform.AvatarTransformation"
        private const val SCALE = 8
        private const val DIM_ALPHA = 128
    }
}
