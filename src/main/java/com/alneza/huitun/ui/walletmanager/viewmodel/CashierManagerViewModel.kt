/*
 * Holds a cashier list, cached bank cards and a one-shot message event, filling them from
 * WalletApi calls run through launchGo; screens read results through the getters or, for bank
 * cards, a callback.
 */
package com.alneza.huitun.ui.walletmanager.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.BankInfo
import com.alneza.huitun.bean.CashierBean
import com.alneza.huitun.network.api.WalletApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent as EventLiveData

class CashierManagerViewModel : BaseViewModel() {

    //出纳员列表
    private val cashierList = MutableLiveData<List<CashierBean>>()

    private val bankCards = ObservableArrayList<BankInfo>()

    private val messageData = createMessageData()

    /**
     * 修改出纳员额度限制
     */
    fun changeCash(cashMax: Double,userId: Long){
        // A successful limit change posts an empty string to the message event, while failures
        // only show a toast.
        launchGo({
            WalletApi.changeCash(cashMax,userId)
            messageData.value = ""
        }, {
            defUI.toastEvent.setValue(it.msg)
        }, {}, showLoading = true)
    }

    /**
     * 出纳员列表
     */
    fun getCashierList(page: Int, limit: Int) {
        launchGo({
            cashierList.value = WalletApi.getCashierList(page, limit)
        }, {
            // Code -1 yields an empty list for observers instead of a toast.
            if (it.code == -1) {
                cashierList.value = arrayListOf()
            } else {
                // Only pages after the first report a load-more failure, and only page 1 shows
                // loading.
                if (page > 1) {
                    defUI.loadMoreFailEvent.setValue("")
                }
                defUI.toastEvent.setValue(it.msg)
            }
        }, {
            defUI.loadCompleteEvent.setValue("")
        }, showLoading = page == 1)
    }

    fun getCashierListData(): MutableLiveData<List<CashierBean>> {
        return cashierList
    }

    fun getMessageData(): EventLiveData<String> {
        return messageData
    }

    fun getMyBankCard(refresh: Boolean, resultList: (List<BankInfo>) -> Unit) {
        // Cached cards return without a request unless refresh is set or none are cached, and
        // failures still pass back the current cache.
        if (bankCards.size > 0 && !refresh) {
            resultList(bankCards)
        } else {
            launchGo({
                WalletApi.myBankCards().let { bankCards.clear(); bankCards.addAll(it) }
                resultList(bankCards)
            }, {
                resultList(bankCards)
            }, showLoading = true, complete = {}
            )
        }
    }

    private fun createMessageData(): EventLiveData<String> = EventLiveData()
}
