/*
 * Shows a bottom popup where the user enters a video URL. It asks the backend to create a
 * video-to-text work, fetches that work's text and passes the text back through complateCall.
 * onCreate wires the close and extract buttons. A valid click launches one coroutine in
 * lifecycleScope, stored in extractJob, which disables the button while the two API calls run in
 * sequence. onDestroy cancels that job along with a poll keyed by name.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.alneza.huitun.R
import com.alneza.huitun.network.api.DrawStyleApi

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rxhttp.RxHttpPlugins

import toast.ToastUtil

import com.zt.commonlib.network.UploadError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * complateCall is optional and receives only non-empty extracted text.
 */
class DialogCreationVideoToText(
    context: Context,
    val complateCall: ((text: String) -> Unit)? = null
) : BottomPopupView(context) {
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }
    private val btnExtract: LinearLayout by lazy { findViewById(R.id.btn_extract) }
    private val etContent: EditText by lazy { findViewById(R.id.et_content) }
    private val tvExtract: TextView by lazy { findViewById(R.id.tv_extract) }


    /**
     * Holds the last launched extraction so onDestroy can cancel it.
     */
    private var extractJob: Job? = null
    override fun onCreate() {
        super.onCreate()
        ivClose.setOnClickListener { dismiss() }
        btnExtract.setOnClickListener {
            val content = etContent.text.toString().trim()
            // Whitespace-only input such as "  " trims to empty, so it only shows a toast and
            // sends no request.
            if (content.isEmpty()) {
                ToastUtil.show(context.getString(R.string.text_toast_input_video_url))
            } else {
                extractJob = lifecycleScope.launch {
                    runCatching {
                        //更改按钮样式
                        btnExtract.setBackgroundResource(R.drawable.shape_bg_bdbdbd_r4)
                        // Disabling the button keeps a second tap from starting a parallel
                        // extraction while this one runs.
                        btnExtract.isEnabled = false
                        tvExtract.text = context.getString(R.string.text_toast_extracting)
                        KeyboardUtils.hideSoftInput(this@DialogCreationVideoToText)
                        val detail = withContext(Dispatchers.IO) {
                            val result = DrawStyleApi.createVideoToTextDrawWork(content)
                            // This call needs the drawWorkId returned by the first request, so the
                            // two must run in this order.
                            DrawStyleApi.getCreateDrawWorkText(result!!.drawWorkId)
                        }
                        withContext(Dispatchers.Main) {
                            // A null or empty workText counts as a failed extraction. The button
                            // gets back its blue style, enabled state and label so the user can
                            // retry.
                            if(detail.workText.isNullOrEmpty()){
                                ToastUtil.show(context.getString(R.string.text_toast_unable_extracting))
                                btnExtract.setBackgroundResource(R.drawable.shape_btn_1f5cf6_r4)
                                btnExtract.isEnabled = true
                                tvExtract.text = context.getString(R.string.text_extract_copy)
                            }else{
                                ToastUtil.show(context.getString(R.string.text_toast_extracting_success))
                                complateCall?.invoke(detail.workText)
                                dismiss()
                            }
                        }
                    }.onFailure {
                        // Any exception from the steps above is passed to UploadError, and the
                        // button gets its style, enabled state and label back so the user can retry.
                        UploadError(it).handle()
                        btnExtract.setBackgroundResource(R.drawable.shape_btn_1f5cf6_r4)
                        btnExtract.isEnabled = true
                        tvExtract.text = context.getString(R.string.text_extract_copy)
                    }

                }
            }
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_creation_video_to_text
    }

    override fun onDestroy() {
        // Cancels the named poll and any extraction that is still running.
        lifecycleScope.launch {
            RxHttpPlugins.cancelAll("getCreateDrawWorkDetail_Home_Poll")
            extractJob?.cancel()
        }
        super.onDestroy()
    }


}
