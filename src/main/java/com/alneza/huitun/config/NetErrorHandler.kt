/*
 * Error handler for the cache-miss load: dismisses the dialog and shows the message; nothing is
 * cached and block is not called.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError

object NetErrorHandler : OnError {

    override fun handleError(error: UploadError) {
        MProgressDialog.dismissProgress()
        error.showMessage()
    }

}
