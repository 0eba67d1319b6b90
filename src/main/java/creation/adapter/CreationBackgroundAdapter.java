/*
 * Lists background styles as square thumbnails in a grid and marks the one whose drawStyleId
 * equals selectedId. setSelectedId stores the id and rebinds every row. On each bind, convert
 * reads that field to show or hide the two selection views. getSelectedBean scans the current data
 * for the same id.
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

public final class CreationBackgroundAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder>
implements LoadMoreModule {
    // side of one square item when three fit across the screen
    public int itemSize = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0F) * 2 - DensityUtil.dp2px(20.0F) * 2) / 3.0F);
    /**
     * Starts at 0, so no row is marked until an id is set, unless some item has id 0.
     */
    public long selectedId;

    public CreationBackgroundAdapter() {
        super(R.layout.item_creation_background);
    }

    /**
     * Walks the whole list and keeps the last item whose drawStyleId matches. With an empty list
     * or no match it returns a new empty DrawStyleBean, never null. For example, ids [3, 5, 5]
     * with selectedId 5 return the third item.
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
            item = this.selectedId == rawData.getDrawStyleId() ? rawData : item;
        }
        return rawData;
    }

    /**
     * Every row is rebound because both the old and the new selected row must redraw their
     * selection views.
     */
    public final void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder item, @NonNull DrawStyleBean drawStyleBean) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) item.getView(R.id.layout_background)).getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        ImageLoader.loadRoundImage((ImageView)item.getView(R.id.iv_creation_background), this.getContext(), drawStyleBean.getStyleImage(), DensityUtil.dp2px(6.0f), R.mipmap.icon_background_square_placeholder);
        if (drawStyleBean.getDrawStyleId() == this.selectedId) {
            item.setGone(R.id.view_creation_background_select, false);
            item.setGone(R.id.iv_creation_background_select, false);
        }
        else {
            item.setGone(R.id.view_creation_background_select, true);
            item.setGone(R.id.iv_creation_background_select, true);
        }
    }
}
