/*
 * Spacing for a list or grid RecyclerView, set up through SpaceItemDecorationBuilder. The builder
 * holds four spacings: sideSpacing is the outer edge across the scroll axis, gridSpacing the gap
 * between columns, headSpacing the outer edge along the scroll axis (before the first and after
 * the last row) and tailSpacing the gap between rows or items. DecorationStrategy.FACTORY picks
 * the grid or the linear rule from the layout manager, and this class hands each child's offsets
 * and the drawing pass to that strategy.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int MODE_SPACE = 0;

    public static final int MODE_DIVIDER = 2;

    @NotNull
    public final SpaceItemDecorationBuilder builder;

    @NotNull
    public final DecorationStrategy strategy;

    public SpaceItemDecoration(@NotNull SpaceItemDecorationBuilder builder) {
        this.builder = builder;
        this.strategy = DecorationStrategy.FACTORY.create(builder, builder.layoutManager);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child being removed has no adapter position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION || !strategy.shouldDecorate(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        strategy.setOffsets(outRect, position, state.getItemCount());
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        strategy.drawOver(c, builder, parent, state);
    }

    /**
     * Collects the spacings in pixels (all 0 until set) and builds the decoration for the layout
     * manager it was made with.
     */
    public static class SpaceItemDecorationBuilder {

        @NotNull
        public final LinearLayoutManager layoutManager;

        @NotNull
        public final Context context;

        public int sideSpacing;

        public int gridSpacing;

        public int headSpacing;

        public int tailSpacing;

        /**
         * MODE_SPACE leaves the gaps empty; MODE_DIVIDER makes the gap between two list items size
         * pixels and paints it in color.
         */
        public int mode = MODE_SPACE;

        public int size;

        public int color;

        public SpaceItemDecorationBuilder(@NotNull LinearLayoutManager layoutManager, @NotNull Context context) {
            this.layoutManager = layoutManager;
            this.context = context;
        }

        public SpaceItemDecorationBuilder sideSpacing(int sideSpacing) {
            this.sideSpacing = sideSpacing;
            return this;
        }

        public SpaceItemDecorationBuilder gridSpacing(int gridSpacing) {
            this.gridSpacing = gridSpacing;
            return this;
        }

        public SpaceItemDecorationBuilder headSpacing(int headSpacing) {
            this.headSpacing = headSpacing;
            return this;
        }

        public SpaceItemDecorationBuilder tailSpacing(int tailSpacing) {
            this.tailSpacing = tailSpacing;
            return this;
        }

        public SpaceItemDecorationBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public SpaceItemDecorationBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        public SpaceItemDecorationBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }
    }
}
