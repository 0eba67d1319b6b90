package web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

/**
 * Page events that an X5 web view (X5ProgressBarWebView, FullScreenChromeClient) passes on to its
 * screen: load start and end, progress, icon, title, and an error page seen by its title.
 */
interface WebEventListener {
    fun onPageStarted(v: WebView?, url: String?, favicon: Bitmap?)

    fun onProgressChanged(v: WebView?, progress: Int?)

    fun onPageFinished(v: WebView?, url: String?)

    fun onReceivedIcon(v: WebView?, icon: Bitmap?)

    fun onReceivedTitle(v: WebView?, title: String?)

    fun onReceivedError(v: WebView?)
}
