/*
 * Fills the main-page creation grid, where layout position 0 is a fixed creation tile. Each other
 * row shows the item's createTime, a cover loaded by Glide into CreationCoverTarget, and
 * status-driven name text with a progress or failure marker. The target stores the measured
 * orientation in the item. Later binds of the same item then set CENTER_CROP or FIT_CENTER before
 * Glide delivers the image.
 */
package app.creation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import glide.progress.GlideProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

final public class MainCreationAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    public int imageHeight;

    public MainCreationAdapter() {
        super(R.layout.item_main_creation);
        // Takes ScreenUtils.getAppScreenWidth(), subtracts 12 dp and 2 × 20 dp, then halves the rest. With 1080, 36 and
        // 60 px the width is 462, and 462 / 0.74 truncates to 624.
        int imageWidth = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(12f) - 2 * DensityUtil.dp2px(20f)) / 2f);
        imageHeight = (int) (imageWidth / 0.74f);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ArtisticDetailBean item) {
        //设置大小
        ViewGroup.LayoutParams layoutParams = ((CardView) holder.getView(R.id.layout_main)).getLayoutParams();
        // Reapplied on each bind because the holder may come from another position.
        layoutParams.height = imageHeight;

        ImageView imageView = holder.getView(R.id.iv_creation_detail);
        // Chosen by layout position alone; the bound item is ignored for the first tile.
        if (holder.getLayoutPosition() == 0) {
            //第一张图片
            holder.setGone(R.id.btn_more, true);
            holder.setGone(R.id.tv_creation_time, true);
            holder.setGone(R.id.tv_creation_name, true);
            holder.setGone(R.id.layout_shadow, true);
            holder.setGone(R.id.layout_creation_status, true);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_digital_video_creation);
        } else {
            holder.setGone(R.id.btn_more, false);
            holder.setGone(R.id.tv_creation_time, false);
            holder.setGone(R.id.tv_creation_name, false);
            holder.setGone(R.id.layout_shadow, false);
            // Made visible again here after the position-0 branch hid it on a recycled holder.
            // Below it is hidden again unless the work is running or failed.
            holder.setGone(R.id.layout_creation_status, false);
            holder.setText(R.id.tv_creation_time, item.getCreateTime());

            String imageUrl = item.getWorkCoverImage();
            // An empty or null URL hides the cover view instead of clearing it. The VISIBLE call
            // in the else branch undoes that for later items.
            if (TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // 如果值已经存在，直接设置缩放
                if (item.getLocationHeight() != null && item.getLocationHeight() == 1) {
                    //竖屏图片
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (item.getLocationHeight() != null && item.getLocationHeight() == 2) {
                    //横屏图片
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // 加载图片
                GlideProvider.with(getContext()).load(item.getWorkCoverImage()).into(new CreationCoverTarget(imageView, item));
            }

            //状态
            Integer status = item.getWorkResultStatus();
            // When status is null or matches no branch, the name text is empty and the markers
            // stay hidden.
            holder.setText(R.id.tv_creation_name, "");
            holder.setGone(R.id.layout_creation_status, true);
            if (status != null) {
                if(status == 200 || status == 300){
                    //已完成
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_success));
                    holder.setGone(R.id.layout_creation_status, true);
                }else if(status == 100 || status == 110 || status == 120 || status == 121 || status == 101){
                    //生成中
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_create_loading) + "...");
                    // 100, 101, 110, 120 and 121 all mean generation is running. The progress icon
                    // shows and the failure icon is hidden.
                    holder.setGone(R.id.layout_creation_status, false);
                    holder.setGone(R.id.iv_creation_fail, true);
                    holder.setGone(R.id.iv_creation_ing, false);
                }else if(status == 197 || status == 199){
                    //生成失败
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_fail));
                    ImageView ivCover = holder.getView(R.id.iv_creation_detail);
                    // For 197 and 199 the cover load is cancelled and the cover cleared with
                    // resource 0, and the failure icon replaces the progress icon.
                    GlideProvider.with(getContext()).clear(ivCover);
                    ivCover.setImageResource(0);
                    holder.setGone(R.id.layout_creation_status, false);
                    holder.setGone(R.id.iv_creation_fail, false);
                    holder.setGone(R.id.iv_creation_ing, true);
                }
            }
        }
    }
}
