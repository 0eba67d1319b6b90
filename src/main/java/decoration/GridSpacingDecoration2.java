/*
 * Spaces out the cells of a grid RecyclerView and fills the gaps with a solid color. For each
 * item, getItemOffsets caches the span count from the layout manager, then asks computeExtraSpace
 * how much of the screen's short side one row of items leaves free. When the item's own size is
 * unusable, it is resized via computeItemSize first. That free room is split into left and right
 * offsets by column. isFirstRow with topSpacing sets the top offset, isLastRow with
 * includeEdgeBottom the bottom one, and onDraw paints strips under and to the right of each
 * visible child. Rows and columns come from position and span count, so each item is taken to fill
 * one cell.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView网格布局间隔装饰
 */
public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * 每个Item的间隔
     */
    public int spacing;

    /**
     * 显示间距与分界线
     */
    public Paint dividerPaint;

    /**
     * 是否对左右两侧有效
     */
    public boolean includeEdge;

    /**
     * 是否在底部边缘添加间隔
     */
    public boolean includeEdgeBottom;

    /**
     * Only used to read display metrics for the screen's short side.
     */
    public Context context;

    /**
     * Refreshed from the layout manager on every getItemOffsets call. computeExtraSpace and
     * computeItemSize read this cached value, so they depend on that call having run first.
     */
    public int spanCount = 0;

    /**
     * 顶部追加间隔高度
     */
    public int topSpacing;

    public GridSpacingDecoration2(Context context, int spacing, boolean includeEdge) {
        this(context, spacing, 0, includeEdge, false);
    }

    public GridSpacingDecoration2(Context context, int spacing, int topValue, boolean includeEdge) {
        this(context, spacing, topValue, includeEdge, false);
    }

    public GridSpacingDecoration2(Context context, int spacing, int topValue, boolean includeEdge, boolean includeEdgeBottom) {
        this(context, spacing, topValue, includeEdge, includeEdgeBottom, Color.WHITE);
    }

    /**
     * @param context          {@link Context}
     * @param spacing          设置间距
     * @param topValue         顶部追加间隔高度
     * @param includeEdge      是否对左右两侧有效
     * @param includeEdgeBottom 是否在底部边缘添加间隔
     * @param color            间隔级分割线颜色
     */
    public GridSpacingDecoration2(Context context, int spacing, int topValue, boolean includeEdge, boolean includeEdgeBottom, @ColorInt int color) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.context = context;
        this.includeEdgeBottom = includeEdgeBottom;
        this.topSpacing = topValue;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Must run before computeExtraSpace, which reads the cached span count.
        spanCount = getSpanCount2(parent);

        int totalCount = parent.getAdapter().getItemCount();

        // Holds the room one row leaves free, not an item width. For example, a short side of
        // 1080, three items of 300 and spacing 20 with edges give 1080 - 900 = 180.
        int itemWidth = computeExtraSpace(view);

        int edgePadding = includeEdge ? spacing : 0;

        int itemVerticalSpanCount = spanCount;

        int itemWidth2 = itemWidth / itemVerticalSpanCount;
        // Needs at least two columns, since it divides by spanCount - 1.
        int gap = (itemWidth - edgePadding * 2) / (itemVerticalSpanCount - 1);
        int columnIndex = position % itemVerticalSpanCount;
        // With the example above, itemWidth2 = 60 and gap = (180 - 40) / 2 = 70. Column 0 then
        // gets left 20, column 1 gets 30 and column 2 gets 40, each paired with right = 60 - left,
        // so every item's left and right offsets add up to 60.
        int left = edgePadding + columnIndex * (gap - itemWidth2);

        int top;

        int bottom;

        // topSpacing is added only above the first row; the other rows get no top offset, since
        // vertical spacing comes from the bottom offset.
        if (topSpacing > 0 && isFirstRow(parent, position, itemVerticalSpanCount, totalCount)) {
            top = topSpacing;
        } else {
            top = 0;
        }

        // Every row gets spacing below it except the last, which gets it only when
        // includeEdgeBottom is set.
        if (includeEdgeBottom || !isLastRow(parent, position, spanCount, totalCount)) {
            bottom = spacing;
        } else {
            bottom = 0;
        }

        outRect.set(left, top, itemWidth2 - left, bottom);
    }

    /**
     * 绘制子项之间的间隔区域
     *
     * @param c      Canvas 对象，用于在 RecyclerView 上绘制
     * @param parent RecyclerView 对象
     * @param state  RecyclerView 状态信息
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // onDraw paints beneath the item views, so only the gaps left by the offsets show the
        // color.
        drawDividers(c, parent);
    }

    /**
     * 绘制纵向和横向方向的分割线。
     *
     * @param c      Canvas 对象，用于绘制一个子项的分割线
     * @param parent RecyclerView 对象
     */
    public final void drawDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft();
            int right = child.getRight();
            // A horizontal strip of height spacing just under the child and its bottom margin, as
            // wide as the child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            // Callers can set dividerPaint to null to keep the offsets without painting them.
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
            // A vertical strip of width spacing to the right of the child, extended spacing past
            // its bottom so the corner between the two strips is also filled.
            top = child.getTop();
            bottom = child.getBottom() + spacing;
            left = child.getRight() + params.rightMargin;
            right = left + spacing;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 根据屏幕短边与列数计算Item的尺寸
     *
     * @return Item的尺寸，出错时返回 0
     */
    public final int computeItemSize() {
        int itemSize = 0;

        try {
            // Uses the smaller of the display width and height, so the size does not change with
            // rotation.
            int realCustomWidth = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels;
            // For example, a short side of 1080, spacing 20 with edges and 3 columns give (1080 -
            // 40) / 3 - 10 = 336. A span count of 0 throws ArithmeticException here, which is
            // caught, so the method returns 0.
            itemSize = (realCustomWidth - (includeEdge ? spacing * 2 : 0)) / spanCount - 10;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemSize;
    }

    /**
     * 计算屏幕短边减去一行Item总宽度后的剩余空间。
     * <p>
     * 当Item的宽高无效，或包含边缘间隔时剩余空间不足以放下列间隔，
     * 就将Item的宽高重设为 {@link #computeItemSize()} 的值后重新计算。
     *
     * @param view 传入的 View 对象
     * @return 计算出来的剩余空间
     */
    public final int computeExtraSpace(View view) {
        int widthValue = view.getLayoutParams().width;
        int heightByValue = view.getLayoutParams().height;
        int cutSpace;

        int realCustomWidth = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels;
        cutSpace = realCustomWidth - widthValue * spanCount;

        // Negative sizes such as MATCH_PARENT or WRAP_CONTENT cannot be used for the calculation.
        // With edges, the free room must also exceed the column gaps, (spanCount - 1) * spacing.
        if (heightByValue >= 0 && widthValue >= 0) {
            if (!includeEdge) {
                return cutSpace;
            }
            if (cutSpace > (spanCount - 1) * spacing) {
                return cutSpace;
            }
        }

        // Overwrites the view's own layout params with a square size, so the item is laid out at
        // that size. With the 336 example, the free room becomes 1080 - 3 * 336 = 72.
        view.getLayoutParams().width = computeItemSize();
        view.getLayoutParams().height = computeItemSize();
        cutSpace = realCustomWidth - view.getLayoutParams().width * spanCount;
        return cutSpace;
    }

    /**
     * 判断是否为首列
     *
     * @param parent     RecyclerView 对象
     * @param pos        Item 项位置
     * @param spanCount  列数
     * @param totalCount Item 项总个数
     * @return 如果是首列，则返回 true；否则，返回 false
     */
    public final boolean isFirstColumn(RecyclerView parent, int pos, int spanCount, int totalCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            // Staggered grids count only in vertical orientation; a horizontal one is never
            // reported as a first column.
            int index = pos % spanCount;
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (index == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否为末列
     *
     * @param parent     RecyclerView 对象
     * @param pos        Item 项位置
     * @param spanCount  列数
     * @param totalCount Item 项总个数
     * @return 如果是末列，则返回 true；否则，返回 false
     */
    public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int totalCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {

                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否为首行
     *
     * @param parent     RecyclerView 对象
     * @param pos        Item 项位置
     * @param spanCount  列数
     * @param totalCount Item 项总个数
     * @return 如果是首行，则返回 true；否则，返回 false
     */
    public final boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int totalCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The row number is 1-based, so this is true exactly for positions below spanCount; a
            // staggered layout always yields false.
            int currentFirstIndex = pos / spanCount + 1;

            return currentFirstIndex == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

        }
        return false;
    }

    /**
     * 判断是否为末行
     *
     * @param parent     RecyclerView 对象
     * @param pos        Item 项位置
     * @param spanCount  列数
     * @param totalCount Item 项总个数
     * @return 如果是末行，则返回 true；否则，返回 false
     */
    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount, int totalCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // For example, 7 items in 3 columns leave remainder 1 and so 3 rows, and only position
            // 6 is in the last row. With 6 items there are 2 rows and positions 3 to 5 match.
            // Staggered layouts always yield false.
            int lastRowCount = totalCount % spanCount;
            int lastRowOfCount = totalCount / spanCount;
            int lastRowNum;
            if (lastRowCount != 0) {
                lastRowNum = lastRowOfCount + 1;
            } else {
                lastRowNum = lastRowOfCount;
            }

            int currentLastRow = pos / spanCount + 1;
            return lastRowNum == currentLastRow;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

        }
        return false;
    }

    /**
     * 获取 RecyclerView 的列数
     *
     * @param parent RecyclerView 对象
     * @return 网格或瀑布流布局的列数，其他布局返回 -1
     */
    public final int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
