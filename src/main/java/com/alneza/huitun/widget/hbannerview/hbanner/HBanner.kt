/*
 * Drives a BannerViewPager as a looping slideshow. sources swaps in a new page list and resets to
 * the first page, and play starts the page in front. Each page hands control back either through
 * its onFinished callback or through a delayed showNext posted for its duration. next stops the
 * page, advances the index modulo the page count and jumps the pager without animation. All timing
 * runs through one main-looper Handler, so clearing its callbacks cancels any pending advance or
 * delayed pause.
 */
package com.alneza.huitun.widget.hbannerview.hbanner

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.alneza.huitun.widget.hbannerview.banner.view.BannerViewPager

/**
 * A live room's background banner on a BannerViewPager: its pages (SubViews: images and videos)
 * play one after the other and start over after the last. play(true) plays from the page in
 * front, pause(delay) stops after delay ms (0: at once) and keeps the place.
 */
class HBanner private constructor(private val viewPager: BannerViewPager) {

    private val handler = Handler(Looper.getMainLooper())
    private var subViews: List<SubView> = emptyList()
    private var index = 0
    private var playing = false
    /**
     * A single Runnable instance, so removeCallbacks(showNext) cancels exactly the pending
     * advance.
     */
    private val showNext = Runnable { next() }

    /** The page in front, null without pages. */
    val current: SubView? get() = subViews.getOrNull(index)

    fun sources(subViews: List<SubView>): HBanner {
        pauseNow()
        current?.stop()
        // Copied, so later changes to the caller's list reach neither the adapter nor the index
        // arithmetic.
        this.subViews = subViews.toList()
        index = 0
        viewPager.adapter = PageAdapter(this.subViews)
        return this
    }

    fun play(isPlay: Boolean) {
        if (!isPlay) {
            pause(0)
            return
        }
        // Drops any delayed pause posted by pause(delay), so it cannot stop the playback just
        // started.
        handler.removeCallbacksAndMessages(null)
        playing = true
        startCurrent()
    }

    fun pause(delay: Long) {
        handler.removeCallbacksAndMessages(null)
        if (delay > 0) handler.postDelayed({ pauseNow() }, delay) else pauseNow()
    }

    private fun pauseNow() {
        handler.removeCallbacksAndMessages(null)
        // The page is paused only while the banner is playing; before any play, pausing leaves the
        // page untouched.
        if (playing) current?.pause()
        playing = false
    }

    private fun startCurrent() {
        val page = current ?: return
        // The identity check stops a late finish, from a page that has already left the front,
        // from advancing the banner a second time.
        page.onFinished = {
            if (playing && current === page) handler.post(showNext)
        }
        page.start()
        // Both the duration timer and onFinished can fire for one page; next removes whichever
        // showNext is still pending.
        if (page.duration > 0) handler.postDelayed(showNext, page.duration)
    }

    private fun next() {
        if (!playing || subViews.isEmpty()) return
        handler.removeCallbacks(showNext)
        current?.stop()
        // With 3 pages, index 2 wraps to 0, so the banner starts over after the last page.
        index = (index + 1) % subViews.size
        viewPager.setCurrentItem(index, false)
        startCurrent()
    }

    private class PageAdapter(private val pages: List<SubView>) : PagerAdapter() {
        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        /**
         * A page's view is made only once, so it is detached from any previous parent before being
         * added here.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position].view
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        @JvmStatic
        fun create(viewPager: BannerViewPager) = HBanner(viewPager)
    }
}
