package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List spacing: sideSpacing on both sides across the scroll axis, headSpacing before the first and
 * after the last item, tailSpacing between two items. In MODE_DIVIDER the gap between two items is
 * size thick instead and drawOver paints it in color. reverseLayout swaps the two ends.
 */
abstract class LinearSpacingDecoration(
    @JvmField
    val builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
    @JvmField
    val layoutManager: LinearLayoutManager
) : DecorationStrategy {

    private val dividerPaint = Paint().apply { style = Paint.Style.FILL }

    private val isDivider: Boolean
        get() = builder.mode == SpaceItemDecoration.MODE_DIVIDER

    override fun drawOver(
        c: Canvas,
        builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (!isDivider || builder.size <= 0 || builder.color == 0) {
            return
        }
        dividerPaint.color = builder.color
        val vertical = layoutManager.orientation == RecyclerView.VERTICAL
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // No divider after the last item.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) {
                continue
            }
            val after = if (layoutManager.reverseLayout) {
                if (vertical) child.top - builder.size else child.left - builder.size
            } else {
                if (vertical) child.bottom else child.right
            }
            if (vertical) {
                c.drawRect(child.left.toFloat(), after.toFloat(), child.right.toFloat(), (after + builder.size).toFloat(), dividerPaint)
            } else {
                c.drawRect(after.toFloat(), child.top.toFloat(), (after + builder.size).toFloat(), child.bottom.toFloat(), dividerPaint)
            }
        }
    }

    override fun setOffsets(outRect: Rect, position: Int, itemCount: Int) {
        // Space before the item (towards position 0) and after it.
        val gap = if (isDivider) builder.size else builder.tailSpacing
        val before = if (position == 0) builder.headSpacing else 0
        val after = if (position == itemCount - 1) builder.headSpacing else gap
        val start = if (layoutManager.reverseLayout) after else before
        val end = if (layoutManager.reverseLayout) before else after
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(builder.sideSpacing, start, builder.sideSpacing, end)
        } else {
            outRect.set(start, builder.sideSpacing, end, builder.sideSpacing)
        }
    }
}
