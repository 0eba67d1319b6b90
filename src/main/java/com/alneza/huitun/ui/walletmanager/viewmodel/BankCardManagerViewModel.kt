/*
 * Holds bank-card state for a wallet screen: the user's cards in bankCards, a cached bank list,
 * and one-off bind and remove results. Each method passes launch a work block, a failure block and
 * a completion block, and sends failures to the base UI events.
 */
package com.alneza.huitun.ui.walletmanager.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.BankInfo
import com.alneza.huitun.network.api.WalletApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent as EventLiveData

class BankCardManagerViewModel : BaseViewModel() {
    val bankCards = MutableLiveData<List<BankInfo>>()
    /**
     * Cache used by getBankInfoList; fetched banks replace whatever it already holds.
     */
    private val selectedBank = ObservableArrayList<BankInfo>()

    /**
     * Created on first access and fired with an empty string after a successful bind.
     */
    val bindResult by lazy {
        createBindResult()
    }

    private fun createBindResult() = EventLiveData<String>()

    val removeResult by lazy {
        createRemoveResult()
    }

    private fun createRemoveResult() = EventLiveData<String>()

    /**
     * 绑定银行卡
     */
    fun bindBankCard(bankId: Long, accountNo: String) {
        launch({
            WalletApi.bindBankCard(bankId, accountNo)
            bindResult.value = ""
        }, {
            uiChange().messageEvent().value = it.message
        }, {
        }, true)
    }

    // Uses the cached list unless a reload is requested or nothing is cached yet
    fun getBankInfoList(refresh: Boolean, resultList: (List<BankInfo>) -> Unit) {
        if (selectedBank.size > 0 && !refresh) {
            resultList(selectedBank)
        } else {
            launch({
                val banks = WalletApi.bankInfoList()
                selectedBank.clear()
                selectedBank.addAll(banks)
                resultList(selectedBank)
            }, {
                // On failure the callback still runs with the cache, which may be empty.
                resultList(selectedBank)
            }, {

            }, true)
        }
    }

    fun getCashierList(page: Int) {
        launch({
            // Only page 1 calls the API; any later page yields an empty list.
            if (page > 1) {
                bankCards.value = ArrayList()
            } else {
                bankCards.value = WalletApi.myBankCards()
            }
        }, {
            // Code -1 gives an empty list instead of an error.
            if (it.code() == -1) {
                bankCards.value = ArrayList()
            } else {
                if (page > 1) uiChange().loadMoreFailEvent().value = ""
                uiChange().errorEvent().value = it.message
            }
        }, {
            // Runs after both success and failure.
            uiChange().finishLoadEvent().value = ""
        }, page == 1)
    }

    fun removeBankCard(cardId: Long) {
        launch({
            WalletApi.removeBankCard(cardId)
            removeResult.value = ""
        }, {
            uiChange().messageEvent().value = it.message
        }, {
        }, true)
    }
}
