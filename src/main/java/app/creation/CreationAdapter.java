/*
 * Binds creation cards into a grid, with position 0 kept for a fixed creation tile. Other rows
 * show the raw createTime text and a cover loaded through Glide into CreationCoverTarget. A status
 * decides the name text and whether the in-progress or failed marker appears. The target writes
 * the measured orientation back to the item, so once locationHeight is 1 or 2 the scale type is
 * set before the load finishes.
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

final public class CreationAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    public int imageHeight;

    public CreationAdapter() {
        super(R.layout.item_main_creation);
        // Takes ScreenUtils.getAppScreenWidth(), subtracts 12 dp and two times 20 dp, then halves the rest. With 1080, 36
        // and 60 px this is (1080 - 36 - 120) / 2 = 462. 462 / 0.74 truncates to a card height of
        // 624.
        int imageWidth = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(12f) - 2 * DensityUtil.dp2px(20f)) / 2f);
        imageHeight = (int) (imageWidth / 0.74f);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ArtisticDetailBean item) {
        //设置大小
        ViewGroup.LayoutParams layoutParams = ((CardView) holder.getView(R.id.layout_main)).getLayoutParams();
        // Set on every bind so recycled holders all keep one height.
        layoutParams.height = imageHeight;

        ImageView imageView = holder.getView(R.id.iv_creation_detail);
        // The first layout position always shows the static tile and ignores the item.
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
            // The status layout is shown here, then hidden again below unless the work is running or failed.
            holder.setGone(R.id.layout_creation_status, false);
            // Shown exactly as delivered, with no date formatting.
            holder.setText(R.id.tv_creation_time, item.getCreateTime());

            String imageUrl = item.getWorkCoverImage();
            // A missing cover hides the image view entirely. The else branch must set VISIBLE
            // because a recycled holder may still be GONE.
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
            // A null or unmatched status leaves the name text empty and the markers hidden.
            holder.setText(R.id.tv_creation_name, "");
            holder.setGone(R.id.layout_creation_status, true);
            if (status != null) {
                // 200 and 300 both mean finished.
                if(status == 200 || status == 300){
                    //已完成
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_success));
                    holder.setGone(R.id.layout_creation_status, true);
                }else if(status == 100 || status == 110 || status == 120 || status == 121 || status == 101){
                    //生成中
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_create_loading) + "...");
                    // Five in-progress codes (100, 101, 110, 120, 121) show the progress icon and
                    // hide the failure icon.
                    holder.setGone(R.id.layout_creation_status, false);
                    holder.setGone(R.id.iv_creation_fail, true);
                    holder.setGone(R.id.iv_creation_ing, false);
                }else if(status == 197 || status == 199){
                    //生成失败
                    holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_fail));
                    ImageView ivCover = holder.getView(R.id.iv_creation_detail);
                    // 197 and 199 both mean failed. The cover load is cancelled and the cover
                    // cleared with resource 0, and the failure icon replaces the progress icon.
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
