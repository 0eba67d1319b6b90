/*
 * Binds DrawStyleBean items into item_art_text_common cells that show only the style name.
 */
package ui.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import org.jetbrains.annotations.NotNull;

public final class ArtTextStyleAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        holder.setText(R.id.tv_name, item.getStyleName());
        // Every cell gets the same background; this adapter keeps no selection state of its own.
        holder.setBackgroundResource(R.id.layout_main, R.drawable.shape_bg_3d3d3d_r40);
    }

    public ArtTextStyleAdapter() {
        super(R.layout.item_art_text_common);
    }
}
