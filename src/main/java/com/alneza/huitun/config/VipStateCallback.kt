/*
 * Passes the loaded VipStateInfo to configVipState's block. It dismisses the progress dialog
 * first, but only when showLoading is true, the same flag that decided whether it was shown.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.VipStateInfo
import io.reactivex.rxjava3.functions.Consumer

class VipStateCallback(
    private val showLoading: Boolean?,
    private val block: (VipStateInfo) -> Unit
) : Consumer<VipStateInfo> {
    override fun accept(info: VipStateInfo) {
        when (showLoading) {
            true -> MProgressDialog.dismissProgress()
            else -> {}
        }
        block(info)
    }

}
