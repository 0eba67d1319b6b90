/*
 * Sets item offsets for a grid RecyclerView. The constructor caches the span count, the span
 * lookup and each item's total cross-axis inset. setOffsets splits that total into leading and
 * trailing insets by span index. It then picks the row-edge spacings from the row index, the
 * orientation and the reverse flag. drawOver draws nothing.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GridSpacingDecoration : DecorationStrategy {
    @JvmField
    val builder: SpaceItemDecoration.SpaceItemDecorationBuilder

    @JvmField
    val layoutManager: LinearLayoutManager

    @JvmField
    val spanCount: Int

    @JvmField
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup

    /**
     * The sum of left and right insets every item gets, so every column ends up equally wide. For
     * example, sideSpacing 6, gridSpacing 3 and spanCount 3 give (12 + 6) / 3 = 6.
     */
    @JvmField
    val spanWidth: Int

    constructor(
        builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
        layoutManager: LinearLayoutManager
    ) {
        this.builder = builder
        this.layoutManager = layoutManager
        // The casts throw ClassCastException unless a GridLayoutManager is passed, even though the
        // parameter is typed LinearLayoutManager.
        spanCount = (layoutManager as GridLayoutManager).spanCount
        spanSizeLookup = (layoutManager as GridLayoutManager).spanSizeLookup
        // setOffsets asks for span indices once per item, so caching them avoids recomputing them
        // from position 0 each time.
        spanSizeLookup.isSpanIndexCacheEnabled = true //开启spanIndex缓存
        //每列宽度
        spanWidth = (builder.sideSpacing * 2 + builder.gridSpacing * (spanCount - 1)) / spanCount
    }


    override fun drawOver(
        canvas: Canvas,
        builder: SpaceItemDecoration.SpaceItemDecorationBuilder,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // nothing to do
    }


    /**
     * Each call derives the column insets from the item's span index, and the row spacings from
     * its row (span group) compared with the last row's index.
     */
    override fun setOffsets(outRect: Rect, position: Int, itemCount: Int) {

        //每列剩余的宽度
        val spanRest = spanWidth - builder.sideSpacing - builder.sideSpacing
        //计算每一列spanIndex占用额外的剩余宽度
        val spanRestIndex = spanRest / (spanCount - 1)
        //当前项左边和当前跨度索引所占用的宽度
        val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
        // With the example values, spanRest = 6 - 12 = -6 and spanRestIndex = -6 / 2 = -3. Spans
        // 0, 1 and 2 therefore get left insets 6, 3, 0 and right insets 0, 3, 6. Neighbouring
        // insets add up to gridSpacing 3, and both outer edges keep sideSpacing 6.
        val insetLeft = builder.sideSpacing + spanIndex * spanRestIndex
        val insetRight = spanWidth - insetLeft
        //最后一行行号
        val lastSpanLine = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
        //当前位置行号
        val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
        //当前位置样式宽
        val spanSize = spanSizeLookup.getSpanSize(position)
        //当前位置是否占满
        val spanFull = spanCount == spanSize
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            if (lastSpanLine == 1 && spanGroupIndex == lastSpanLine) {
                // The indexed assignment calls Rect.set(left, top, right, bottom). This case
                // applies only when the grid has exactly two rows and the item is in the second
                // row; it gets headSpacing above and below.
                outRect[insetLeft, builder.headSpacing, insetRight] = builder.headSpacing
            } else {
                // The first row gets headSpacing on top and tailSpacing below. Middle rows get
                // tailSpacing below only, and the last row gets headSpacing below only.
                // reverseLayout moves each of these to the opposite edge. Full-span items use
                // sideSpacing on both sides instead of the span-index insets.
                if (spanGroupIndex == 0) {
                    //顶部间距，前提：头，尾不在一行
                    outRect[if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) builder.tailSpacing else builder.headSpacing, if (spanFull) builder.sideSpacing else insetRight] =
                        if (layoutManager.reverseLayout) builder.headSpacing else builder.tailSpacing
                } else if (spanGroupIndex == lastSpanLine) {
                    //底部间距
                    outRect[if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) builder.headSpacing else 0, if (spanFull) builder.sideSpacing else insetRight] =
                        if (layoutManager.reverseLayout) 0 else builder.headSpacing
                } else {
                    //中间间距
                    outRect[if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) builder.tailSpacing else 0, if (spanFull) builder.sideSpacing else insetRight] =
                        if (layoutManager.reverseLayout) 0 else builder.tailSpacing
                }
            }
        } else if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            // These are the vertical rules with the axes swapped: left and right carry the row
            // spacings, and top and bottom carry the span insets.
            if (lastSpanLine == 1 && spanGroupIndex == lastSpanLine) {
                outRect[builder.headSpacing, insetLeft, builder.headSpacing] = insetRight
            } else {
                if (spanGroupIndex == 0) {
                    //顶部间距，前提：头，尾不在一行
                    outRect[if (layoutManager.reverseLayout) builder.tailSpacing else builder.headSpacing, if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) builder.headSpacing else builder.tailSpacing] =
                        if (spanFull) builder.sideSpacing else insetRight
                } else if (spanGroupIndex == lastSpanLine) {
                    //底部间距
                    outRect[if (layoutManager.reverseLayout) builder.headSpacing else 0, if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) 0 else builder.headSpacing] =
                        if (spanFull) builder.sideSpacing else insetRight
                } else {
                    //中间间距
                    outRect[if (layoutManager.reverseLayout) builder.tailSpacing else 0, if (spanFull) builder.sideSpacing else insetLeft, if (layoutManager.reverseLayout) 0 else builder.tailSpacing] =
                        if (spanFull) builder.sideSpacing else insetRight
                }
            }
        }

    }


}
