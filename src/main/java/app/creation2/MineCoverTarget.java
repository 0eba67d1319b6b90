/*
 * Glide view target for the user's own cover images that chooses the scale type from the loaded
 * image's shape. It stores that choice on the item, so MineCreationAdapter can apply the scale
 * type straight away on later binds. The update runs through MainThreadRunner, so view changes and
 * the item write happen together.
 */
package app.creation2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.alneza.huitun.bean.ArtisticDetailBean;

import media.picker.MainThreadRunner;

public final class MineCoverTarget extends CustomViewTarget<View, Drawable> {

    private final ImageView view;
    private final ArtisticDetailBean bean;

    public MineCoverTarget(ImageView view, ArtisticDetailBean bean) {
        super(view);
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Portrait images are cropped, landscape ones fitted; the choice is remembered on the item
        MainThreadRunner.run(() -> {
            // Height at least width counts as portrait, so square images are cropped. A 1080x1920
            // image stores 1, and a 1920x1080 image is fitted and stores 2.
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

        // Clearing the drawable on release stops a recycled card from showing an image Glide no
        // longer holds.
        view.setImageDrawable(null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }
}
