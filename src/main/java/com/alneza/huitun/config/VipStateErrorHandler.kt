/*
 * Error handler for configVipState: dismisses the dialog only when showLoading is true, but shows
 * the error message in every case, code -1 included.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError

class VipStateErrorHandler(private val showLoading: Boolean?) : OnError {

    override fun handleError(error: UploadError) {
        when (showLoading) {
            true -> MProgressDialog.dismissProgress()
            else -> {}
        }
        error.showMessage()
    }

}
