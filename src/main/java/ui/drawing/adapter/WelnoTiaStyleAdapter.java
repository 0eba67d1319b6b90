/*
 * Binds DrawStyleBean items into fixed-size cells, labelling each with the style name and drawing
 * one selected cell with a primary border while the others get a gray border. The selection is a
 * single index held by the adapter; setSelectedPosition changes it and rebinds the whole list.
 */
package ui.drawing.adapter;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import org.jetbrains.annotations.NotNull;

import media.picker.DensityUtil;

public final class WelnoTiaStyleAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first cell is highlighted until a caller picks another; a value outside
     * the list highlights nothing.
     */
    public int selectedPosition;
    public int itemWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(52f)) / 2;
    public int itemHeight = DensityUtil.dp2px(40f);

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        holder.setText(R.id.tv_name,
                item.getStyleDesc().replace(getContext().getString(R.string.text_picture_scale) + " ", "") + " " + item.getStyleName());
        holder.setGone(R.id.iv_delete, true);

        LinearLayout layoutMain = holder.getView(R.id.layout_main);
        // Set on every bind so recycled views always get the same cell size.
        layoutMain.getLayoutParams().width = itemWidth;
        layoutMain.getLayoutParams().height = itemHeight;
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.shape_bg_primary_border_r30);
        } else {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.shape_bg_434343_border_r30);
        }
    }

    public WelnoTiaStyleAdapter() {
        super(R.layout.item_ai_draw_create_text_common);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
