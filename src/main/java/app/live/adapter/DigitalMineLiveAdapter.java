package app.live.adapter;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.bean.LiveResourceBean;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class DigitalMineLiveAdapter extends BaseQuickAdapter<LiveResourceBean, BaseViewHolder> implements LoadMoreModule {

    public int coverWidth;

    public int coverHeight;

    /**
     * With ScreenUtils.getAppScreenWidth() at 1080 and density 3, the width is (1080 - 30 - 120) / 2 = 465 px. The height
     * is 465 / 0.745, truncated to 624 px, so the card is taller than it is wide.
     */
    public DigitalMineLiveAdapter() {
        super(R.layout.item_digital_mine_live);
        int width = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(10.0f) - DensityUtil.dp2px(20.0f) * 2) / 2.0f);
        this.coverWidth = width;
        this.coverHeight = (int) (width / 0.745f);
    }

    @Override
    public void convert(BaseViewHolder holder, LiveResourceBean item) {
        ((CardView) holder.getView(R.id.layout_digital_cardview)).getLayoutParams().height = this.coverHeight;
        // The first position is the fixed entry with its own icon
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.iv_digital_more, true);
            holder.setGone(R.id.tv_digital_name, true);
            holder.setGone(R.id.layout_shadow, true);
            holder.setGone(R.id.imageView_background, true);
            ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.mipmap.icon_digital_mine_live);
            return;
        }
        // These views are shown again on every other row. Recycled holders may still have them
        // hidden from position 0.
        holder.setGone(R.id.iv_digital_more, false);
        holder.setGone(R.id.tv_digital_name, false);
        holder.setGone(R.id.layout_shadow, false);
        holder.setGone(R.id.imageView_background, false);
        holder.setText(R.id.tv_digital_name, item.getItemName());
        DrawStyleBean avatarDrawStyleBean = item.getAvatarDrawStyleBean();
        CharSequence avatarImage = avatarDrawStyleBean != null ? avatarDrawStyleBean.getStyleImage() : null;
        // When the avatar style or its image is null or empty, the image is cleared instead of loaded.
        if (avatarImage != null && avatarImage.length() != 0) {
            ImageLoader.loadImage(holder.getView(R.id.imageView), getContext(), avatarDrawStyleBean.getStyleImage());
        } else {
            holder.setImageDrawable(R.id.imageView, null);
        }
        DrawStyleBean backgroundDrawStyleBean = item.getBackgroundDrawStyleBean();
        CharSequence backgroundImage = backgroundDrawStyleBean != null ? backgroundDrawStyleBean.getStyleImage() : null;
        // Without a background image, the background is cleared and the method returns.
        if (backgroundImage == null || backgroundImage.length() == 0) {
            holder.setImageDrawable(R.id.imageView_background, null);
            return;
        }
        ImageLoader.loadImage(holder.getView(R.id.imageView_background), getContext(), backgroundDrawStyleBean.getStyleImage());
    }
}
