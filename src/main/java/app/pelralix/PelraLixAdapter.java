/*
 * Binds work cards into a grid. Position 0 is always a fixed new-work tile, and every other
 * position shows an item's title, formatted creation time, cover and status. When a cover's
 * orientation is unknown, a Glide load into CoverImageTarget measures the image and stores 1 or 2
 * in the item's locationHeight, so later binds of that item pick the scale type directly. The
 * picture itself is always loaded by ImageLoader. workResultStatus then decides the badge and the
 * failure overlay.
 */
package app.pelralix;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import glide.progress.GlideProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import utils.DateUtils;

import image.ImageLoader;

final public class PelraLixAdapter  extends  BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder>  implements LoadMoreModule {

    public int imageWidth;
    public int imageHeight;

    public PelraLixAdapter() {
        super(R.layout.item_digital_human_list);
        // Takes ScreenUtils.getAppScreenWidth(), subtracts 10 dp and two times 20 dp, then halves the rest. With 1080, 30
        // and 60 px this is (1080 - 30 - 120) / 2 = 465. 465 / 0.745 then truncates to an
        // imageHeight of 624.
        imageWidth = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(10f) - 2 * DensityUtil.dp2px(20f)) / 2f);
        // Dividing by 0.745 makes every card taller than it is wide.
        imageHeight = (int) (imageWidth / 0.745f);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ArtisticDetailBean item) {
        //设置大小
        ViewGroup.LayoutParams layoutParams = ((CardView) holder.getView(R.id.layout_digital_cardview)).getLayoutParams();
        // The card height is reset on every bind, so recycled holders always get the same tile
        // size.
        layoutParams.height = imageHeight;
        View imageView = holder.getView(R.id.imageView);
        // The check uses the layout position, not the item's data. The first row therefore shows
        // the fixed tile whatever item sits there.
        if (holder.getLayoutPosition() == 0) {
            //第一张图片
            holder.setGone(R.id.iv_digital_more, true);

            holder.setGone(R.id.tv_digital_status, true);
            holder.setGone(R.id.tv_digital_time, true);
            holder.setGone(R.id.tv_digital_name, true);
            holder.setGone(R.id.layout_shadow, true);
            holder.setGone(R.id.layout_digital_fail, true);
            ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.mipmap.icon_digital_human_new);
        } else {
            // Overlays hidden by the position-0 branch are shown again here because holders are
            // recycled between positions.
            holder.setGone(R.id.iv_digital_more, false);
            holder.setGone(R.id.tv_digital_time, false);
            holder.setGone(R.id.tv_digital_name, false);
            holder.setGone(R.id.layout_shadow, false);
            holder.setText(R.id.tv_digital_name, item.getWorkTitle()).setText(R.id.tv_digital_time, DateUtils.getStringByFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

            String imageUrl = item.getWorkCoverImage();
            // A null or empty URL clears the image with resource 0 and starts no load.
            if (TextUtils.isEmpty(imageUrl)) {
                ((ImageView) imageView).setImageResource(0);
            } else {
                // 如果值已经存在，直接设置缩放
                if (item.getLocationHeight() != null && item.getLocationHeight() == 1) {
                    //竖屏图片
                    ((ImageView) holder.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (item.getLocationHeight() != null && item.getLocationHeight() == 2) {
                    //横屏图片
                    ((ImageView) holder.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    // Reached only when locationHeight is null or is neither 1 nor 2.
                    // CoverImageTarget then sets the scale type and records the orientation once
                    // the image arrives.
                    GlideProvider.with(getContext()).load(item.getWorkCoverImage()).into(new CoverImageTarget((ImageView) imageView, item));
                }
                // 加载图片
                ImageLoader.loadImage(holder.getView(R.id.imageView), getContext(), item.getWorkCoverImage());
            }

            //作品状态
            Integer status = item.getWorkResultStatus();
            // A null status, or any value not matched below, leaves the badge and the failure
            // overlay hidden.
            holder.setGone(R.id.tv_digital_status, true);
            holder.setGone(R.id.layout_digital_fail, true);
            if (status != null) {
                // 200 and 300 both count as finished, so the badge and the failure overlay are
                // hidden.
                if(status == 200 || status == 300){
                    //生成成功状态
                    holder.setGone(R.id.tv_digital_status, true);
                    holder.setGone(R.id.layout_digital_fail, true);
                }else if(status == 100 || status == 101){
                    //训练中
                    holder.setGone(R.id.tv_digital_status, false);
                    // The training badge uses colorPrimary with white text. The overlay shows the
                    // training tip with its failure icon hidden.
                    holder.setBackgroundColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.colorPrimary));
                    holder.setTextColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_white));
                    holder.setText(R.id.tv_digital_status, getContext().getString(R.string.text_training_progress));
                    holder.setGone(R.id.layout_digital_fail, false);
                    holder.setGone(R.id.iv_digital_fail, true);
                    holder.setText(R.id.tv_digital_fail, getContext().getString(R.string.text_training_tip));
                }else if(status == 199){
                    //已审核拒绝
                    holder.setGone(R.id.tv_digital_status, false);
                    // Rejected work shows a color_d93636 badge, plus the overlay with its failure
                    // icon and the video-norm text.
                    holder.setBackgroundColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_d93636));
                    holder.setTextColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_white));
                    holder.setText(R.id.tv_digital_status, getContext().getString(R.string.text_view_rejected));
                    holder.setGone(R.id.layout_digital_fail, false);
                    holder.setGone(R.id.iv_digital_fail, false);
                    holder.setText(R.id.tv_digital_fail, getContext().getString(R.string.text_video_norm));
                }else if(status == 196){
                    //模型失效
                    holder.setGone(R.id.tv_digital_status, true);
                    // For 196 the visible part is the overlay with its icon and the became-invalid
                    // text. The badge is styled but stays hidden.
                    holder.setBackgroundColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_fcb93d));
                    holder.setTextColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_572b2b));
                    holder.setText(R.id.tv_digital_status, getContext().getString(R.string.text_video_create_pay));
                    holder.setGone(R.id.layout_digital_fail, false);
                    holder.setGone(R.id.iv_digital_fail, false);
                    holder.setText(R.id.tv_digital_fail, getContext().getString(R.string.text_became_invalid));
                }else if(status == 80){
                    //待支付
                    holder.setGone(R.id.tv_digital_status, false);
                    // Awaiting payment shows a color_fcb93d badge with color_572b2b text and the
                    // pay string, with no failure overlay.
                    holder.setBackgroundColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_fcb93d));
                    holder.setTextColor(R.id.tv_digital_status, ColorUtils.getColor(R.color.color_572b2b));
                    holder.setText(R.id.tv_digital_status, getContext().getString(R.string.text_video_create_pay));
                    holder.setGone(R.id.layout_digital_fail, true);
                }
            }
        }
    }
}
