/*
 * Hosts the platform android.webkit WebView inside the shared base activity and loads the address
 * passed in the url extra. The companion launchers write name, isUrl and url extras, and only name
 * and url are read. initView sets a shortened title, locks down zoom and password saving, and
 * installs a plain client so links stay inside the view. It also installs a chrome client that
 * updates the title, then loads the page. Back steps through page history first, and onDestroy
 * tears the view down before the base class is destroyed.
 */
package com.alneza.huitun.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alneza.huitun.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import ui.SystemWebviewBinding

/**
 *    desc   : 系统webview
 */
class SystemWebViewActivity:BaseActivity<NoViewModel, SystemWebviewBinding>() {

    companion object {
        /**
         * The FragmentActivity overload is chosen whenever the caller is one, and it writes the
         * same extras as the Context overload.
         */
        fun start(activity: FragmentActivity, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, SystemWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }

        fun start(activity: Context, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, SystemWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }
    }

    private val mUrlContent: String by lazy {
        // A missing extra becomes an empty string, and that empty string is what loadUrl receives.
        intent.getStringExtra("url")?:""
    }

    private val mViewTitle: String? by lazy {
        intent.getStringExtra("name")
    }

    /**
     * Non-null, so calls on it are made directly, unlike the nullable X5 web view in the other
     * activity.
     */
    private val webview: WebView by lazy {
        mBinding.webview
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnClose.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // Six characters plus an ellipsis: "Settings Page" becomes "Settin...". An empty or
        // missing name waits for the page title.
        when {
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

        webview.settings.javaScriptEnabled=true
        webview.settings.domStorageEnabled=true
        webview.settings.builtInZoomControls=true
        webview.settings.allowFileAccess=true
        //禁止保存密码
        webview.settings.savePassword=false
        //不允许使用WebView 使用页面自身的缩放组件
        webview.settings.setSupportZoom(false)
        webview.settings.builtInZoomControls=false
        //不显示webview缩放按钮
        webview.settings.displayZoomControls=false
        //不读取缓存
        webview.settings.cacheMode=WebSettings.LOAD_NO_CACHE

        // Installing any WebViewClient keeps link navigation inside this view rather than handing
        // URLs to another app.
        webview.webViewClient = object : WebViewClient(){
        }
        webview.webChromeClient = object : WebChromeClient(){


            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title passed through the name extra always wins over the page's title. The
                // page title is shortened only when no name was given, for example "Hello World"
                // becomes "Hello ...".
                when{
                    TextUtils.isEmpty(mViewTitle) -> {
                        when{
                            title!=null&&title.length>6 -> {
                                this@SystemWebViewActivity.title = "${title.subSequence(0,6)}..."
                            }
                            else -> {
                                this@SystemWebViewActivity.title = title
                            }
                        }
                    }
                    mViewTitle!!.length>6 -> {
                        this@SystemWebViewActivity.title = "${mViewTitle!!.subSequence(0,6)}..."
                    }
                    else -> {
                        this@SystemWebViewActivity.title = mViewTitle
                    }
                }
            }
        }
        // Called last, so the settings and both clients are in place before the first request.
        webview.loadUrl(mUrlContent)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun layoutId(): Int {
        return R.layout.activity_system_webview
    }

    override fun onBackPressed() {
        when{
            // Goes back one page while history exists, and only then lets the activity close.
            webview.canGoBack() -> {
                webview.goBack()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val item = menu?.findItem(com.zt.commonlib.R.id.item_1)
        item?.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image)
        val imageView = item?.actionView?.findViewById<ImageView>(com.zt.commonlib.R.id.image)
        imageView?.setImageResource(R.mipmap.icon_web_refresh_whilt)
        // The refresh icon reloads whatever page the view currently shows, not necessarily the url
        // extra.
        imageView?.setOnClickListener{
            webview.reload()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Loading stops and child views are removed before destroy, and cookie syncing is stopped
        // first.
        try{
            webview.stopLoading()
            webview.removeAllViewsInLayout()
            webview.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            webview.destroy()
        }catch (e:Throwable){
            e.printStackTrace()
        }finally {
            // The finally block guarantees the base class destroy runs even if teardown throws.
            super.onDestroy()
        }
    }
}
