/*
 * RecyclerView decoration that reserves space between items and paints bars into that space.
 * getItemOffsets and onDraw both branch on the layout manager: grids share a column split and a
 * not-last-row test, while linear lists add one divider after each item. The public fields are set
 * through chainable setters. The per-position getters return those same fields, so subclasses can
 * override them to vary sizes, insets or colour, or to skip positions. One Rect and one Paint are
 * reused for every bar.
 */
package app.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.ColorInt;

import l7.f_2;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bars drawn under items are shortened by leftInset from the item's left edge and by
     * rightInset from its right edge.
     */
    public int leftInset = 0;

    public int rightInset = 0;

    /**
     * Bars drawn beside items are shortened by topInset from the item's top and by bottomInset
     * from its bottom.
     */
    public int topInset = 0;

    public int bottomInset = 0;

    /**
     * Size of gaps along the vertical axis, which holds the horizontal bars; starts at 1 px.
     */
    public int horizontalDivider = 1;

    /**
     * Size of gaps along the horizontal axis, which holds the vertical bars; starts at 1 px.
     */
    public int verticalDivider = 1;

    /**
     * In linear lists its colour is set again for each bar from getDividerColor, which returns the
     * paint's own colour unless overridden.
     */
    public Paint dividerPaint;

    /**
     * Scratch rectangle reused for each bar, so drawing allocates nothing per item.
     */
    public Rect bounds = new Rect();

    /**
     * Read only by the linear-list paths; adds a divider before position 0.
     */
    public boolean includeStart = false;

    /**
     * Read only by the linear-list paths; keeps the divider after the last item, which is
     * otherwise left out.
     */
    public boolean includeEnd = false;

    /**
     * Read only by getItemOffsets for grids, where it moves the outer row gap and changes the
     * column split; onDraw never reads it.
     */
    public boolean reverseLayout = false;

    public SpacingItemDecoration(@ColorInt int defaultColor) {
        dividerPaint = new Paint();
        dividerPaint.setColor(defaultColor);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setDither(true);
    }

    public SpacingItemDecoration() {
        // A transparent paint reserves the spacing without drawing visible bars.
        this(Color.TRANSPARENT);
    }

    public SpacingItemDecoration setDividerSize(int dividerSize) {
        this.verticalDivider = dividerSize;
        this.horizontalDivider = dividerSize;
        return this;
    }

    public SpacingItemDecoration setHorizontalDivider(int horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
        return this;
    }

    public SpacingItemDecoration setVerticalDivider(int verticalDivider) {
        this.verticalDivider = verticalDivider;
        return this;
    }

    public SpacingItemDecoration setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
        return this;
    }

    public SpacingItemDecoration setLeftInset(int leftInset) {
        this.leftInset = leftInset;
        return this;
    }

    public SpacingItemDecoration setRightInset(int rightInset) {
        this.rightInset = rightInset;
        return this;
    }

    public SpacingItemDecoration setTopInset(int topInset) {
        this.topInset = topInset;
        return this;
    }

    public SpacingItemDecoration setVerticalInset(int verticalInset) {
        this.bottomInset = verticalInset;
        this.topInset = verticalInset;
        return this;
    }

    public SpacingItemDecoration setHorizontalInset(int horizontalInset) {
        this.rightInset = horizontalInset;
        this.leftInset = horizontalInset;
        return this;
    }

    public SpacingItemDecoration setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        return this;
    }

    public SpacingItemDecoration setIncludeEnd(boolean includeEnd) {
        this.includeEnd = includeEnd;
        return this;
    }

    public SpacingItemDecoration setIncludeStart(boolean includeStart) {
        this.includeStart = includeStart;
        return this;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids are caught by the second test; any
     * other manager is treated as vertical.
     */
    public final boolean isVerticalLayout(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
        } else {
            return true;
        }
    }

    /**
     * Subclass hook: returning false skips both the offset and the drawing for that position in
     * linear lists, while grids ignore it.
     */
    public boolean shouldDrawPosition(int position) {
        return true;
    }

    /**
     * isStart is true only when asking for the extra divider before position 0.
     */
    public int getHorizontalDivider(int position, boolean isStart) {
        return horizontalDivider;
    }

    public int getVerticalDivider(int position, boolean isStart) {
        return verticalDivider;
    }

    public int getDividerColor(int position, boolean isStart) { return dividerPaint.getColor(); }

    public int getLeftInset(int position, boolean isStart) {
        return leftInset;
    }

    public int getRightInset(int position, boolean isStart) {
        return rightInset;
    }

    public int getTopInset(int position) {
        return topInset;
    }

    public int getBottomInset(int position) {
        return bottomInset;
    }

    /**
     * Subtracts the header and footer layout counts reported by the adapter when it is an f_2;
     * otherwise returns the plain item count.
     */
    public final int getRealItemCount(RecyclerView.Adapter adapter) {
        int count = adapter.getItemCount();
        if (adapter instanceof f_2) {
            count = count - (((f_2) adapter).getHeaderLayoutCount() + ((f_2) adapter).getFooterLayoutCount());
        }
        return count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        final int dividerSize;

        // In a vertical grid this is the gap between columns, taken from the vertical-bar size.
        dividerSize = getVerticalDivider(position, false);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            // Counts every item known to the layout manager, including header and footer rows.
            int realItemCount = layoutManager.getItemCount();
            int dividerHeight = getHorizontalDivider(position, false);

            // True for every row except the last one, or always when the layout is reversed
            boolean beforeLastRow = reverseLayout || position < spanCount * ((realItemCount + spanCount - 1) / spanCount - 1);
            if (isVerticalLayout(parent)) {
                // When the layout is reversed, the first row sits at the far end, so it gets an
                // outer gap on its top.
                if (reverseLayout && position < spanCount) {
                    outRect.top = dividerHeight;
                }
                if (beforeLastRow) {
                    outRect.bottom = dividerHeight;
                }
                int column = position % spanCount;
                if (reverseLayout) {
                    // Reversed split: with dividerSize 12 and 3 columns, column 0 gets 12 left and
                    // 4 right, and column 2 gets 4 left and 12 right.
                    outRect.left = dividerSize * (spanCount - column) / spanCount;
                    outRect.right = dividerSize * (column + 1) / spanCount;
                } else {
                    // Each column keeps (spanCount - 1) / spanCount of the gap, so items stay the
                    // same width. With dividerSize 12 and 3 columns, column 0 gets 0 and 8, column
                    // 1 gets 4 and 4, and column 2 gets 8 and 0.
                    outRect.left = dividerSize * column / spanCount;
                    outRect.right = dividerSize * (spanCount - column - 1) / spanCount;
                }
            } else {
                // In a horizontal grid spanCount counts rows, so the same split applies to top and
                // bottom, and the row-end gap goes on the right.
                int column = position % spanCount;
                if (reverseLayout) {
                    outRect.top = dividerHeight * (spanCount - column) / spanCount;
                    outRect.bottom = dividerHeight * (column + 1) / spanCount;
                } else {
                    outRect.top = dividerHeight * column / spanCount;
                    outRect.bottom = dividerHeight * (spanCount - column - 1) / spanCount;
                }

                if (reverseLayout && position < spanCount) {
                    outRect.left = dividerSize;
                }
                if (beforeLastRow) {
                    outRect.right = dividerSize;
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (!shouldDrawPosition(position)) {
                return;
            }
            // Without includeEnd the last adapter position gets no offset: with 5 items, position
            // 4 is skipped, while includeEnd gives every position one.
            if (position >= parent.getAdapter().getItemCount() - (includeEnd ? 0 : 1)) {
                return;
            }

            if (isVerticalLayout(parent)) {
                // Only position 0 with includeStart gets a leading gap, sized by the getter called
                // with isStart true.
                int topOffset = (position == 0 && includeStart)?getHorizontalDivider(position, true):0;
                outRect.set(0, topOffset, 0, getHorizontalDivider(position, false));
            } else {
                int leftOffset = (position == 0 && includeStart)?getVerticalDivider(position, true):0;
                outRect.set(leftOffset, 0, getVerticalDivider(position, false), 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }

        // Leaves out the footers reported by an f_2 adapter but still counts headers.
        int count = parent.getAdapter().getItemCount();
        if (parent.getAdapter() instanceof f_2) {
            count = count - ((f_2) parent.getAdapter()).getFooterLayoutCount();
        }

        // Clipping to the padded area keeps bars from painting over the RecyclerView's padding.
        canvas.save();
        canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(),
                parent.getHeight() - parent.getPaddingBottom());

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            int realItemCount = layoutManager.getItemCount();
            // The loop walks child indexes up to the adapter count; getChildAt returns null beyond
            // the attached children, and those indexes are skipped.
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (child == null) continue;

                int position = parent.getChildAdapterPosition(child);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Same last-row test as getItemOffsets but without the reverseLayout override.
                // shouldDrawRight is false only in the last column, for example column 2 of 3.
                boolean shouldDrawBottom = position < spanCount * ((realItemCount + spanCount - 1) / spanCount - 1);
                boolean shouldDrawRight = position % spanCount < spanCount - 1;

                int offset = getVerticalDivider(position, false);
                if ((isVerticalLayout(parent) && shouldDrawBottom) ||
                        (!isVerticalLayout(parent) && shouldDrawRight)) {
                    // The bar along the row is stretched by one column gap when a cross bar is
                    // also drawn, so the two bars meet at the corner.
                    int extra = (isVerticalLayout(parent) ? shouldDrawRight: shouldDrawBottom)?offset:0;
                    int left = child.getLeft() + getLeftInset(position, false);
                    int right = child.getRight() + extra - getRightInset(position, false);
                    // Starts below the child's bottom margin, inside the space reserved by
                    // getItemOffsets.
                    int top = child.getBottom() + layoutParams.bottomMargin;
                    int bottom = top + getHorizontalDivider(position, false);
                    bounds.set(left, top, right, bottom);
                    canvas.drawRect(bounds, dividerPaint);
                }

                if ((isVerticalLayout(parent) && shouldDrawRight) ||
                        (!isVerticalLayout(parent) && shouldDrawBottom)) {
                    // The cross bar starts past the child's right margin and is as wide as the
                    // column gap.
                    int left = child.getRight() + layoutParams.rightMargin;
                    int right = left + offset;
                    int top = child.getTop() + getTopInset(position);
                    int bottom = child.getBottom() - getBottomInset(position);
                    bounds.set(left, top, right, bottom);
                    canvas.drawRect(bounds, dividerPaint);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

            boolean isVerticalLayout = isVerticalLayout(parent);
            // Without includeEnd the loop stops one child index early.
            for (int i = 0; i < count - (includeEnd ? 0 : 1); i++) {
                View child = parent.getChildAt(i);
                if (child == null) continue;

                int position = parent.getChildAdapterPosition(child);
                if (!shouldDrawPosition(position)) {
                    continue;
                }
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

                int left, top, right, bottom;
                if (isVerticalLayout) {
                    left = child.getLeft() + getLeftInset(position, false);
                    top = child.getBottom() + layoutParams.bottomMargin;
                    right = child.getRight() - getRightInset(position, false);
                    bottom = top + getHorizontalDivider(position, false);
                } else {
                    left = child.getRight() + layoutParams.rightMargin;
                    right = left + getVerticalDivider(position, false);
                    top = child.getTop() + getTopInset(position);
                    bottom = child.getBottom() - getBottomInset(position);
                }
                bounds.set(left, top, right, bottom);
                // The colour is set for each bar because getDividerColor may differ by position;
                // the paint keeps the last colour set.
                dividerPaint.setColor(getDividerColor(position, false));
                canvas.drawRect(bounds, dividerPaint);

                // Extra divider before the first item
                if (position == 0 && includeStart) {
                    if (isVerticalLayout) {
                        // The leading bar sits just above the first child, inside the top offset
                        // reserved by getItemOffsets.
                        left = child.getLeft() + getLeftInset(position, true);
                        right = child.getRight() - getRightInset(position, true);
                        top = child.getTop() - getHorizontalDivider(position, true);
                        bottom = getHorizontalDivider(position, true) + top;
                    } else {
                        // Horizontal lists keep the top and bottom computed for the trailing bar
                        // above.
                        left = child.getLeft() - getVerticalDivider(position, true);
                        right = getVerticalDivider(position, true) + left;

                    }
                    bounds.set(left, top, right, bottom);
                    dividerPaint.setColor(getDividerColor(position, true));
                    canvas.drawRect(bounds, dividerPaint);
                }
            }
        }
        canvas.restore();
    }
}
