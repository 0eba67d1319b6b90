/*
 * Glide view target that shows a cover drawable and chooses its scale type from the image's shape.
 * It writes the chosen orientation back onto the item. The adapter can then set the same scale
 * type on later binds before the load completes.
 */
package app.creation2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.alneza.huitun.bean.ArtisticDetailBean;

import media.picker.MainThreadRunner;

public final class CoverTarget extends CustomViewTarget<View, Drawable> {

    private final ImageView view;
    private final ArtisticDetailBean bean;

    public CoverTarget(ImageView view, ArtisticDetailBean bean) {
        super(view);
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Portrait images are cropped, landscape ones fitted; the choice is remembered on the item
        MainThreadRunner.run(() -> {
            // Square images count as portrait because the test is height at least width. A
            // 1080x1920 image is cropped and stores 1, while a 1920x1080 image is fitted and
            // stores 2.
            if(resource.getIntrinsicHeight()>=resource.getIntrinsicWidth()){
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bean.setLocationHeight(1);
            }else {
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bean.setLocationHeight(2);
            }
            view.setImageDrawable(resource);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResourceLoading(Drawable placeholder) {
        super.onResourceLoading(placeholder);

    }

    @Override
    public void onResourceCleared(Drawable placeholder) {

        // Drops the drawable when Glide clears the request, so a recycled view does not keep the
        // released image.
        view.setImageDrawable(null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }
}
