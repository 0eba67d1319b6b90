/*
 * Error handler for refresh loads: dismisses the progress dialog and shows the error message for
 * every code, including -1.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError

object DefaultErrorHandler : OnError {

    override fun handleError(error: UploadError) {
        MProgressDialog.dismissProgress()
        error.showMessage()
    }

}
