/*
 * Drives a paid audio-model list screen: it loads pages of ArtisticDetailBean, creates an order
 * for a chosen item, then pays that order by Alipay or from the wallet. Each method runs its API
 * calls inside launchRequest and hands results to one of four p0_2 holders through o. Failures go
 * to the shared error message event. Paying needs the OrderCreateInfo that
 * createAvatarAudioModelDrawWorkOrder attaches to the bean, so the order must be created before
 * either payment method is called.
 */
package com.alneza.huitun.ui.aldator.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.OrderCreateInfo
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class AldaTorListViewModel : BaseViewModel() {

    val drawWorkList = MutableLiveData<List<ArtisticDetailBean>>()
    val selectedDetail = MutableLiveData<ArtisticDetailBean>()
    val payAli = MutableLiveData<PayAliBean>()
    val tradeResult = MutableLiveData<String>()


    fun createAvatarAudioModelDrawWorkOrder(detailBean: ArtisticDetailBean) {
        launchRequest({
            val createInfo =
                OrderApi.createAvatarAudioModelDrawWorkOrder(detailBean.drawWorkId.toLong())
            // The order info is stored on the bean itself, so the same object given to
            // selectedDetail carries the tradeNo that payForAli or payForWalle needs.
            detailBean.orderCreateInfo = createInfo
            selectedDetail.value = detailBean
        }/*emitter*/, {
            uiChange().errorMessageEvent().value = it.errorMessage()
        }/*error*/, {

        }/*complete*/, true)
    }


    fun getAudioDrawWorkList(page: Int) {
        launchRequest({
            val list = DrawStyleApi.getAudioDrawList(page)
            val dataList = mutableListOf<ArtisticDetailBean>()
            // Page 1 gets a blank ArtisticDetailBean at index 0, so a first page of 10 items
            // yields 11 entries, while page 2 with 10 items yields 10.
            if (page == 1) {
                //第一页顶部放一个空白占位项
                dataList.add(ArtisticDetailBean())
            }
            dataList.addAll(list!!)
            drawWorkList.value = dataList
        }/*emitter*/, {
            //请求失败：错误码为 -1 时显示空列表，否则提示错误信息
            when (it.errorCode()) {
                -1 -> {
                    // Error code -1 counts as no data: page 1 still gets only the blank
                    // placeholder, and later pages get an empty list.
                    val dataList = mutableListOf<ArtisticDetailBean>()
                    if (page == 1) {
                        dataList.add(ArtisticDetailBean())
                    }
                    val bookList = mutableListOf<ArtisticDetailBean>()
                    dataList.addAll(bookList)
                    drawWorkList.value = dataList
                }
                else -> {
                    uiChange().errorMessageEvent().value = it.errorMessage()
                }
            }
        }/*error*/, {
            // Of all the requests here, only this one reports completion, through
            // loadCompleteEvent.
            uiChange().loadCompleteEvent().value = ""
        }/*complete*/, false)
    }

    fun payForAli(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            val tradeNo = orderCreateInfo.tradeNo
            // Paying takes two steps: the tradeNo is first exchanged for a tranOrderId, which the
            // Alipay call then needs.
            val payTradeInfo = OrderApi.payMallOrderInfo(tradeNo)
            val payAliBean = OrderApi.alipayFastPayTran(payTradeInfo.tranOrderId)
            payAli.value = payAliBean
        }/*emitter*/, {
            uiChange().errorMessageEvent().value = it.errorMessage()
        }/*error*/, {

        }/*complete*/, true)
    }

    fun payForWalle(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            val tradeNo = orderCreateInfo.tradeNo
            val payTradeInfo = OrderApi.payMallOrderInfo(tradeNo)
            // This uses the same tradeNo to tranOrderId exchange as payForAli, but settles from
            // the wallet and sends the returned string to tradeResult.
            val result = OrderApi.walletPayTran(payTradeInfo.tranOrderId)
            tradeResult.value = result
        }/*emitter*/, {
            uiChange().errorMessageEvent().value = it.errorMessage()
        }/*error*/, {

        }/*complete*/, true)
    }
}
