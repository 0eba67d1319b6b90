/*
 * Renders a horizontal-style grid of drawing styles where one style id is the current choice and
 * id 0 is a special "more" entry. Selection is tracked by id, not position, so it survives
 * reordering of the data. Setting the id redraws all rows, and getSelectedStyle resolves the id
 * back to a bean by scanning the data.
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
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * desc: 创作风格
 */
public final class ArtCreateStyleAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> implements LoadMoreModule {
    // 0 means no style is chosen; it also matches the id used by the "more" entry, which convert
    // treats separately.
    public long selectedStyleId;

    public ArtCreateStyleAdapter() {
        super(R.layout.item_art_create_style);
    }

    // Scans the whole list and keeps the last bean whose id matches, so duplicates resolve to the
    // later one. With no match it returns a newly constructed empty bean, not null.
    @Nullable
    public final DrawStyleBean getSelectedStyle() {
        DrawStyleBean selected = new DrawStyleBean();
        for (DrawStyleBean bean : this.getData()) {
            if (bean.getDrawStyleId() == this.selectedStyleId) {
                selected = bean;
            }
        }

        return selected;
    }

    // Rebinds every row so the previous choice loses its highlight and the new one gains it in a
    // single pass.
    public final void setSelectedStyleId(long value) {
        this.selectedStyleId = value;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // An id of 0 marks the "more" entry: it gets fixed text, dimmed colour and a stock
        // thumbnail instead of the style's own data.
        if (item.getDrawStyleId() == 0L) {
            holder.setText(R.id.tv_name, this.getContext().getString(R.string.text_btn_more));
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_white_80));
            AppCompatImageView imgStyle = (CornerImageView)holder.getView(R.id.iv_image);
            // Images are only set when assertValidRequest accepts the adapter's context, so
            // binding after the screen has gone skips the image rather than loading it.
            if (ActivityCompatHelper.assertValidRequest(this.getContext())) {
                imgStyle.setImageResource(R.mipmap.icon_style_thumb);
            }
        } else {
            holder.setText(R.id.tv_name, item.getStyleName());
            // The VIP marker is hidden unless isVipExclusive() is exactly 1.
            holder.setGone(R.id.iv_vip_status, item.isVipExclusive() != 1);
            // Three cases: no choice dims every row and hides every marker; a matching id shows
            // the marker in full white; any other id dims and hides. With selectedStyleId 7 only
            // the row whose id is 7 lights up.
            if (this.selectedStyleId == 0L) {
                holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_white_80));
                holder.setGone(R.id.select_view, true);
            } else if (this.selectedStyleId == item.getDrawStyleId()) {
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
