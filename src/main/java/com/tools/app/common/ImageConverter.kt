/*
 * Resizes bitmaps, both for saved pages and for a blurred preview.
 */
package com.tools.app.common

import android.graphics.Bitmap

/** Scales a page down so its longer side is at most [maxSize] before it is saved. */
class ImageConverter(private val maxSize: Int = 1500) {
    fun convert(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        // 3000x2000 with maxSize 1500 gives a scale of 0.5 and a 1500x1000 copy; the input bitmap
        // is not recycled.
        val scale = maxSize.toFloat() / longer
        // Kept at 1 px or more per side, since a very thin image could otherwise scale to 0.
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
}

/** Decodes an image file into a blurred copy, for the preview behind the VIP prompt. */
class BitmapConverter {
    fun convert(path: String): Bitmap? {
        val src = DocumentFileUtils.decodeSampledBitmap(path, 800) ?: return null
        // Shrinking by 16 and scaling back with filtering produces the blur: 800x600 goes to 50x37
        // and back to 800x600.
        val small = Bitmap.createScaledBitmap(src, (src.width / 16).coerceAtLeast(1), (src.height / 16).coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, src.width, src.height, true)
    }
}
