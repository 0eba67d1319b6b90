/*
 * Linear spacing strategy that takes all offset and drawing behaviour from LinearSpacingDecoration
 * and decorates every child, as shouldDecorate always returns true.
 */
package decoration;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性空间装饰的具体实现，继承自线性空间装饰
 * 用于在线性布局中添加空间分隔器
 */
public final class LinearStrategy extends LinearSpacingDecoration {
    /**
     * 构造函数，用于创建线性空间装饰的实例
     *
     * @param builder 主要提供一些自定义Item样式的相关参数
     * @param layoutManager Item项的排列方式
     */
    public LinearStrategy(
            SpaceItemDecoration.SpaceItemDecorationBuilder builder,
            LinearLayoutManager layoutManager
    ) {
        // Built by DecorationStrategy.Factory for any LinearLayoutManager that is not a
        // GridLayoutManager.
        super(builder, layoutManager);
    }

    /**
     * 判断是否应该绘制分隔线
     *
     * @param view 视图对象
     * @param parent 父视图组
     * @return 如果应该绘制分隔线则返回true，否则返回false
     */
    @Override
    public boolean shouldDecorate(View view, RecyclerView parent) {
        // 所有子项都需要装饰
        return true;
    }
}
