/*
 * Page events of an X5 web view, for the screen that shows it: loading started and finished,
 * progress (0-100), the page's icon and title, and an error page. The start and finish events
 * have empty defaults.
 */
package web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

interface WebEventListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    fun onProgressChanged(view: WebView?, progress: Int?)

    fun onPageFinished(view: WebView?, url: String?) {
    }

    fun onReceivedIcon(view: WebView?, icon: Bitmap?)

    fun onReceivedTitle(view: WebView?, title: String?)

    fun onReceivedError(view: WebView?)
}
