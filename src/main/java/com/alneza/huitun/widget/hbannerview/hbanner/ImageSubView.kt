/*
 * Wraps an image file as a banner page whose view is an ImageView, loaded with the file's path and
 * set to the chosen scale type. It keeps the default start, pause and stop, so the banner moves on
 * only after duration.
 */
package com.alneza.huitun.widget.hbannerview.hbanner

import android.content.Context
import android.view.View
import android.widget.ImageView
import image.loadImage
import java.io.File

/** A banner page showing an image file for duration ms. */
class ImageSubView private constructor(
    context: Context,
    val file: File?,
    private val scaleType: ImageView.ScaleType,
    override val duration: Long
) : SubView(context) {

    override fun createView(): View = ImageView(context).apply {
        scaleType = this@ImageSubView.scaleType
        loadImage(context, file?.absolutePath)
    }

    class Builder(private val context: Context) {
        private var file: File? = null
        private var scaleType = ImageView.ScaleType.CENTER_CROP
        /**
         * Defaults to 5000 ms, so an image built without a duration stays five seconds.
         */
        private var duration = 5000L

        fun file(file: File?) = apply { this.file = file }

        fun gravity(scaleType: ImageView.ScaleType) = apply { this.scaleType = scaleType }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun build() = ImageSubView(context, file, scaleType, duration)
    }
}
