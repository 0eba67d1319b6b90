/*
 * Makes a cropped face fit for a card's avatar: a centred square, scaled to 256 x 256.
 */
package bitmaputil

import android.graphics.Bitmap

object BitmapProcessor {
    private const val SIZE = 256

    @JvmStatic
    fun process(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        return Bitmap.createScaledBitmap(square, SIZE, SIZE, true)
    }
}
