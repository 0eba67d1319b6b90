/*
 * Draws titled bands above the rows that open a group in a RecyclerView. setLookup and setOffset
 * configure it; getItemOffsets reserves offset pixels above each group-start row, and onDraw
 * paints the band and the title into that gap. Both passes turn a child view into an index into
 * data through dataPosition, so the lookup always sees data indices and never adapter positions.
 * Until a lookup is set, no room is reserved and nothing is drawn.
 */
package divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Section headers over a list: the lookup tells which rows start a group and the group's title;
 * each such row gets offset pixels of room above it, where the title is drawn on a band. data is
 * the adapter's own list, read at drawing time.
 */
class ListDividerDecoration<T>(private val data: List<T>) : RecyclerView.ItemDecoration() {

    interface Lookup<T> {
        fun isGroupStart(data: List<T>, position: Int): Boolean
        fun groupTitle(data: List<T>, position: Int): String
    }

    /**
     * Null until setLookup is called; while it is null, getItemOffsets reserves 0 and onDraw
     * returns at once.
     */
    private var lookup: Lookup<T>? = null
    /**
     * Band height in pixels; it also sets the text size (a third of it) and the title's left
     * inset.
     */
    private var offset = 0
    private val bandPaint = Paint().apply { color = 0xFF1C1C1E.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF999999.toInt() }

    fun setLookup(lookup: Lookup<T>): ListDividerDecoration<T> = apply { this.lookup = lookup }

    fun setOffset(offset: Int): ListDividerDecoration<T> = apply { this.offset = offset }

    /**
     * Subtracts the adapter's header rows, so with 1 header, adapter position 3 becomes data index
     * 2. Header rows, footers and NO_POSITION (-1) all fall outside data.indices and give -1.
     */
    private fun dataPosition(view: View, parent: RecyclerView): Int {
        val holder = parent.getChildViewHolder(view) ?: return -1
        val headers = (parent.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0
        val position = holder.bindingAdapterPosition - headers
        return if (position in data.indices) position else -1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = dataPosition(view, parent)
        val starts = position >= 0 && lookup?.isGroupStart(data, position) == true
        outRect.set(0, if (starts) offset else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lookup = lookup ?: return
        // With offset 90 the text is 29.7 px.
        textPaint.textSize = offset * 0.33f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = dataPosition(child, parent)
            if (position < 0 || !lookup.isGroupStart(data, position)) continue
            val bottom = child.top.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom - offset, (parent.width - parent.paddingRight).toFloat(), bottom, bandPaint)
            // Centres the text in the band: with offset 90 the baseline sits 30.15 px plus half
            // the descent above the row's top.
            val baseline = bottom - (offset - textPaint.textSize) / 2 - textPaint.descent() / 2
            c.drawText(lookup.groupTitle(data, position), parent.paddingLeft + offset / 3f, baseline, textPaint)
        }
    }
}
