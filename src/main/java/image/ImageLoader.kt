@file:JvmName("ImageLoader")

package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogDownloadImageProgress
import com.lxj.xpopup.XPopup
import glide.progress.GlideProvider
import toast.ToastUtil

/*
 * Image loading for the screens and adapters, over GlideProvider. Kotlin calls these on the view
 * (iv.loadImage(ctx, url)); Java calls ImageLoader.loadImage(iv, ctx, url). A placeholder of 0
 * means none; a null or empty url shows the placeholder.
 */

@JvmOverloads
fun ImageView.loadImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0) {
    GlideProvider.with(context).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** Crops to the view and rounds the corners by radius pixels. */
@JvmOverloads
fun ImageView.loadRoundImage(context: Context, url: String?, radius: Int, @DrawableRes placeholder: Int = 0) {
    GlideProvider.with(context).load(url).placeholder(placeholder).error(placeholder)
        .transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))).into(this)
}

fun ImageView.loadImageRes(context: Context, @DrawableRes resId: Int) {
    GlideProvider.with(context).load(resId).into(this)
}

/**
 * Saves the picture at url to the album: the download runs in DialogDownloadImageProgress (which
 * shows its progress and can be cancelled), and a toast tells when it is saved.
 */
fun downloadImage(context: Context, url: String?) {
    if (url.isNullOrEmpty()) {
        ToastUtil.show(context.getString(R.string.text_toast_download_fail))
        return
    }
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .asCustom(DialogDownloadImageProgress(context, url, {
            ToastUtil.show(context.getString(R.string.text_toast_save_success))
        }, {}))
        .show()
}
