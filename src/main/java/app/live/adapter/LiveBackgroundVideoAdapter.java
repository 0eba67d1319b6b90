/*
 * Binds ResourceRoomBean items into a three-column grid of square video cells. Position 0 is a
 * fixed upload tile, and other positions show a rounded thumbnail, a play icon and a two-digit
 * sort number. The selection overlay appears only for checked items. Since holders are recycled,
 * each branch sets the visibility of every optional view it touches.
 */
package app.live.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.lite.ResourceRoomBean;

import image.ImageLoader;

import java.util.Arrays;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class LiveBackgroundVideoAdapter extends BaseQuickAdapter<ResourceRoomBean, BaseViewHolder> implements LoadMoreModule {

    public int itemSize;

    public LiveBackgroundVideoAdapter() {
        super(R.layout.item_live_background_video);
        // Same three-column square size as the image adapter. With ScreenUtils.getAppScreenWidth() at 1080 and density 3,
        // this gives 304 px.
        this.itemSize = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0f) * 2 - DensityUtil.dp2px(20.0f) * 2) / 3.0f);
    }

    @Override
    public void convert(BaseViewHolder holder, ResourceRoomBean item) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) holder.getView(R.id.layout_background)).getLayoutParams();
        // Reapplied on every bind so a recycled holder keeps the square size.
        layoutParams.height = this.itemSize;
        layoutParams.width = this.itemSize;
        // The first position is the upload entry
        if (holder.getLayoutPosition() == 0) {
            // The upload tile uses a local resource and hides the play icon, sort label and
            // selection views.
            ImageLoader.loadImageRes(holder.getView(R.id.iv_creation_background), getContext(), R.mipmap.icon_live_background_video_upload);
            holder.setGone(R.id.view_creation_background_select, true);
            holder.setGone(R.id.iv_creation_background_select, true);
            holder.setGone(R.id.iv_video_player, true);
            holder.setGone(R.id.tv_sort, true);
            return;
        }
        // Shown again here because a recycled holder may have last displayed the upload tile,
        // where these were gone.
        holder.setGone(R.id.iv_video_player, false);
        holder.setGone(R.id.tv_sort, false);
        int sortViewId = R.id.tv_sort;
        // Position 0 is the upload tile, so numbering starts at 01. Position 9 gives "09", and
        // three-digit positions print in full.
        String sortText = String.format("%1$02d", Arrays.copyOf(new Object[]{Integer.valueOf(holder.getLayoutPosition())}, 1));
        holder.setText(sortViewId, sortText);
        ImageLoader.loadRoundImage(holder.getView(R.id.iv_creation_background), getContext(), item.getThumbnailPath(), DensityUtil.dp2px(6.0f));
        // Both views are set in each branch so a recycled holder drops a stale checked state.
        if (!item.isCheck()) {
            holder.setGone(R.id.view_creation_background_select, true);
            holder.setGone(R.id.iv_creation_background_select, true);
        } else {
            holder.setGone(R.id.view_creation_background_select, false);
            holder.setGone(R.id.iv_creation_background_select, false);
        }
    }
}
