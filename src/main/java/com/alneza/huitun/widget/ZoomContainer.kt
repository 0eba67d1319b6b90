package com.alneza.huitun.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * The canvas of a creation: a frame kept at the ratio of the chosen size (9:16, 16:9...), inside
 * the space its parent gives it. One child, the zoom view (the last child unless set), can be
 * dragged with one finger and scaled with two; its centre stays inside the frame and its scale
 * between MIN_SCALE and MAX_SCALE. getZoomRect tells where that child sits, in the pixels of an
 * output of a given size, which is what the video is made with.
 */
class ZoomContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var ratioWidth = 0
    private var ratioHeight = 0
    private var zoomView: View? = null
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /** Called after every move or scale of the zoom view. */
    var onZoomChanged: (() -> Unit)? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val view = target() ?: return false
            val scale = (view.scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            view.scaleX = scale
            view.scaleY = scale
            onZoomChanged?.invoke()
            return true
        }
    })

    /** Keeps the frame at width:height (both > 0); 0 lets it take the size its parent gives. */
    fun setRatio(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    fun setZoomView(view: View) {
        zoomView = view
    }

    private fun target(): View? = zoomView ?: if (childCount > 0) getChildAt(childCount - 1) else null

    /** Puts the zoom view back where its layout places it, at scale 1. */
    fun reset() {
        target()?.apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
        onZoomChanged?.invoke()
    }

    /**
     * Moves and scales the zoom view so that it covers rect, given in the pixels of an output
     * outWidth x outHeight (the reverse of getZoomRect). The frame must have been laid out.
     */
    fun setZoomRect(rect: Rect, outWidth: Int, outHeight: Int) {
        val view = target() ?: return
        if (width == 0 || view.width == 0 || outWidth <= 0 || outHeight <= 0) return
        val scale = (rect.width() * width.toFloat() / outWidth / view.width).coerceIn(MIN_SCALE, MAX_SCALE)
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = rect.exactCenterX() * width / outWidth - (view.left + view.width / 2f)
        view.translationY = rect.exactCenterY() * height / outHeight - (view.top + view.height / 2f)
        onZoomChanged?.invoke()
    }

    /**
     * Where the zoom view is, in an output of outWidth x outHeight pixels: for example a view
     * filling the frame gives (0, 0, outWidth, outHeight) and one scaled to 0.5 in the middle
     * gives the centred half. An empty rect while the frame is not laid out.
     */
    fun getZoomRect(outWidth: Int, outHeight: Int): Rect {
        val view = target()
        if (view == null || width == 0 || height == 0) return Rect()
        val sx = outWidth.toFloat() / width
        val sy = outHeight.toFloat() / height
        val w = view.width * view.scaleX
        val h = view.height * view.scaleY
        val cx = view.left + view.width / 2f + view.translationX
        val cy = view.top + view.height / 2f + view.translationY
        return Rect(
            ((cx - w / 2) * sx).roundToInt(), ((cy - h / 2) * sy).roundToInt(),
            ((cx + w / 2) * sx).roundToInt(), ((cy + h / 2) * sy).roundToInt()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            val maxW = MeasureSpec.getSize(widthMeasureSpec)
            val maxH = MeasureSpec.getSize(heightMeasureSpec)
            var w = maxW
            var h = w * ratioHeight / ratioWidth
            // Too tall for the space: fit the height instead (an unbounded height never is).
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && h > maxH) {
                h = maxH
                w = h * ratioWidth / ratioHeight
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = target() != null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = target() ?: return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // A second finger turns the gesture into a scale; the drag resumes on a new down.
            MotionEvent.ACTION_POINTER_DOWN -> dragging = false
            MotionEvent.ACTION_MOVE -> if (dragging && !scaleDetector.isInProgress) {
                moveBy(view, event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    private fun moveBy(view: View, dx: Float, dy: Float) {
        val cx = (view.left + view.width / 2f + view.translationX + dx).coerceIn(0f, width.toFloat())
        val cy = (view.top + view.height / 2f + view.translationY + dy).coerceIn(0f, height.toFloat())
        view.translationX = cx - (view.left + view.width / 2f)
        view.translationY = cy - (view.top + view.height / 2f)
        onZoomChanged?.invoke()
    }

    companion object {
        const val MIN_SCALE = 0.3f
        const val MAX_SCALE = 3f
    }
}
