/*
 * Hands a loaded BalanceInfo to configMyAccountInfo's block. It first dismisses the progress
 * dialog, but only when showLoading is true, the same flag that decided whether the dialog was
 * shown.
 */
package com.alneza.huitun.config

import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.BalanceInfo
import io.reactivex.rxjava3.functions.Consumer

class MyAccountCallback(
    private val showLoading: Boolean?,
    private val block: (BalanceInfo) -> Unit
) : Consumer<BalanceInfo> {

    override fun accept(detailsBean: BalanceInfo) {
        when (showLoading) {
            true -> MProgressDialog.dismissProgress()
            else -> {}
        }
        block(detailsBean)
    }

}
