/*
 * Glide target that PelraLixAdapter uses only to learn a cover's orientation. When the
 * drawable is ready, it picks a scale type for the ImageView and caches the result in the bean's
 * locationHeight. It never sets the drawable on the view; the adapter's separate ImageLoader call
 * shows the picture.
 */
package app.pelralix;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.alneza.huitun.bean.ArtisticDetailBean;

import com.bumptech.glide.request.transition.Transition;

import media.picker.MainThreadRunner;

final public class CoverImageTarget extends CustomViewTarget<View, Drawable> {

    public final ImageView imageView;
    public final ArtisticDetailBean bean;

    public CoverImageTarget(ImageView imageView, ArtisticDetailBean bean) {
        super(imageView);
        this.imageView = imageView;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // 按图片宽高设置缩放方式并记录方向
        MainThreadRunner.run(() -> {
            // Height greater than or equal to width counts as portrait, so square images are
            // cropped too. 720×1280 and 1000×1000 give 1, and 1920×1080 gives 2.
            if (resource.getIntrinsicHeight() >= resource.getIntrinsicWidth()) {
                //竖屏或者方形图片
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bean.setLocationHeight(1);
            } else {
                //横屏图片
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bean.setLocationHeight(2);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onResourceCleared(Drawable placeholder) {

    }
}
