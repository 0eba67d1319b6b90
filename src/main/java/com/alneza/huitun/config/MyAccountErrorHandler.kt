/*
 * Handles a failed account load for configMyAccountInfo. When showLoading is true, it dismisses
 * the dialog and shows the error message unless the code is -1; otherwise it does nothing.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError

class MyAccountErrorHandler(private val showLoading: Boolean?) : OnError {

    override fun handleError(error: UploadError) {
        when (showLoading) {
            true -> {
                MProgressDialog.dismissProgress()
                when {
                    error.code() != -1 -> error.showMessage()
                }
            }
            else -> {}
        }
    }

}
