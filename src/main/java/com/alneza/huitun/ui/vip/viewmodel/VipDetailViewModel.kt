/*
 * Fetches membership pricing and buys a membership, publishing results as LiveData for the screen.
 * Every request goes through launchRequest with a dialog, and any error's errMsg is shown as a
 * toast.
 */
package com.alneza.huitun.ui.vip.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.bean.VipInfoBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class VipDetailViewModel : BaseViewModel() {
    val aliPayLiveData: MutableLiveData<PayAliBean> = MutableLiveData<PayAliBean>()
    val vipInfoLiveData = MutableLiveData<VipInfoBean>()
    val walletPayLiveData = MutableLiveData<String>()
    val loading = ObservableField(false)

    fun loadMemberByOutsider() {
        launchRequest(block = {
            var memberPriceList = CommonApi.getMemberPriceList(2)
            memberPriceList?.let {
                // Only the first price entry is published; a null or empty list leaves
                // vipInfoLiveData unchanged.
                if (memberPriceList.isNotEmpty()) {
                    vipInfoLiveData.value = memberPriceList.get(0)
                }
            }
        }, onError = {
            uiChange.toastLiveData.value = it.errMsg
        }, onComplete = {
        }, isShowDialog = true
        )
    }

    /**
     * Each call uses the id returned by the previous one, so the steps must run in this order; the
     * Alipay result object goes to aliPayLiveData.
     */
    fun payForAli(vipInfo: VipInfoBean) {
        launchRequest(block = {
            val info = OrderApi.createMemberOrder(vipInfo.memberOfOpenedProductId)
            val order = OrderApi.payMemberOrderForTran(info.orderNumber)
            val aliResult = OrderApi.alipayFastPayTran(order.tranOrderId)
            aliPayLiveData.value = aliResult
        }, onError = {
            uiChange.toastLiveData.value = it.errMsg
        }, onComplete = {
        }, isShowDialog = true
        )
    }

    /**
     * Same order and transaction steps as payForAli, ending in a wallet payment whose string
     * result is posted to walletPayLiveData.
     */
    fun payForWallet(vipInfo: VipInfoBean) {
        launchRequest(block = {
            val info = OrderApi.createMemberOrder(vipInfo.memberOfOpenedProductId)
            val order = OrderApi.payMemberOrderForTran(info.orderNumber)
            val walletPay = OrderApi.walletPayTran(order.tranOrderId)
            walletPayLiveData.value = walletPay

        }, onError = {
            uiChange.toastLiveData.value = it.errMsg
        }, onComplete = {
        }, isShowDialog = true
        )
    }

}
