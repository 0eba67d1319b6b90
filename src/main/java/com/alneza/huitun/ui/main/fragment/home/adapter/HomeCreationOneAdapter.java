/*
 * Binds each artwork item into a card for the home artwork list, sizing the card to a fixed
 * two-column height. In convert, every optional view's visibility is reset first, and then the
 * cover image and status are applied. The cover loads through a custom Glide target, and the
 * chosen scale type is cached on the item so later binds can apply it before the image arrives.
 * The status branch at the end sets the caption and the progress or failure icons, and a failed
 * status also blocks the async load from showing its image.
 */
package com.alneza.huitun.ui.main.fragment.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;

import glide.progress.GlideProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.MainThreadRunner;
import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * description：首页作品库适配器
 */
public final class HomeCreationOneAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    // 图片高度
    private int imageHight = (int) ((int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(12.0F) - DensityUtil.dp2px(20.0F) * 2) / 2.0f) / 0.74f);

    public HomeCreationOneAdapter() {
        super(R.layout.item_main_creation, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ArtisticDetailBean item) {
        ((CardView) holder.getView(R.id.layout_main)).getLayoutParams().height = imageHight;

        // setGone(id, false) shows a view, so each bind restores these views before the status
        // branch below hides some of them again; a recycled holder would otherwise keep the
        // previous item's visibility.
        holder.setGone(R.id.btn_more, false);
        holder.setGone(R.id.tv_creation_time, false);
        holder.setGone(R.id.tv_creation_name, false);
        holder.setGone(R.id.layout_shadow, false);
        holder.setGone(R.id.layout_creation_status, false);


        ImageView ivCreationDetail = holder.getView(R.id.iv_creation_detail);
        holder.setText(R.id.tv_creation_time, item.getCreateTime());
        // 有封面则加载，没有则隐藏
        if (item.getWorkCoverImage() == null || item.getWorkCoverImage().length() == 0) {
            ivCreationDetail.setVisibility(View.GONE);
        } else {

            ivCreationDetail.setVisibility(View.VISIBLE);
            // A value of 1 or 2 is written by onResourceReady on an earlier bind. Applying it now
            // gives a rebound row the right scale before the new load finishes; a null value
            // leaves the view's current scale type.
            Integer locationHeight = item.getLocationHeight();
            if (locationHeight != null && locationHeight == 1) {
                ivCreationDetail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (locationHeight != null && locationHeight == 2) {
                ivCreationDetail.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            GlideProvider.with(getContext()).load(item.getWorkCoverImage())
                    .into(new CustomViewTarget<View, Drawable>(ivCreationDetail) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceCleared(Drawable placeholder) {
                            ivCreationDetail.setImageDrawable(null);
                        }

                        @Override
                        public void onResourceLoading(Drawable placeholder) {
                            super.onResourceLoading(placeholder);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The work is handed to MainThreadRunner, and the block returns
                            // Unit.INSTANCE because it is a Kotlin function type. For the failed
                            // codes the block returns before setting the image, so the view stays
                            // blank as set by the failure branch in convert.
                            MainThreadRunner.run(() -> {
                                Integer status = item.getWorkResultStatus();
                                if (status != null && (status == 197 || status == 199)) {
                                    return Unit.INSTANCE;
                                }
                                // A portrait or square image is cropped to fill the card and
                                // recorded as 1, and a landscape image is fitted whole and
                                // recorded as 2.
                                if (resource.getIntrinsicHeight() >= resource.getIntrinsicWidth()) {
                                    ivCreationDetail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    item.setLocationHeight(1);

                                } else {
                                    ivCreationDetail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    item.setLocationHeight(2);
                                }
                                ivCreationDetail.setImageDrawable(resource);
                                return Unit.INSTANCE;
                            });
                        }
                    });
        }

        // Status codes: 200 and 300 are success, 100, 101, 110, 120 and 121 are in progress, and
        // 197 and 199 are failed. A null or any other code clears the name text and hides the
        // status layout.
        Integer workResultStatus = item.getWorkResultStatus();
        if (workResultStatus != null && (workResultStatus == 200 || workResultStatus == 300)) {
            holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_success));
            holder.setGone(R.id.layout_creation_status, true);
        } else if (workResultStatus != null && (workResultStatus == 100 || workResultStatus == 101 || workResultStatus == 110 || workResultStatus == 120 || workResultStatus == 121)) {
            holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_create_loading) + "...");
            holder.setGone(R.id.layout_creation_status, false);
            holder.setGone(R.id.iv_creation_fail, true);
            holder.setGone(R.id.iv_creation_ing, false);
        } else if ((workResultStatus != null && workResultStatus == 197) || (
                workResultStatus != null && workResultStatus == 199)) {
            holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_toast_creative_fail));
            // Resource 0 clears any image already on the recycled view.
            ivCreationDetail.setImageResource(0);
            holder.setGone(R.id.layout_creation_status, false);
            holder.setGone(R.id.iv_creation_fail, false);
            holder.setGone(R.id.iv_creation_ing, true);
        } else {
            holder.setText(R.id.tv_creation_name, "");
            holder.setGone(R.id.layout_creation_status, true);
        }
    }
}
