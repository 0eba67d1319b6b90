/*
 * Lets the user paste or type a video page URL and sends it to the view model's
 * createVideoToRealUrlDrawWork. The activity observes the view model's artistic-detail LiveData: a
 * result whose workText is a URL gets a success dialog that opens VideoExtractSuccessActivity with
 * that bean, and any other result gets an error dialog. Here statusText acts as the paste control
 * and titleText as the extract control.
 */
package com.alneza.huitun.ui.videoextract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.videoextract.viewmodel.VideoExtractManagerViewModel
import com.zt.commonlib.base.BaseActivity
import toast.ToastUtil as ToastUtils
import ui.VideoExtractUrlBinding

class VideoExtractUrlActivity : BaseActivity<VideoExtractManagerViewModel, VideoExtractUrlBinding>() {
	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, VideoExtractUrlActivity::class.java))
		}
	}

	private fun onExtractResult(artisticDetailBean: ArtisticDetailBean) {
		if (RegexUtils.isURL(artisticDetailBean.workText)) {
			showSuccessMsgDialog(getString(R.string.text_toast_extracting_success)) {
				openSuccessPage(artisticDetailBean)
			}
		} else {
			showErrorMsgDialog(getString(R.string.text_toast_unable_extracting))
		}
	}

	private fun openSuccessPage(bean: ArtisticDetailBean) {
		VideoExtractSuccessActivity.start(mContext,bean)
	}

	private fun pasteUrl(view: View?) {
		// Clipboard text replaces whatever the field held.
		val text = ClipboardUtils.getText()
		mBinding.urlEdit.setText(text)
	}

	private fun extractUrl(view: View?) {
		// Trimmed, so input made only of whitespace counts as empty and never reaches the view
		// model.
		val url = mBinding.urlEdit.text.toString().trim()
		if (url.isEmpty()) {
			ToastUtils.show(getString(R.string.text_toast_input_video_url))
			return
		}
		viewModel.createVideoToRealUrlDrawWork(url)
	}

	override fun initData(bundle: Bundle?) {
	}

	override fun initListener(bundle: Bundle?) {
		// Bound to this activity's lifecycle; each emitted bean produces one dialog.
		viewModel.getArtisticDetail().observe(this) {
			onExtractResult(it)
		}
	}

	override fun initView(bundle: Bundle?) {
		setTitle(getString(R.string.text_home_item_video_extract))
		mBinding.statusText.setOnClickListener(this::pasteUrl)
		mBinding.titleText.setOnClickListener(this::extractUrl)
	}

	override fun layoutId(): Int {
		return R.layout.activity_video_extract_url
	}
}
