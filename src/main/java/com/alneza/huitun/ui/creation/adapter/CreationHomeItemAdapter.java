package com.alneza.huitun.ui.creation.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.q1_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import image.ImageLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import l7.f_2;

import media.picker.DensityUtil;
import util.None;
import util.Option;
import util.Some;

import v7.e_2;

import x6.o_2;

/**
 * Lays out style cards in two columns. type 1 uses a 9:16 (width:height) box and type 2 a 16:9
 * box.
 */
public final class CreationHomeItemAdapter extends f_2<DrawStyleBean, BaseViewHolder> implements e_2 {
   public final int type;
   public int itemWidth;
   public int landscapeHeight;
   public int portraitHeight;

   public CreationHomeItemAdapter(int type) {
      super(R.layout.item_creation_home_item, null);
      this.type = type;
      // Subtracts 10dp plus twice 20dp from q1_2.d() and halves the rest; the casts truncate.
      // Example: 1080 px at density 3 gives (1080 - 30 - 120) / 2 = 465, landscape 465 / 1.7777 =
      // 261, portrait 465 / 0.5625 = 826.
      int width = (int)((float)(q1_2.d() - DensityUtil.dp2px(10.0F) - DensityUtil.dp2px(20.0F) * 2) / 2.0F);
      this.itemWidth = width;
      this.landscapeHeight = (int)((float)width / 1.7777F);
      this.portraitHeight = (int)((float)width / 0.5625F);
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public void convert(@NonNull BaseViewHolder holder, @NonNull DrawStyleBean item) {
      FrameLayout paletteView = (FrameLayout)holder.getView(R.id.layout_creation_palette);
      int type = this.type;
      // Other type values keep the height from the inflated layout.
      if (type == 1) {
         paletteView.getLayoutParams().height = this.portraitHeight;
      } else if (type == 2) {
         paletteView.getLayoutParams().height = this.landscapeHeight;
      }

      holder.setText(R.id.tv_creation_name, item.getStyleName());
      CharSequence styleImage = item.getStyleImage();
      Option option;
      if (styleImage == null || styleImage.length() == 0) {
         // No preview image: show the style's background and avatar images instead.
         holder.setGone(R.id.iv_creation_detail_background, false);
         DrawStyleBean.StyleConfigData json = JSON.parseObject(item.getStyleConfigData(), new TypeReference<DrawStyleBean.StyleConfigData>() {});
         ImageLoader.load$default((ImageView)holder.getView(R.id.iv_creation_detail_background), this.getContext(), json.getBackgroundDrawStyleImage(), 0, null, null, 28, null);
         ImageLoader.load$default((ImageView)holder.getView(R.id.iv_creation_detail), this.getContext(), json.getAvatarDrawStyleImage(), 0, null, null, 28, null);
         option = new Some<>(Unit.INSTANCE);
      } else {
         option = None.INSTANCE;
      }

      // Some means the config images were already loaded above. None means styleImage exists, so
      // the background view is hidden and styleImage goes into the detail view.
      if (option instanceof Some) {
         ((Some) option).getValue();
      } else {
         // Option has no third case here; any other value throws.
         if (!option.equals(None.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }
         holder.setGone(R.id.iv_creation_detail_background, true);
         o_2 submitOption = new o_2();
         cn.b_2.k(this.getContext()).l(item.getStyleImage()).B0(submitOption).A0(m6.l_2.class, new m6.o_2(submitOption)).y1((ImageView)holder.getView(R.id.iv_creation_detail));
      }
   }
}
