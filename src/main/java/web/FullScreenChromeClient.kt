/*
 * Chrome client for the X5 WebView. When the page asks to show a fullscreen custom view, it wraps
 * that view in a black container, lays it over the activity's decor view, hides the status bar and
 * forces landscape. On hide it reverses all of these steps. customView and customViewCallback are
 * set together on show and cleared on hide, so a show must be followed by one hide. Progress, icon
 * and title events go to the optional listener, and a title that looks like an error page is
 * reported as an error instead.
 */
package web

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class FullScreenChromeClient(private val mActivity: Activity, private val listener: WebEventListener?) : WebChromeClient() {

    /**
     * Non-null exactly while a custom view is on screen. Both show and hide check it.
     */
    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var customViewContainer: FrameLayout? =null
    private val decorView: FrameLayout = mActivity.window.decorView as FrameLayout
    companion object{
        /**
         * One shared params object fills the parent. It is used both for the view inside the
         * container and for the container inside the decor view.
         */
        private val FULL_SCREEN_PARAMS = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        private val TAG: String = FullScreenChromeClient::class.java.simpleName
    }

    /**
     * Black container that swallows all touches while the custom view is shown.
     */
    class BlackFrameLayout(ctx: Context) : FrameLayout(ctx) {
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

    }

    // true: show the status bar in portrait; false: hide it and rotate to landscape
    private fun setFullScreen(enable: Boolean) {
        val flags = if (enable) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        // The mask limits the change to the fullscreen bit. Passing 0 clears it, and passing the
        // flag sets it.
        mActivity.window.setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (enable) {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        } else {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        // A second show request while one is active is refused by telling its callback it is
        // hidden. The first view stays in place.
        if (customView != null) {
            callback!!.onCustomViewHidden()
            return
        }

        customViewContainer = BlackFrameLayout(mActivity)
        customViewContainer!!.addView(view, FULL_SCREEN_PARAMS)
        decorView.addView(customViewContainer, FULL_SCREEN_PARAMS)

        setFullScreen(false)

        customView = view
        customViewCallback = callback
        Log.d(TAG, "onShowCustomView")
    }

    override fun onHideCustomView() {
        // A hide with no active custom view does nothing.
        if (customView == null) return
        setFullScreen(true)
        decorView.removeView(customViewContainer)
        // The page's callback is told once and then dropped, so a later hide cannot call it again.
        if (null != customViewCallback) {
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }
        customViewContainer = null
        customView = null

        Log.d(TAG, "onHideCustomView")
    }

    override fun onProgressChanged(wv: WebView?, i: Int) {
        super.onProgressChanged(wv, i)
        // Events are forwarded only after the superclass handles them.
        if(listener!=null){
            listener.onProgressChanged(wv, i)
        }
        Log.d(TAG, "onProgressChanged i=$i")
    }

    override fun onReceivedIcon(wv: WebView?, bitmap: Bitmap?) {
        super.onReceivedIcon(wv, bitmap)
        if(listener!=null){
            listener.onReceivedIcon(wv, bitmap)
        }
        Log.d(TAG, "onReceivedIcon")
    }

    override fun onReceivedTitle(wv: WebView?, title: String?) {
        super.onReceivedTitle(wv, title)
        // Any title containing "404", "500" or "Error" counts as an error. For example, "Error
        // loading page" triggers onReceivedError, and the listener then gets an empty title
        // instead of the real one.
        if (title!!.contains("404") || title.contains("500") || title.contains("Error")) {
            if(listener!=null){
                listener.onReceivedError(wv)
                listener.onReceivedTitle(wv, "")
            }
        } else {
            // Normal titles go to the listener unchanged.
            if(listener!=null){
                listener.onReceivedTitle(wv, title)
            }
        }

        Log.d(TAG, "onReceivedTitle title=$title")
    }
}
