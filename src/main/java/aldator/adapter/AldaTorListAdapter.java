/*
 * Binds ArtisticDetailBean items into cards whose height is computed once in the constructor and
 * applied on every bind through the shared cardHeight field. Row 0 is always an add-new tile and
 * ignores its item. Every other row shows the work title, the cover image and a status badge
 * chosen from getWorkResultStatus.
 */
package aldator.adapter;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import image.ImageLoader;

/**
 * 页面描述：
 * 声音样本列表-(声音克隆创作)
 */
public final class AldaTorListAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {
    public int cardWidth;
    public int cardHeight;

    public AldaTorListAdapter() {
        super(R.layout.item_sound_clone_list, null);
        // 计算卡片的宽高
        cardWidth = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(10f) - DensityUtil.dp2px(20f) * 2) / 2f);
        cardHeight = (int) (cardWidth / 0.745f);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        CardView mCardView = holder.getView(R.id.layout_digital_cardview);
        // Only the height is forced here; the width is left as the card's layout params already
        // have it.
        mCardView.getLayoutParams().height = cardHeight;
        // Position 0 is decided by layout position, not by the item, so whatever bean sits at
        // index 0 is never displayed.
        int position = holder.getLayoutPosition();
        if (position == 0) {
            holder.setGone(R.id.layout_add_new,false);
            holder.setGone(R.id.layout_detail,true);
        } else {
            holder.setGone(R.id.layout_add_new,true);
            holder.setGone(R.id.layout_detail,false);
            holder.setText(R.id.tv_sound_clone_name, item.getWorkTitle());
            //封面
            ImageLoader.loadImage(holder.getView(R.id.iv_sound_clone_header),
                    getContext(), item.getWorkImage(), R.mipmap.icon_background_circle_placeholder);
            Integer state = item.getWorkResultStatus();
            // Statuses 200 and 300 hide both the failure overlay and the badge. 100 and 101 show a
            // green training badge. 199 and 196 show the overlay with a red delete badge. 80 shows
            // an amber pay badge. A null or any other status hides both the failure overlay and the
            // badge.
            if ((state != null && state == 200) || (state != null && state == 300)) {
                holder.setGone(R.id.layout_sound_clone_fail, true);
                holder.setGone(R.id.tv_sound_clone_status, true);
            } else if ((state != null && state == 100) || (state != null && state == 101)) {
                holder.setGone(R.id.layout_sound_clone_fail,true);
                holder.setGone(R.id.tv_sound_clone_status,false);
                holder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_00a563));
                holder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                holder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_training_voice));
            } else if ((state != null && state == 199) || (state != null && state == 196)) {
                holder.setGone(R.id.layout_sound_clone_fail,false);
                holder.setGone(R.id.tv_sound_clone_status,false);
                holder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_d93636));
                holder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                holder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_btn_delete));
            } else if (state != null && state == 80) {
                holder.setGone(R.id.layout_sound_clone_fail,true);
                holder.setGone(R.id.tv_sound_clone_status,false);
                holder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_fcb93d));
                holder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                holder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_video_create_pay));
            } else {
                holder.setGone(R.id.layout_sound_clone_fail, true);
                holder.setGone(R.id.tv_sound_clone_status, true);
            }
        }
    }
}
