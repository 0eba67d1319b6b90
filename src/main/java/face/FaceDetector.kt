/*
 * Finds the faces in a picture (JPEG/PNG bytes) with the platform's face detector and gives each
 * one back as a square crop around it (JPEG bytes), largest first; an empty list when there is
 * none or the picture can't be read.
 */
package face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import java.io.ByteArrayOutputStream

object FaceDetector {
    private const val MAX_FACES = 5

    @JvmStatic
    fun detectFaces(image: ByteArray): List<ByteArray> {
        val decoded = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return emptyList()
        // The detector wants RGB_565 and an even width.
        val width = decoded.width - decoded.width % 2
        if (width < 2 || decoded.height < 2) return emptyList()
        val picture = Bitmap.createBitmap(decoded, 0, 0, width, decoded.height).copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = try {
            android.media.FaceDetector(width, picture.height, MAX_FACES).findFaces(picture, found)
        } catch (e: Throwable) {
            0
        }
        return found.take(count).filterNotNull()
            .filter { it.confidence() >= android.media.FaceDetector.Face.CONFIDENCE_THRESHOLD }
            .sortedByDescending { it.eyesDistance() }
            .map { crop(decoded, it) }
    }

    /** A square of three eye distances around the point between the eyes, kept inside the picture. */
    private fun crop(picture: Bitmap, face: android.media.FaceDetector.Face): ByteArray {
        val mid = PointF().also { face.getMidPoint(it) }
        val side = (face.eyesDistance() * 3).toInt().coerceIn(1, minOf(picture.width, picture.height))
        val left = (mid.x - side / 2f).toInt().coerceIn(0, picture.width - side)
        val top = (mid.y - side * 0.4f).toInt().coerceIn(0, picture.height - side)
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(picture, left, top, side, side).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }
}
