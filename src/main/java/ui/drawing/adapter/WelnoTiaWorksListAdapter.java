/*
 * Lays out artwork cards in a three-column grid where the first position is a drafts summary tile
 * and every later one is a published work. The tile shows the draft count with a draft background
 * image. Work cards show a popularity count and icon. Cards are sized from the same width and
 * height fields on every bind. An edit-mode flag can be toggled, which clears selections and
 * rebinds, but the select icon itself is hidden on every card.
 */
package ui.drawing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import media.picker.DensityUtil;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;
import com.zt.commonlib.ext.BooleanExt;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * desc: AI画图作品列表
 */
public final class WelnoTiaWorksListAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {
    // ScreenUtils.getScreenWidth() minus 18dp, split into three truncated columns; a 1062 px difference gives 354 px
    // per card.
    public final int itemWidth = (int)((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(18.0F)) / 3.0F);
    public final int itemHeight;
    public boolean editMode;

    public WelnoTiaWorksListAdapter() {
        super(R.layout.item_ai_draw_works_list);
        // Dividing by 0.75 makes each card 4:3 tall: 354 px wide becomes 472 px high.
        this.itemHeight = (int)(this.itemWidth / 0.75F);
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    // Flips the mode; on leaving edit mode every item's editSelect is reset to false before all
    // rows are rebound, and the new mode is returned.
    public final boolean toggleEditMode() {
        this.editMode ^= true;
        BooleanExt dialogResult;
        if (this.editMode) {
            dialogResult = Otherwise.INSTANCE;
        } else {
            for (ArtisticDetailBean bean : this.getData()) {
                bean.setEditSelect(false);
            }

            Unit unit = Unit.INSTANCE;
            dialogResult = new WithData(unit);
        }

        this.notifyDataSetChanged();
        return this.editMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final View layoutMain = holder.getView(R.id.layout_main);
        ImageView imageCollect = holder.getView(R.id.iv_collect);
        ImageView imgWorkType = holder.getView(R.id.iv_work_type);
        TextView tvCount = holder.getView(R.id.tv_count);
        // Overwritten each bind so recycled card views never keep another size.
        ViewGroup.LayoutParams layoutParams = layoutMain.getLayoutParams();
        layoutParams.height = this.itemHeight;
        layoutParams.width = this.itemWidth;
        // Layout position 0 is always the drafts tile, so the item placed first in the data must
        // carry the draft number and cover image.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.layout_number, false);
            holder.setGone(R.id.iv_work_type, true);
            holder.setGone(R.id.iv_shadow, false);
            tvCount.setText(this.getContext().getString(R.string.text_title_drafts) + ":" + item.getDraftNumber());
            // An empty or null work image falls back to the fixed draft background; otherwise that
            // background serves as the placeholder while loading.
            if (TextUtils.isEmpty(item.getWorkImage())) {
                imageCollect.setImageResource(R.mipmap.icon_video_list_draft_bg);
            } else {
                ImageLoader.loadImage(imageCollect, this.getContext(), item.getWorkImage(), R.mipmap.icon_video_list_draft_bg);
            }
        } else {
            holder.setGone(R.id.iv_work_type, false);
            holder.setGone(R.id.iv_shadow, true);
            // Only a non-null, non-zero popularity keeps layout_number visible; a null or an exact 0
            // hides it, so such a work shows no counter.
            Integer popularity = item.getPopularity();
            if (popularity != null && popularity.intValue() != 0) {
                holder.setGone(R.id.layout_number, false);
            } else {
                holder.setGone(R.id.layout_number, true);
            }

            imgWorkType.setImageResource(R.mipmap.icon_popularity_photo_list);
            tvCount.setText(String.valueOf(item.getPopularity()));
            ImageLoader.loadImage(imageCollect, this.getContext(), item.getWorkImage(), R.mipmap.icon_draw_img_placeholder);
        }

        // The select icon is hidden on every card whatever editMode holds.
        holder.setGone(R.id.iv_select, true);
    }
}
