/*
 * Shows one fixed web page in a Tencent X5 web view inside the shared base activity, which
 * supplies the binding, toolbar and lifecycle hooks. The companion launchers write name, isUrl and
 * url extras, but only the name extra is read here. initView shortens the name into the title,
 * configures the web view, installs an event listener that sets the title and runs a script on
 * each finished page, then loads the fixed address. Back steps through page history before leaving
 * the activity. onDestroy tears the web view down before the base class is destroyed.
 */
package com.alneza.huitun.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.alneza.huitun.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.widget.webview.X5ProgressBarWebView
import ui.ActivityCustomWebviewBinding
import web.WebEventListener

class DouyinWebViewActivity : BaseActivity<NoViewModel, ActivityCustomWebviewBinding>() {

    companion object {
        /**
         * The FragmentActivity overload is the more specific match and is chosen whenever the
         * caller is one. Both overloads write the same three extras.
         */
        fun start(activity: FragmentActivity, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, DouyinWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }

        fun start(activity: Context, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, DouyinWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }
    }

    // Fixed live room page; the "url" extra is not used here
    private val mUrlContent: String by lazy {
        "https://live.douyin.com/123456789012"
    }

    /**
     * Is null when the launcher was given no name, which is the default.
     */
    private val mViewTitle: String? by lazy {
        intent.getStringExtra("name")
    }

    /**
     * Lazy, so mBinding is first read in initView or later, not while the activity is being
     * constructed.
     */
    private val mX5ProgressBarWebView: X5ProgressBarWebView? by lazy {
        mBinding.webview
    }

    /**
     * Can be null when the wrapper or its inner view is missing, so every use below is a safe call
     * and does nothing in that case.
     */
    private val mWebView: WebView? by lazy {
        mX5ProgressBarWebView?.webView
    }
    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnClose.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The name is cut to six characters plus an ellipsis: "ABCDEFGH" becomes "ABCDEF...", and
        // a six-character name is kept whole. An empty or missing name leaves the title unchanged
        // until the page reports one.
        when{
            TextUtils.isEmpty(mViewTitle) -> {

            }
            mViewTitle!!.length>6 -> {
                title = "${mViewTitle!!.subSequence(0,6)}..."
            }
            else -> {
                title = mViewTitle
            }
        }

        window.setFormat(PixelFormat.TRANSLUCENT)

        mWebView?.settings?.javaScriptEnabled=true
        mWebView?.settings?.domStorageEnabled=true
        mWebView?.settings?.builtInZoomControls=true
        mWebView?.settings?.allowFileAccess=true
        //不读取缓存
        mWebView?.settings?.cacheMode=WebSettings.LOAD_NO_CACHE



        // Only onPageFinished and onReceivedTitle act. The other callbacks are left empty.
        mX5ProgressBarWebView?.setListener(object : WebEventListener{
            override fun onProgressChanged(view: WebView?, progress: Int?) {

            }

            override fun onReceivedError(mWebView: WebView?) {

            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                // Runs for every page that finishes loading, including later navigations, and
                // executes the script in that page.
                webView?.loadUrl("javascript:alert('Hello, world!')")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page's own title is used only when no name was passed. Otherwise the
                // shortened name is applied again, so the page cannot replace it. For example,
                // page title "Welcome Home" with no name gives "Welcom...".
                when{
                    TextUtils.isEmpty(mViewTitle) -> {

                        when{
                            title!=null&&title.length>6 -> {
                                this@DouyinWebViewActivity.title = "${title.subSequence(0,6)}..."
                            }
                            else -> {
                                this@DouyinWebViewActivity.title = title
                            }
                        }
                    }
                    mViewTitle!!.length>6 -> {
                        this@DouyinWebViewActivity.title = "${mViewTitle!!.subSequence(0,6)}..."
                    }
                    else -> {
                        this@DouyinWebViewActivity.title = mViewTitle
                    }
                }
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {

            }
        })
        // Set before loadUrl so it is already in place for the first page.
        mWebView?.webChromeClient=WebChromeClient()
        mWebView?.loadUrl(mUrlContent)

    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun layoutId(): Int {
        return R.layout.activity_custom_webview
    }

    override fun onBackPressed() {
        // Without a web view nothing happens
        when(mWebView?.canGoBack()){
            // A true value means the page history has an earlier entry, so that entry is shown
            // instead of closing the activity.
            true -> {
                mWebView?.goBack()
            }
            false -> {
                super.onBackPressed()
            }
            null -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Replaces the menu item with an image view that acts as a refresh button, and a tap
        // reloads the current page.
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val item = menu?.findItem(com.zt.commonlib.R.id.item_1)
        item?.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image)
        val imageView = item?.actionView?.findViewById<ImageView>(com.zt.commonlib.R.id.image)
        imageView?.setImageResource(R.mipmap.icon_web_refresh_whilt)
        imageView?.setOnClickListener{
            mWebView?.reload()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The order matters: loading stops and child views are removed before destroy, and cookie
        // syncing stops before the view goes away.
        try{
            mWebView?.stopLoading()
            mWebView?.removeAllViewsInLayout()
            mWebView?.removeAllViews()
            mWebView?.setWebViewCallbackClient(null)
            CookieSyncManager.getInstance().stopSync()
            mWebView?.destroy()
        }catch (e:Throwable){
            e.printStackTrace()
        }finally {
            // Runs even if any teardown call throws, so the base class is always destroyed.
            super.onDestroy()
        }
    }

}
