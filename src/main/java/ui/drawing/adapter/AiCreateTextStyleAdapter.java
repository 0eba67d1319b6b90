/*
 * Shows drawing styles with the same layout rules as the id-based style grid, except the highlight
 * comes from each bean's own isCheck flag. The adapter holds no selection state, so callers must
 * set those flags on the beans and then refresh the rows for a change to show. An id of 0 again
 * renders as the "more" entry with a stock thumbnail.
 */
package ui.drawing.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.widget.CornerImageView;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class AiCreateTextStyleAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> implements LoadMoreModule {
    public AiCreateTextStyleAdapter() {
        super(R.layout.item_ai_draw_create_text_style);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Id 0 is the "more" entry: fixed string resource, dimmed text and a stock thumbnail
        // rather than item data.
        if (item.getDrawStyleId() == 0L) {
            holder.setText(R.id.tv_name, R.string.text_btn_more);
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_white_80));
            AppCompatImageView imgStyle = (CornerImageView)holder.getView(R.id.iv_image);
            // The thumbnail is only set while assertValidRequest accepts the context, so a late
            // bind leaves the image untouched.
            if (ActivityCompatHelper.assertValidRequest(this.getContext())) {
                imgStyle.setImageResource(R.mipmap.icon_style_thumb);
            }
        } else {
            holder.setText(R.id.tv_name, item.getStyleName());
            // The VIP marker stays hidden unless isVipExclusive() returns exactly 1.
            holder.setGone(R.id.iv_vip_status, item.isVipExclusive() != 1);
            // Any number of beans can have isCheck set at once, and each is highlighted
            // independently, so single choice has to be kept by whoever sets the flags.
            if (item.isCheck()) {
                holder.setGone(R.id.select_view, false);
                holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_white));
            } else {
                holder.setGone(R.id.select_view, true);
                holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_white_80));
            }

            CornerImageView imgStyle = holder.getView(R.id.iv_image);
            if (ActivityCompatHelper.assertValidRequest(this.getContext())) {
                ImageLoader.loadRoundImage(imgStyle, this.getContext(), item.getStyleImage(), this.getContext().getResources().getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10));
            }
        }

    }
}
