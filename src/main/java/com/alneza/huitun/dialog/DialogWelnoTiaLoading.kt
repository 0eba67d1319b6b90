/*
 * Shows a full-size centered popup while a drawing work is being produced. When attached, it
 * starts one coroutine that fetches the detail for workId, runs a fifteen-second progress
 * animation and fills a looping banner with words from AppViewModel. When created, it wires the
 * click handlers, configures the banner and requests member info; that reply decides which VIP
 * button shows and what colour the progress bar uses. The fetched status picks successCallback or
 * failureCallback (so does a failed fetch), after which the popup dismisses itself. Dismissing
 * always cancels the pending job, so no callback fires after the popup closes.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.bean.WellKnownWordBean
import com.alneza.huitun.config.VipStateErrorHandler
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.vip.VipDetailNewActivity
import com.alneza.huitun.widget.JProgressView
import com.zhpan.bannerview.BannerViewPager
import com.zt.commonlib.base.BaseActivity
import countrycode.WellKnownWordAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import lifecycle.AutoDisposeHelper.bindLifecycle
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CancellationException

/**
 * Both callbacks are optional and receive the same bean type; a null callback makes that outcome
 * only dismiss the popup.
 */
class DialogWelnoTiaLoading(
    context: Context,
    private val workId: Long,
    private val successCallback: ((ArtisticDetailBean) -> Unit)? = null,
    private val failureCallback: ((ArtisticDetailBean) -> Unit)? = null
) : CenterPopupView(context) {

    private val tvBack by lazy { findViewById<TextView>(R.id.tv_back) }
    private val btnOpenVip by lazy { findViewById<TextView>(R.id.btn_open_vip) }
    private val btnOpenVip2 by lazy { findViewById<LinearLayout>(R.id.btn_open_vip_2) }
    private val progressView by lazy { findViewById<JProgressView>(R.id.progressView) }
    private val bannerView by lazy { findViewById<BannerViewPager<WellKnownWordBean>>(R.id.banner_view) }
    private val adapter by lazy { WellKnownWordAdapter() }
    
    /**
     * Stays null until the popup is attached; kept so dismiss can cancel a fetch that is still
     * running.
     */
    private var pollJob: Job? = null
    /**
     * Built only on first access; its confirm action is this popup's dismiss, so confirming
     * cancels the fetch.
     */
    private val cancelDialog: ConfirmPopupView by lazy { buildCancelDialog(context) }

    override fun getImplLayoutId(): Int = R.layout.dialog_ai_draw_loading
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()
    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight()
    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()
    override fun getPopupHeight(): Int = ScreenUtils.getScreenHeight()

    override fun onCreate() {
        super.onCreate()
        bindClicks()
        setupBanner()
        checkMemberInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPolling()
        // The bar always runs to 100 over 15 000 ms on a fixed timer, whether the fetch finishes
        // sooner or later.
        progressView.setProgress(100f).setAnimateDuration(15_000).startAnimal()
        loadWellKnownWords()
    }

    override fun dismiss() {
        pollJob?.cancel()
        super.dismiss()
    }

    private fun bindClicks() {
        btnOpenVip.setOnClickListener { onOpenVipClick(it) }
        tvBack.setOnClickListener { onBackClick(it) }
    }

    private fun setupBanner() {
        bannerView.apply {
            // Ties the banner's auto-scroll to this popup's lifecycle.
            setLifecycleRegistry(lifecycle)
            setAdapter(this@DialogWelnoTiaLoading.adapter)
            setIndicatorVisibility(View.GONE)
            setInterval(5000)
            setScrollDuration(1000)
            setCanLoop(true)
        }
    }

    private fun loadWellKnownWords() {
        AppViewModel.getInstance().loadWellKnownWords(false) { bindWellKnownWords(it) }
    }

    private fun bindWellKnownWords(words: List<WellKnownWordBean>) {
        // The words arrive asynchronously, so the banner is left untouched if the popup has closed
        // meanwhile.
        if (!isShow || isDismiss) return
        bannerView.create(words)
    }

    // Fetches the work result once and hands it to the matching callback.
    private fun startPolling() {
        pollJob = lifecycleScope.launch {
            try {
                val work = withContext(Dispatchers.IO) {
                    DrawStyleApi.getCreateDrawWorkDetail(workId)
                }
                // Checked again after the IO call, because the popup may have been dismissed while
                // the request was running.
                if (!isShow || isDismiss) return@launch
                // Only status 200 counts as success; any other value, such as 500 or 0, goes to
                // failureCallback.
                when (work.workResultStatus) {
                    200 -> successCallback?.invoke(work)
                    else -> failureCallback?.invoke(work)
                }
                // Dismissing here cancels pollJob, which is this same coroutine, but no work
                // remains after this call.
                dismiss()
            } catch (e: Exception) {
                // A cancellation caused by dismiss ends quietly. Other errors, while the popup is
                // still showing, are logged and reach failureCallback with a blank work, and the
                // popup closes.
                if (e is CancellationException) return@launch
                if (!isShow || isDismiss) return@launch
                LogUtils.e("Error: ${e.message}")
                failureCallback?.invoke(ArtisticDetailBean())
                dismiss()
            }
        }
    }

    private fun checkMemberInfo() {
        // The cast requires the popup's context to be a BaseActivity; any other context throws
        // ClassCastException.
        val activity = context as BaseActivity<*, *>
        // This is always true here, so the consumer calls b_2.e() once the member info arrives,
        // pairing with b_2.i below.
        val showLoading: Boolean? = true
        MProgressDialog.showProgress(activity)
        // The subscription follows the activity's lifecycle, not the popup's.
        UserApi.getMyMemberInfoOb().bindLifecycle(activity)
            .subscribe(VipStateConsumer(showLoading), VipStateErrorHandler(showLoading))
    }

    private fun onOpenVipClick(view: View) {
        VipDetailNewActivity.start(context)
    }

    private fun onBackClick(view: View) {
        cancelDialog.show()
    }

    private fun buildCancelDialog(context: Context) = XPopup.Builder(context)
        .asConfirm(
            context.getString(R.string.text_dialog_warning_title),
            context.getString(R.string.text_dialog_close_or_interrupt),
            context.getString(R.string.text_btn_cancel),
            context.getString(R.string.text_btn_close),
            ::dismiss, null, false
        )

    private inner class VipStateConsumer(val showLoading: Boolean?) : Consumer<VipStateInfo> {
        override fun accept(info: VipStateInfo) {
            if (showLoading != null) {
                if (showLoading) {
                    MProgressDialog.dismissProgress()
                }
            }
            // Only memberType 2 counts as VIP: it shows btnOpenVip2 and uses color_fed993. Any
            // other value shows btnOpenVip and uses color_1f9cf6.
            val isVip = info.memberType == 2
            btnOpenVip2.visibility = if (isVip) View.VISIBLE else View.GONE
            btnOpenVip.visibility = if (isVip) View.GONE else View.VISIBLE
            // tvBack becomes visible only after member info has been received successfully.
            tvBack.visibility = View.VISIBLE
            progressView.setProgressColor(ColorUtils.getColor(if (isVip) R.color.color_fed993 else R.color.color_1f9cf6))
        }
    }

}
