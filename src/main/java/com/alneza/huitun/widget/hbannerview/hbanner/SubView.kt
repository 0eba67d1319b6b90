package com.alneza.huitun.widget.hbannerview.hbanner

import android.content.Context
import android.view.View

/**
 * One page of an HBanner. The banner starts it when it comes to the front and stops it when it
 * leaves; a page that ends by itself (a video) calls finish(), one that doesn't (an image) is shown
 * for its duration.
 */
abstract class SubView(val context: Context) {

    /** The page's view, made once. */
    val view: View by lazy { createView() }

    /** How long the banner shows the page (ms); 0 when the page ends by itself. */
    open val duration: Long = 0

    internal var onFinished: (() -> Unit)? = null

    protected abstract fun createView(): View

    open fun start() {}

    open fun pause() {}

    open fun stop() {}

    /** Tells the banner that the page is over. */
    protected fun finish() {
        onFinished?.invoke()
    }
}
