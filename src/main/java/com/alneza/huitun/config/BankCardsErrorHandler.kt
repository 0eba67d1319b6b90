/*
 * Error handler for loadBankCards: always dismisses the progress dialog, then shows the
 * text_toast_no_bank_card string for code -1 and the error's own message for any other code.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.base.BaseApplication
import toast.ToastUtil as ToastHelper
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError

object BankCardsErrorHandler : OnError {

    override fun handleError(error: UploadError) {
        MProgressDialog.dismissProgress()
        when {
            // Neither branch calls loadBankCards' block, so the caller gets no card list after an
            // error.
            error.code() == -1 -> {
                ToastHelper.show(BaseApplication.getInstance().getString(com.alneza.huitun.R.string.text_toast_no_bank_card))
            }
            else -> {
                error.showMessage()
            }
        }
    }

}
