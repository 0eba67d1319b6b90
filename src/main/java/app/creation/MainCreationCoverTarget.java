/*
 * Glide target behind MainCreationAdapter's covers. On ready, it measures the drawable, sets
 * CENTER_CROP when height is at least width and FIT_CENTER otherwise, and records 1 or 2 in the
 * bean's locationHeight so the adapter can preset the scale type next time. It then shows the
 * drawable. Clearing empties the view; failure changes nothing.
 */
package app.creation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.alneza.huitun.bean.ArtisticDetailBean;

import com.bumptech.glide.request.transition.Transition;

import media.picker.MainThreadRunner;

final public class MainCreationCoverTarget extends CustomViewTarget<View, Drawable> {

    public final ImageView imageView;
    public final ArtisticDetailBean bean;

    public MainCreationCoverTarget(ImageView imageView, ArtisticDetailBean bean) {
        super(imageView);
        this.imageView = imageView;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // 按图片宽高设置缩放方式并显示图片
        MainThreadRunner.run(() -> {
            // For example, 1080×1920 and 500×500 map to 1 with cropping, while 1280×720 maps to 2
            // with fitting.
            if (resource.getIntrinsicHeight() >= resource.getIntrinsicWidth()) {
                //竖屏或者方形图片
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bean.setLocationHeight(1);
            } else {
                //横屏图片
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bean.setLocationHeight(2);
            }
            imageView.setImageDrawable(resource);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
        // Releases the view's hold on the drawable once Glide clears the request, so a reused
        // resource is not drawn here.
        imageView.setImageDrawable(null);
    }

    @Override
    public void onResourceLoading(Drawable placeholder) {
        super.onResourceLoading(placeholder);
    }


}
