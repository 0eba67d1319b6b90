/*
 * Binds drawing-style items into a tile whose height depends on the layout type fixed when the
 * adapter is built. When the item has a style image, that image is loaded center-cropped. When it
 * has none, the background and avatar images are read from the item's JSON style config and loaded
 * into two stacked views.
 */
package com.alneza.huitun.ui.main.fragment.home.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import glide.progress.GlideProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;


public final class HomeItemCaseOneAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> implements LoadMoreModule {

    private final int type;

    // 图片宽度
    private int imageWidth = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0F) - DensityUtil.dp2px(10.0F) * 2) / 2.0f);
    private int imageWidth3 = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(8.0F) - DensityUtil.dp2px(10.0F) * 2) / 3.0f);

    public HomeItemCaseOneAdapter(int type) {
        super(R.layout.item_creation_home_item_one, null);
        this.type = type;
        // Field initializers run before this body whatever their place in the class, so both
        // widths are already set. Heights for the example widths: 498 / 1.7777 = 280 for
        // landscape, 498 / 0.5625 = 885 and 332 / 0.5625 = 590 for portrait.
        imageHight = (int) (imageWidth / 1.7777f);
        imageHight2 = (int) (imageWidth / 0.5625f);
        imageHight3 = (int) (imageWidth3 / 0.5625f);
    }

    // 图片高度
    private int imageHight, imageHight2, imageHight3;

    public final int getType() {
        return type;
    }

    @Override
    public void convert(BaseViewHolder holder, DrawStyleBean item) {

        FrameLayout layoutCreationPalette = holder.getView(R.id.layout_creation_palette);

        // A type other than 1, 2 or 3 leaves the tile's layout height as it is.
        switch (type) {
            case 1:
                layoutCreationPalette.getLayoutParams().height = imageHight2;
                break;
            case 2:
                layoutCreationPalette.getLayoutParams().height = imageHight;
                break;
            case 3:
                layoutCreationPalette.getLayoutParams().height = imageHight3;
                break;

        }

        if (item.getStyleImage().length() == 0) {
            holder.setGone(R.id.iv_creation_detail_background, false);
            // When the config parses to null, both views are passed a null image.
            DrawStyleBean.StyleConfigData data = JSON.parseObject(item.getStyleConfigData(), new TypeReference<DrawStyleBean.StyleConfigData>() {
            });
            ImageLoader.loadImage(holder.getView(R.id.iv_creation_detail_background), getContext(), data != null ? data.getBackgroundDrawStyleImage() : null);
            ImageLoader.loadImage(holder.getView(R.id.iv_creation_detail), getContext(), data != null ? data.getAvatarDrawStyleImage() : null);
        } else {

            holder.setGone(R.id.iv_creation_detail_background, true);
            CenterCrop options = new CenterCrop();

            GlideProvider.with(getContext()).load(item.getStyleImage()).transform(options)
                    .into((ImageView) holder.getView(R.id.iv_creation_detail));
        }
    }
}
