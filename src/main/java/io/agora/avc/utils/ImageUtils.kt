package io.agora.avc.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

object ImageUtils {

    /**
     * Decodes the image file at [path], sampled down by powers of two while it is still at least
     * twice [maxWidth] x [maxHeight], so a photo is not loaded at full camera size.
     */
    @Throws(IOException::class)
    fun decodeBitmap(path: String, maxWidth: Int, maxHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Bounds only: this fills outWidth and outHeight without allocating any pixels.
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        // For example, 4000 x 3000 with a target of 1000 x 750 stops at 4, because halving once
        // more would fall below the target.
        while (options.outWidth / (sampleSize * 2) >= maxWidth &&
            options.outHeight / (sampleSize * 2) >= maxHeight
        ) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        // A file that cannot be decoded throws here instead of returning null.
        return BitmapFactory.decodeFile(path, options) ?: throw IOException("cannot decode image: $path")
    }
}
