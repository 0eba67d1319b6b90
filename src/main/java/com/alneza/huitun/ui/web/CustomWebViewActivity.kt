/*
 * Shows a web page or other content inside an embedded X5 web view, with a toolbar title, a close
 * button, a refresh action and in-page back navigation. Callers open it through start, which packs
 * the content, an optional name and a flag into intent extras. Lazy fields read those extras back
 * on first use. initView sets up the web view, installs a listener that keeps the title in sync,
 * and then loads the content. onDestroy tears the web view down before the activity itself is
 * destroyed.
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
import android.view.MenuItem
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
import ui.ActivityCustomWebviewBinding2
import web.WebEventListener

class CustomWebViewActivity : BaseActivity<NoViewModel, ActivityCustomWebviewBinding2>() {

    companion object {
        /**
         * The extras are written under the keys "url", "name" and "isUrl", and the lazy fields
         * read them back by the same strings, so a renamed key on either side leaves that field
         * null.
         */
        fun start(activity: FragmentActivity, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, CustomWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }

        /**
         * Builds the same intent as the FragmentActivity overload but accepts any Context.
         */
        fun start(activity: Context, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, CustomWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved once, on first access, from the launching intent; it stays null when the extra was
     * never put.
     */
    private val mUrlContent: String? by lazy {
        intent.getStringExtra("url")
    }

    private val mViewTitle: String? by lazy {
        intent.getStringExtra("name")
    }

    /**
     * Both this wrapper and the inner mWebView resolve lazily from the binding, so they must not
     * be touched before the binding exists.
     */
    private val mX5ProgressBarWebView: X5ProgressBarWebView? by lazy {
        mBinding.webview
    }

    private val mWebView: WebView? by lazy {
        mX5ProgressBarWebView?.webView
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnClose.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // With no name passed, the title is left as is here and is filled in later from the page.
        // A longer name is cut to six characters plus "...", so "ABCDEFGHI" becomes "ABCDEF...",
        // while a name of exactly six characters is kept whole.
        if (TextUtils.isEmpty(mViewTitle)){

        }else{
            when {
                mViewTitle!!.length > 6 -> {
                    title = mViewTitle!!.subSequence(0, 6).toString() + "..."
                }
                else -> {
                    title = mViewTitle
                }
            }
        }


        window.setFormat(PixelFormat.TRANSLUCENT)
        //声明WebSettings子类
        val webSettings: WebSettings? = mWebView?.settings

        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings?.javaScriptEnabled = true

        // 启用 DOM 存储
        webSettings?.domStorageEnabled = true

        // 支持缩放
        webSettings?.builtInZoomControls = true

        webSettings?.allowFileAccess = true // 设置可以访问文件
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE // 关闭webview中缓存
        mX5ProgressBarWebView?.setListener(object : WebEventListener{
            override fun onProgressChanged(v: WebView?, progress: Int?) {

            }

            override fun onReceivedError(v: WebView?){

            }

            override fun onReceivedIcon(v: WebView?, p1: Bitmap?) {

            }

            // A name passed at start always takes priority, and the page's own title is used only
            // when that name is empty. Both follow the same six-character cut, and a null page
            // title sets the activity title to null.
            override fun onReceivedTitle(v: WebView?, title: String?) {
                if (TextUtils.isEmpty(mViewTitle)){
                    if (title != null && title.length > 6) {
                        this@CustomWebViewActivity.title = title.subSequence(0, 6).toString() + "..."
                    }else{
                        this@CustomWebViewActivity.title = title
                    }
                }else{
                    if (mViewTitle!!.length > 6) {
                        this@CustomWebViewActivity.title = mViewTitle!!.subSequence(0, 6).toString() + "..."
                    }else{
                        this@CustomWebViewActivity.title = mViewTitle
                    }
                }
            }

            override fun onPageStarted(v: WebView?, p1: String?, p2: Bitmap?) {
            }

            override fun onPageFinished(v: WebView?, p1: String?) {

            }
        })
        mWebView?.webChromeClient = WebChromeClient()
        // 加载相应的URl
        mWebView?.loadUrl(mUrlContent)

    }

    override fun layoutId(): Int {
        return R.layout.activity_custom_webview
    }

    // 点击返回上一页面而不是退出浏览器

    override fun onBackPressed() {
        // When the web view has history, back steps to the previous page; otherwise it leaves the
        // activity.
        if (mWebView != null){
            when {
                mWebView!!.canGoBack() -> mWebView?.goBack()
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates a shared menu and gives its single item an image action view. Tapping the image
        // reloads the current page, and with LOAD_NO_CACHE that reload fetches it again rather
        // than reading a cache.
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val item: MenuItem? = menu?.findItem(com.zt.commonlib.R.id.item_1)
        item?.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image)
        val imageView: ImageView? = item?.actionView?.findViewById(com.zt.commonlib.R.id.image)
        if (imageView != null){
            imageView.setImageResource(R.mipmap.icon_web_refresh_whilt)
            imageView.setOnClickListener {
                mWebView?.reload()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        try {
            // Stops loading, detaches child views and clears the callback client before destroy is
            // called.
            mWebView?.apply {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                setWebViewCallbackClient(null)
            }
            CookieSyncManager.getInstance().stopSync()
            mWebView?.destroy()
        }catch (e : Throwable){
            e.printStackTrace()
        }finally {
            super.onDestroy()
        }
    }
}
