/*
 * Loads the user's digital-human draw works page by page, creates orders for them, pays those
 * orders through two channels, and removes works. Each result is published through LiveData for
 * the screen to observe. Every operation runs inside launchRequest, and its second lambda handles
 * failures, usually by posting a toast. Paying needs an OrderCreateInfo, which
 * createAvatarVideoModelDrawWorkOrder attaches to the bean before emitting it, so ordering has to
 * come before paying.
 */
package com.alneza.huitun.ui.digital.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.OrderCreateInfo
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent as DrawWorkStore

class PelraLixListViewModel: BaseViewModel()
{
    val detailLiveData = MutableLiveData<ArtisticDetailBean>()

    val aliPayLiveData = MutableLiveData<PayAliBean>()
    val walletPayLiveData = MutableLiveData<String>()
    val pelraLixListLiveData = MutableLiveData<MutableList<ArtisticDetailBean>>()

    /**
     * 已删除的绘画任务
     */
    val drawWorkStore: DrawWorkStore<ArtisticDetailBean> by lazy {
        DrawWorkStore<ArtisticDetailBean>()
    }

    fun createAvatarVideoModelDrawWorkOrder(detailBean: ArtisticDetailBean){
        launchRequest({
            val orderInfo = OrderApi.createAvatarVideoModelDrawWorkOrder(detailBean.drawWorkId.toLong())
            // The same bean instance is changed in place and emitted, so observers get the
            // caller's object with its order info attached.
            detailBean.orderCreateInfo = orderInfo
            detailLiveData.value = detailBean
        },{
            uiEvent().toastEvent().setValue(it.errorMessage())
        }, {}, isShowDialog = true)
    }

    fun getMyPelraLixList(page: Int, pageSize: Int) {
        launchRequest({
            val albumList = DrawStyleApi.getMyAvatarVideoModelDrawWorkList(page, pageSize)!!
            val targetList = mutableListOf<ArtisticDetailBean>()
            val iterator = albumList.iterator()
            // Each work triggers its own style request, one after another, so a page of 10 works
            // makes 11 network calls. When a style is returned it is stored as JSON. The cover is
            // replaced only when the style image is non-empty.
            while (iterator.hasNext()){
                val item = iterator.next()
                val data = DrawStyleApi.myAvatarVideoModelDrawStyle(item.drawWorkId.toLong())
                if (data != null) {
                    item.styleConfigData = JSON.toJSONString(data)
                }
                if (!data?.avatarDrawStyleImage.isNullOrEmpty()) {
                    item.workCoverImage = data?.avatarDrawStyleImage
                }
            }
            // A page-1 response of 5 works emits 6 items, so observers must not treat index 0 as a
            // real work.
            if (page == 1) {
                //第一页，先塞个空对象
                targetList.add(ArtisticDetailBean())
            }
            targetList.addAll(albumList)
            pelraLixListLiveData.value = targetList
        },{
            // Error code -1 is treated as an empty result instead of a failure: page 1 emits only
            // the placeholder, and later pages emit an empty list. Other codes post a toast
            // instead.
            if (it.errorCode() == -1) {
                val targetList = mutableListOf<ArtisticDetailBean>()
                if (page == 1) {
                    //第一页，先塞个空对象
                    targetList.add(ArtisticDetailBean())
                }
                targetList.addAll(mutableListOf())

                pelraLixListLiveData.value = targetList
            } else {
                uiEvent().toastEvent().setValue(it.errorMessage())
            }
        },{
            // Signals that loading has finished.
            uiEvent().loadCompleteEvent().setValue("")
        },false)
    }

    fun payForAli(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            // Paying takes two steps: the trade number is exchanged for a tranOrderId, which the
            // payment call then uses.
            val payInfo = OrderApi.payMallOrderInfo(orderCreateInfo.tradeNo)
            val aliPayBean = OrderApi.alipayFastPayTran(payInfo.tranOrderId)
            aliPayLiveData.value = aliPayBean
        },{
            uiEvent().toastEvent().setValue(it.errorMessage())
        }, {}, isShowDialog = true)
    }

    fun payForWalle(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            val payInfo = OrderApi.payMallOrderInfo(orderCreateInfo.tradeNo)
            // The wallet result is a plain string that is passed to observers unchanged.
            val wallePayResult = OrderApi.walletPayTran(payInfo.tranOrderId)
            walletPayLiveData.value = wallePayResult
        },{
            uiEvent().toastEvent().setValue(it.errorMessage())
        }, {}, isShowDialog = true)
    }

    fun removeDrawWork(detailBean: ArtisticDetailBean) {
        launchRequest({
            DrawStyleApi.removeDrawWork(detailBean.drawWorkId.toLong())
            // This runs only after the server call returns without throwing.
            drawWorkStore.setValue(detailBean)
        },{
            uiEvent().toastEvent().setValue(it.errorMessage())
        }, {}, isShowDialog = true)
    }
}
