/*
 * Hands a loaded BalanceInfo to configMyAccountInfo's block. It first dismisses the progress
 * dialog, but only when showLoading is true, the same flag that decided whether the dialog was
 * shown.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.BalanceInfo
import qp.g_2

class MyAccountCallback(
    private val showLoading: Boolean?,
    private val block: (BalanceInfo) -> Unit
) : g_2<BalanceInfo> {

    override fun accept(detailsBean: BalanceInfo) {
        when (showLoading) {
            true -> MProgressDialog.dismissProgress()
            else -> {}
        }
        block(detailsBean)
    }

}
