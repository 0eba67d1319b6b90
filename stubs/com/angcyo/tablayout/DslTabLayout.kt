/*
 * Stand-in for DslTabLayout (not served here): a horizontal strip of tab views (its children, laid
 * out left to right at full height, sharing out spare width, dragged sideways when too wide). One
 * tab is selected (View.isSelected, an indicator line under it); a tap or setCurrentItem selects
 * another and tells the config's listeners.
 */
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class DslTabLayout(
    context: Context,
    attributeSet: AttributeSet?
) : ViewGroup(context, attributeSet) {

    private val tabLayoutConfig = DslTabLayoutConfig(this)

    /** The selected tab, -1 while there is none. */
    var currentItemIndex: Int = -1
        private set

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    init {
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    /** Selects the tab at index; notify: tell the listeners. */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        scrollToTab(index)
        invalidate()
        if (notify) {
            val fromView = if (from in 0 until childCount) getChildAt(from) else null
            tabLayoutConfig.onSelectViewChange(fromView, listOf(getChildAt(index)), reselect, fromUser)
            tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        if (currentItemIndex < 0) {
            setCurrentItem(0, notify = false)
        } else {
            child.isSelected = false
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (currentItemIndex >= childCount) {
            currentItemIndex = -1
            if (childCount > 0) setCurrentItem(0, notify = false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, child.layoutParams.height)
            )
            width += child.measuredWidth
            height = max(height, child.measuredHeight)
        }
        val spare = available - width
        val visible = (0 until childCount).count { getChildAt(it).visibility != GONE }
        val measuredHeight = resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        val childHeight = measuredHeight - paddingTop - paddingBottom
        width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Spare width is shared out equally when the tabs don't fill the strip.
            val childWidth = child.measuredWidth + if (spare > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) spare / visible else 0
            child.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )
            width += childWidth
        }
        contentWidth = width
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec), measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
            left += child.measuredWidth
        }
        scrollTo(clampScroll(scrollX), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = if (currentItemIndex in 0 until childCount) getChildAt(currentItemIndex) else return
        val color = (tab as? TextView)?.currentTextColor ?: 0xFF333333.toInt()
        indicatorPaint.color = color
        val lineHeight = 3 * resources.displayMetrics.density
        val lineWidth = tab.width * 0.4f
        val left = tab.left + (tab.width - lineWidth) / 2
        canvas.drawRect(left, tab.bottom - lineHeight, left + lineWidth, tab.bottom.toFloat(), indicatorPaint)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (canScroll() && abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                return canScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                scrollTo(clampScroll(scrollX + (lastX - event.x).toInt()), 0)
                lastX = event.x
            }
            // Lifting the finger stops the strip where it is, with no fling. The library's
            // DslTabLayout keeps scrolling with the fling's speed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    private fun canScroll() = contentWidth > width - paddingLeft - paddingRight

    private fun clampScroll(x: Int): Int =
        max(0, min(x, contentWidth - (width - paddingLeft - paddingRight)))

    /** Brings the selected tab into the middle of the strip when the tabs are wider than it. */
    private fun scrollToTab(index: Int) {
        val tab = getChildAt(index) ?: return
        if (width == 0 || !canScroll()) return
        scrollTo(clampScroll(tab.left + tab.width / 2 - width / 2), 0)
    }
}
