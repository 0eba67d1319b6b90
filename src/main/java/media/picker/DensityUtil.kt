package media.picker

import android.content.res.Resources

/**
 * dp to pixels on the screen's density, rounded to the nearest pixel (6dp at density 3 gives 18).
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
