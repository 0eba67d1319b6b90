/*
 * An X5 WebView with a thin progress bar along its top edge. The bar shows while a page loads and
 * follows its progress; page events go on to the listener set with setListener. In an activity,
 * pages can also show full-screen custom views (video) through FullScreenChromeClient.
 */
package com.zt.commonlib.widget.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import web.FullScreenChromeClient
import web.WebEventListener

class X5ProgressBarWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The view is public so callers can load URLs and change settings directly. It is added first
     * and fills the frame, so the bar added after it draws on top.
     */
    val webView: WebView = WebView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var listener: WebEventListener? = null

    /**
     * Keeps the bar in step with the page, then passes each event on to the listener.
     */
    private val pageEvents = object : WebEventListener {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The progress is reset before the bar shows, so a new page does not start from the
            // last page's value.
            progressBar.progress = 0
            progressBar.visibility = View.VISIBLE
            listener?.onPageStarted(view, url, favicon)
        }

        override fun onProgressChanged(view: WebView?, progress: Int?) {
            // A null progress counts as 0. A value of 100 or more hides the bar, so it can go away
            // before onPageFinished arrives.
            val value = progress ?: 0
            progressBar.progress = value
            progressBar.visibility = if (value >= 100) View.GONE else View.VISIBLE
            listener?.onProgressChanged(view, progress)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The bar hides whatever the last progress value was, which covers loads whose
            // progress never reached 100.
            progressBar.visibility = View.GONE
            listener?.onPageFinished(view, url)
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            listener?.onReceivedIcon(view, icon)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            listener?.onReceivedTitle(view, title)
        }

        override fun onReceivedError(view: WebView?) {
            listener?.onReceivedError(view)
        }
    }

    init {
        addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        progressBar.max = 100
        progressBar.visibility = View.GONE
        // The bar is two density-independent pixels high and at least one pixel. At density 0.75
        // it is 1 (1.5 truncated); at 3.0 it is 6.
        val barHeight = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
        webView.settings?.javaScriptEnabled = true
        webView.settings?.domStorageEnabled = true
        // This client forwards only page start, finish and errors to pageEvents. The other events
        // are left to the chrome client, which is set only when the context is an activity.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageEvents.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageEvents.onPageFinished(view, url)
            }

            // Only the view is passed on; the error code, description and failing URL stop here.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                pageEvents.onReceivedError(view)
            }
        }
        if (context is Activity) {
            webView.webChromeClient = FullScreenChromeClient(context, pageEvents)
        }
    }

    /**
     * The listener can be replaced at any time, and null stops the forwarding. The bar keeps
     * working either way, since pageEvents updates it before checking the listener.
     */
    fun setListener(listener: WebEventListener?) {
        this.listener = listener
    }
}
