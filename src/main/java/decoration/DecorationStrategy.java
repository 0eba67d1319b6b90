/*
 * Contract for layout-specific spacing strategies configured through SpaceItemDecoration's
 * builder. setOffsets fills one item's offsets from its position and the item count, drawOver
 * paints on top of the list, and shouldDecorate picks which children get either. The nested
 * Factory chooses the implementation from the layout manager, and FACTORY gives access to its
 * single instance.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 本地装饰策略
 *
 */
public interface DecorationStrategy {

    @NotNull
    Factory FACTORY = Factory.INSTANCE;

    /**
     * 设置偏移量
     */
    void setOffsets(@NotNull Rect outRect, int position, int itemCount);

    /**
     * 绘制遮盖
     */
    void drawOver(
            @NotNull Canvas c, @NotNull SpaceItemDecoration.SpaceItemDecorationBuilder builder,
            @NotNull RecyclerView parent, @NotNull RecyclerView.State state
    );

    /**
     * 判断是否应该装饰视图
     */
    boolean shouldDecorate(@NotNull View view, @NotNull RecyclerView parent);

    /**
     * 获取装饰策略工厂
     */
    final class Factory {
        /**
         * Stateless, so one shared instance serves every caller.
         */
        public static final Factory INSTANCE = new Factory();

        /**
         * 工厂方法，为给定的布局管理器创建合适的装饰策略
         *
         * @param builder        装饰配置构建器
         * @param layoutManager  LayoutManager，包含布局管理器的核心功能
         * @return               DecorationStrategy，根据LayoutManager类型选择合适的装饰策略
         */
        @NotNull
        public DecorationStrategy create(
                @NotNull SpaceItemDecoration.SpaceItemDecorationBuilder builder,
                @NotNull LinearLayoutManager layoutManager
        ) {
            // GridLayoutManager extends LinearLayoutManager, so this check is the only thing that
            // tells a grid apart. Any other LinearLayoutManager, including a plain vertical or
            // horizontal list, gets the linear strategy.
            return (layoutManager instanceof GridLayoutManager)
                    ? createGridStrategy(builder, layoutManager)
                    : createLinearStrategy(builder, layoutManager);
        }

        /**
         * 创建网格布局策略
         * @param builder 装饰配置构建器
         * @param layoutManager 布局结果最终将用于排列Item位置的容器
         * @return 创建的DecorationStrategy实例
         */
        public final DecorationStrategy createGridStrategy(
                SpaceItemDecoration.SpaceItemDecorationBuilder builder,
                LinearLayoutManager layoutManager
        ) {
            // A new strategy is built on every call; nothing is cached between decorations.
            return new GridStrategy(builder, layoutManager);
        }

        /**
         * 创建线性布局策略
         *
         * @param builder 装饰配置构建器
         * @param layoutManager 布局结果最终将用于排列Item位置的容器
         * @return 创建的DecorationStrategy实例
         */
        public final DecorationStrategy createLinearStrategy(
                SpaceItemDecoration.SpaceItemDecorationBuilder builder,
                LinearLayoutManager layoutManager
        ) {
            return new LinearStrategy(builder, layoutManager);
        }
    }
}
