/*
 * Glide target that both sizes and shows a creation cover. When the image is ready, it chooses
 * CENTER_CROP for portrait or square images and FIT_CENTER for landscape. It stores 1 or 2 in the
 * bean's locationHeight for CreationAdapter's next bind, then sets the drawable. When the request
 * is cleared the view is emptied; a failed load leaves it unchanged.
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

final public class CreationCoverTarget extends CustomViewTarget<View, Drawable> {

    public final ImageView imageView;
    public final ArtisticDetailBean bean;

    public CreationCoverTarget(ImageView imageView, ArtisticDetailBean bean) {
        super(imageView);
        this.imageView = imageView;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // 按图片宽高设置缩放方式并显示图片
        MainThreadRunner.run(() -> {
            // Ties go to portrait, so a 1000×1000 image is cropped and recorded as 1.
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
        // Drops the drawable when Glide releases the resource, so the view stops drawing something
        // Glide may reuse.
        imageView.setImageDrawable(null);
    }

    @Override
    public void onResourceLoading(Drawable placeholder) {
        super.onResourceLoading(placeholder);

    }


}
