/*
 * Shows digital styles as square cells, each with a name and an image, and keeps a loading
 * indicator on screen while each image is fetched. convert sizes the cell and starts the image
 * load into a DigitalImageTarget, which toggles the loading view as the load proceeds. It also
 * shows the selection views when drawStyleId equals selectedId. setSelectedId stores the id and
 * rebinds every row so the marks move, and getSelectedBean finds the bean with that id.
 */
package creation.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import glide.progress.GlideProvider;

import java.util.Iterator;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class CreationDigitalAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder>
implements LoadMoreModule {
    // side of one square item when three fit across the screen
    public int itemSize = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0F) * 2 - DensityUtil.dp2px(20.0F) * 2) / 3.0F);
    /**
     * Defaults to 0 and is compared against drawStyleId both when binding and in getSelectedBean.
     */
    public long selectedId;

    public CreationDigitalAdapter() {
        super(R.layout.item_creation_digital);
    }

    /**
     * Returns the last matching item in list order, or a new empty DrawStyleBean when the list is
     * empty or no id matches, so callers never get null.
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

    public final void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder item, @NonNull DrawStyleBean drawStyleBean) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) item.getView(R.id.layout_digital)).getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        item.setText(R.id.tv_creation_digital_name, drawStyleBean.getStyleName());
        ImageView loadingView = (ImageView)item.getView(R.id.iv_creation_digital_loading);
        ImageView imageView = (ImageView)item.getView(R.id.iv_creation_digital);
        // The target sets the drawable itself on success, so convert never assigns the image
        // directly.
        GlideProvider.with(this.getContext()).load(drawStyleBean.getStyleImage()).into(new DigitalImageTarget(imageView, loadingView));
        if (drawStyleBean.getDrawStyleId() == this.selectedId) {
            item.setGone(R.id.view_creation_digital_select, false);
            item.setGone(R.id.iv_creation_digital_select, false);
        } else {
            item.setGone(R.id.view_creation_digital_select, true);
            item.setGone(R.id.iv_creation_digital_select, true);
        }
    }

    // shows the loading view until the image is loaded, failed or cleared
    private static final class DigitalImageTarget
    extends CustomViewTarget<View, Drawable> {
        private final ImageView imageView;
        private final ImageView loadingView;

        public DigitalImageTarget(ImageView imageView, ImageView loadingView) {
            super(imageView);
            this.imageView = imageView;
            this.loadingView = loadingView;
        }

        /**
         * The values 8 and 0 below are View.GONE and View.VISIBLE. On failure only the loading
         * view is hidden, and the image view keeps whatever drawable it already had.
         */
        @Override
        public void onLoadFailed(Drawable drawable) {
            this.loadingView.setVisibility(8);
        }

        /**
         * Clearing the drawable keeps a reused row from showing another item's picture after its
         * request is released.
         */
        @Override
        public void onResourceCleared(Drawable drawable) {
            this.imageView.setImageDrawable(null);
            this.loadingView.setVisibility(8);
        }

        @Override
        public void onResourceLoading(Drawable drawable) {
            super.onResourceLoading(drawable);
            this.loadingView.setVisibility(0);
        }

        /**
         * Hides the indicator, then shows the loaded image. The transition argument is not used,
         * so no animation is applied here.
         */
        @Override
        public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
            this.loadingView.setVisibility(8);
            this.imageView.setImageDrawable(drawable);
        }
    }
}
