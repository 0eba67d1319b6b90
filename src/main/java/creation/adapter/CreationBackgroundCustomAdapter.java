/*
 * Shows the same square grid of backgrounds as the style list, but reserves the first cell as an
 * upload entry and draws the other cells from each item's work image. convert shows the selection
 * by comparing drawWorkId with selectedId, while getSelectedBean matches selectedId against
 * drawWorkId. setSelectedId stores the id and rebinds every row.
 */
package creation.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import image.ImageLoader;

import java.util.Iterator;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class CreationBackgroundCustomAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder>
implements LoadMoreModule {
    // side of one square item when three fit across the screen
    public int itemSize = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0F) * 2 - DensityUtil.dp2px(20.0F) * 2) / 3.0F);
    /**
     * Defaults to 0 and is read by both convert and getSelectedBean.
     */
    public long selectedId;

    public CreationBackgroundCustomAdapter() {
        super(R.layout.item_creation_background);
    }

    /**
     * Returns the last item whose drawWorkId equals selectedId, or a new empty DrawStyleBean when
     * the list is empty or nothing matches.
     */
    @NonNull
    public final DrawStyleBean getSelectedBean() {
        DrawStyleBean rawData = new DrawStyleBean();
        Iterator iterator = this.getData().iterator();
        DrawStyleBean item = rawData;
        while (true) {
            boolean hasNext = iterator.hasNext();
            rawData = item;
            if (!hasNext) break;
            rawData = (DrawStyleBean)iterator.next();
            item = this.selectedId == rawData.getDrawWorkId() ? rawData : item;
        }
        return rawData;
    }

    public final void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder item, @NonNull DrawStyleBean drawStyleBean) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) item.getView(R.id.layout_background)).getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        // the first cell is the upload entry
        if (item.getLayoutPosition() == 0) {
            // The data item at position 0 is still bound, but its fields are ignored, and this
            // cell never shows the selection views, whatever selectedId holds.
            ImageLoader.loadImageRes((ImageView)item.getView(R.id.iv_creation_background), this.getContext(), R.mipmap.icon_live_background_image_upload);
            item.setGone(R.id.view_creation_background_select, true);
            item.setGone(R.id.iv_creation_background_select, true);
        } else {
            ImageLoader.loadRoundImage((ImageView)item.getView(R.id.iv_creation_background), this.getContext(), drawStyleBean.getWorkImage(), DensityUtil.dp2px(6.0f), R.mipmap.icon_background_square_placeholder);
            // For example, with selectedId 12, only the rows after the first whose drawWorkId is
            // 12 show both selection views.
            if (drawStyleBean.getDrawWorkId() == this.selectedId) {
                item.setGone(R.id.view_creation_background_select, false);
                item.setGone(R.id.iv_creation_background_select, false);
            } else {
                item.setGone(R.id.view_creation_background_select, true);
                item.setGone(R.id.iv_creation_background_select, true);
            }
        }
    }
}
