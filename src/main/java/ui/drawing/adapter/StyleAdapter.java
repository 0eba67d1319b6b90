/*
 * Binds DrawStyleBean items into item_art_text_common cells with the delete icon hidden, choosing
 * a bordered background for beans whose isCheck flag is set.
 */
package ui.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import org.jetbrains.annotations.NotNull;

public final class StyleAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        holder.setText(R.id.tv_name, item.getStyleName());
        holder.setGone(R.id.iv_delete, true);
        // Selection lives on each bean, so several cells can be bordered at once, and a changed
        // flag shows only after the rows are rebound.
        boolean cond = item.isCheck();
        if (cond) {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.shape_bg_333333_border_pr_r40);
        } else {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.shape_bg_333333_r40);
        }
    }

    public StyleAdapter() {
        super(R.layout.item_art_text_common);
    }
}
