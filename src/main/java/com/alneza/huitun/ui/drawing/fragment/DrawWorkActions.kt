/*
 * What the work and draft detail pages do with the drawing they show: download it (the download
 * sheet), draw it again (a new work from the same prompt and options, then the loading dialog),
 * copy its prompt, and delete it after a confirmation (the lists learn of it by EventBus).
 */
package com.alneza.huitun.ui.drawing.fragment

import action.EventAction
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogDownloadChose
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.drawing.WelnoTiaCreateSuccessActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.zt.commonlib.ext.MmkvStore
import com.zt.commonlib.network.UploadError
import event.EventMessage
import event.EventType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

internal fun Fragment.downloadWork(work: ArtisticDetailBean) {
    XPopup.Builder(requireContext())
        .asCustom(DialogDownloadChose(requireContext(), work, MmkvStore.getLong("userId")) { })
        .show()
}

internal fun Fragment.drawAgain(work: ArtisticDetailBean) {
    lifecycleScope.launch {
        try {
            val result = DrawStyleApi.createWelnoTiaWorkAgain(work.drawWorkId)
            result?.let { WelnoTiaCreateSuccessActivity.waitForWork(requireActivity(), it.drawWorkId) }
        } catch (e: Exception) {
            ToastUtil.show(UploadError(e).message)
        }
    }
}

internal fun Fragment.copyPrompt(work: ArtisticDetailBean) {
    ClipboardUtils.copyText(work.inputPrompt)
    ToastUtil.show(getString(R.string.text_toast_copy_success))
}

/** After a confirmation, deletes the work, tells the lists (action) and closes the pages. */
internal fun Fragment.deleteWork(work: ArtisticDetailBean, action: EventAction) {
    XPopup.Builder(requireContext())
        .asConfirm(
            getString(R.string.text_dialog_delete_works_title), getString(R.string.text_dialog_delete_works_hint),
            getString(R.string.text_dialog_delete_works_btn_cancel), getString(R.string.text_dialog_delete_works_btn_sure),
            {
                lifecycleScope.launch {
                    try {
                        DrawStyleApi.batchRemoveDrawWork(work.drawWorkId.toString())
                        EventBus.getDefault().post(EventMessage(EventType.DRAW_IMAGE, action, work.drawWorkId))
                        ToastUtil.show(getString(R.string.text_toast_delete_success))
                        activity?.finish()
                    } catch (e: Exception) {
                        ToastUtil.show(UploadError(e).message)
                    }
                }
            }, null, false
        )
        .show()
}
