/*
 * Binds style entries to list cells and sizes each cell's preview frame for portrait or landscape,
 * depending on the type passed in. The constructor computes one column width from the screen width
 * and derives both heights from it. convert then sets the frame height by type and picks the
 * preview source. A non-empty styleImage is loaded with Glide and a center crop into the detail
 * view. Otherwise the style config JSON is parsed with fastjson, and its background and avatar
 * images are loaded into two stacked views.
 */
package com.alneza.huitun.ui.creation.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import image.ImageLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;
import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import glide.progress.GlideProvider;

public final class CreationHomeItemAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> implements LoadMoreModule {
   /**
    * 1 selects the portrait height and 2 the landscape height; any other value keeps the frame
    * height from the layout.
    */
   public final int type;
   public int itemWidth;
   public int landscapeHeight;
   public int portraitHeight;

   public CreationHomeItemAdapter(int type) {
      super(R.layout.item_creation_home_item, null);
      this.type = type;
      // Subtracts 10dp plus twice 20dp from ScreenUtils.getAppScreenWidth() and halves the rest; the casts truncate.
      // Example: 1080 px at density 3 gives (1080 - 30 - 120) / 2 = 465, landscape 465 / 1.7777 =
      // 261, portrait 465 / 0.5625 = 826.
      int width = (int)((float)(ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(10.0F) - DensityUtil.dp2px(20.0F) * 2) / 2.0F);
      this.itemWidth = width;
      // Dividing by 1.7777 is roughly width times 9/16. The portrait line divides by 0.5625
      // (9/16), which gives width times 16/9.
      this.landscapeHeight = (int)((float)width / 1.7777F);
      this.portraitHeight = (int)((float)width / 0.5625F);
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public void convert(@NonNull BaseViewHolder holder, @NonNull DrawStyleBean item) {
      FrameLayout paletteView = holder.getView(R.id.layout_creation_palette);
      int type = this.type;
      if (type == 1) {
         paletteView.getLayoutParams().height = this.portraitHeight;
      } else if (type == 2) {
         paletteView.getLayoutParams().height = this.landscapeHeight;
      }

      holder.setText(R.id.tv_creation_name, item.getStyleName());
      CharSequence styleImage = item.getStyleImage();
      BooleanExt option;
      if (styleImage == null || styleImage.length() == 0) {
         // No preview image: show the style's background and avatar images instead.
         holder.setGone(R.id.iv_creation_detail_background, false);
         // When parsing yields null, both image loads below receive null as their source.
         DrawStyleBean.StyleConfigData json = JSON.parseObject(item.getStyleConfigData(), new TypeReference<DrawStyleBean.StyleConfigData>() {});
         ImageLoader.loadImage(holder.getView(R.id.iv_creation_detail_background), this.getContext(), json != null ? json.getBackgroundDrawStyleImage() : null);
         ImageLoader.loadImage(holder.getView(R.id.iv_creation_detail), this.getContext(), json != null ? json.getAvatarDrawStyleImage() : null);
         option = new WithData<>(Unit.INSTANCE);
      } else {
         option = Otherwise.INSTANCE;
      }

      // WithData means the config images were already loaded above. Otherwise means styleImage exists, so
      // the background view is hidden and styleImage goes into the detail view.
      if (option instanceof WithData) {
         ((WithData) option).getData();
      } else {
         if (!option.equals(Otherwise.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }
         // Hides the background so that only styleImage shows.
         holder.setGone(R.id.iv_creation_detail_background, true);
         CenterCrop submitOption = new CenterCrop();
         // optionalTransform applies CenterCrop only where Glide supports it for the loaded
         // resource type.
         GlideProvider.with(this.getContext()).load(item.getStyleImage()).optionalTransform(submitOption).into((ImageView)holder.getView(R.id.iv_creation_detail));
      }
   }
}
