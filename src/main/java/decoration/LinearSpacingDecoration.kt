package decoration

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List spacing: sideSpacing on both sides across the scroll axis, headSpacing before the first and
 * after the last item, tailSpacing between two items. reverseLayout swaps the two ends.
 */
abstract class LinearSpacingDecoration(
    @JvmField
    val builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
    @JvmField
    val layoutManager: LinearLayoutManager
) : DecorationStrategy {

    override fun drawOver(
        c: Canvas,
        builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // nothing to do
    }

    override fun setOffsets(outRect: Rect, position: Int, itemCount: Int) {
        // Space before the item (towards position 0) and after it.
        val before = if (position == 0) builder.headSpacing else 0
        val after = if (position == itemCount - 1) builder.headSpacing else builder.tailSpacing
        val start = if (layoutManager.reverseLayout) after else before
        val end = if (layoutManager.reverseLayout) before else after
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(builder.sideSpacing, start, builder.sideSpacing, end)
        } else {
            outRect.set(start, builder.sideSpacing, end, builder.sideSpacing)
        }
    }
}
