package com.alneza.huitun.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to rounded corners (radius in pixels, 8dp unless set), as
 * the style cells of the drawing screen show their thumbnails.
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val path = Path()
    private val rect = RectF()

    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
