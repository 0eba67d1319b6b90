/*
 * Binds ResourceRoomBean items into a three-column grid of square image cells. Position 0 is a
 * fixed upload tile. Every later position loads the item's thumbnail with rounded corners and
 * shows the selection overlay only when the item is checked.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class LiveBackgroundImageAdapter extends BaseQuickAdapter<ResourceRoomBean, BaseViewHolder> implements LoadMoreModule {

    public int itemSize;

    public LiveBackgroundImageAdapter() {
        super(R.layout.item_live_background_image);
        // Three square columns with two 8 dp gaps and 20 dp side margins. With ScreenUtils.getAppScreenWidth() at 1080
        // and density 3, this gives (1080 - 48 - 120) / 3 = 304 px.
        this.itemSize = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0f) * 2 - DensityUtil.dp2px(20.0f) * 2) / 3.0f);
    }

    @Override
    public void convert(BaseViewHolder holder, ResourceRoomBean item) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) holder.getView(R.id.layout_background)).getLayoutParams();
        // Width and height are reapplied on every bind so recycled holders stay square.
        layoutParams.height = this.itemSize;
        layoutParams.width = this.itemSize;
        // The first position is the upload entry
        if (holder.getLayoutPosition() == 0) {
            // The upload tile ignores the bound item's content and loads a local resource instead
            // of a thumbnail.
            ImageLoader.loadImageRes(holder.getView(R.id.iv_creation_background), getContext(), R.mipmap.icon_live_background_image_upload);
            holder.setGone(R.id.view_creation_background_select, true);
            holder.setGone(R.id.iv_creation_background_select, true);
            return;
        }
        // Corners are rounded by 6 dp, about 18 px at density 3.
        ImageLoader.loadRoundImage(holder.getView(R.id.iv_creation_background), getContext(), item.getThumbnailPath(), DensityUtil.dp2px(6.0f));
        // Both branches set the overlay and its icon. A recycled holder that was checked therefore
        // loses its overlay when the new item is unchecked.
        if (!item.isCheck()) {
            holder.setGone(R.id.view_creation_background_select, true);
            holder.setGone(R.id.iv_creation_background_select, true);
        } else {
            holder.setGone(R.id.view_creation_background_select, false);
            holder.setGone(R.id.iv_creation_background_select, false);
        }
    }
}
