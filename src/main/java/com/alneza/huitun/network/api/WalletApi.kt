/*
 * Exposes the wallet's server endpoints as GET requests built with RxHttp, with arguments sent as
 * query parameters. The suspend functions await the response parsed into the declared type, such
 * as bank lists, records, balance or a String. The two Ob functions build the same requests but
 * return an i0_2 instead of suspending. The object holds no state, so calls may run in any order.
 */
package com.alneza.huitun.network.api

import com.alneza.huitun.bean.BalanceInfo
import com.alneza.huitun.bean.BankInfo
import com.alneza.huitun.bean.CashierBean

import io.reactivex.rxjava3.core.Observable

import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toObservableResponse

object WalletApi {

    suspend fun bankInfoList(): List<BankInfo> {
        return RxHttp.get("api/Tran_bankInfoList")
            .toAwaitResponse<List<BankInfo>>()
            .await()
    }

    /**
     * Same endpoint as bankInfoList, but it can be called from code that is not a coroutine.
     */
    fun bankInfoListOb(): Observable<List<BankInfo>> {
        return RxHttp.get("api/Tran_bankInfoList")
            .toObservableResponse<List<BankInfo>>()
    }

    suspend fun bindBankCard(bankId: Long, accountNo: String): String {
        return RxHttp.get("/api/Tran_bindBankCard")
            .add("bankId", bankId)
            .add("accountNo", accountNo)
            .toAwaitResponse<String>()
            .await()
    }

    suspend fun changeCash(money: Double, bankAccountId: Long): String {
        return RxHttp.get("/api/Tran_changeCash")
            .add("money", money)
            .add("bankAccountId", bankAccountId)
            .toAwaitResponse<String>()
            .await()
    }

    // Transaction records, 20 rows per page
    suspend fun getCashierList(pageNo: Int, useType: Int? = null): List<CashierBean> {
        // The caller advances pageNo to move through pages, and useType defaults to null when
        // omitted.
        return RxHttp.get("/api/Tran_tranRecords")
            .add("pageNo", pageNo)
            .add("useType", useType)
            .add("row", 20)
            .toAwaitResponse<List<CashierBean>>()
            .await()
    }

    suspend fun myBankCards(): List<BankInfo> {
        return RxHttp.get("/api/Tran_myBankCards")
            .toAwaitResponse<List<BankInfo>>()
            .await()
    }

    fun myBankCardsOb(): Observable<List<BankInfo>> {
        return RxHttp.get("api/Tran_myBankCards")
            .toObservableResponse<List<BankInfo>>()
    }

    suspend fun myScoreAccountInfo(): BalanceInfo {
        val result = RxHttp.get("/api/ScoreMoney_myAccountInfo")
            .toAwaitResponse<BalanceInfo>()
            .await()

        return result
    }

    /**
     * Takes the same bankAccountId parameter that changeCash sends.
     */
    suspend fun removeBankCard(bankAccountId: Long): String {
        return RxHttp.get("/api/Tran_removeBankCard")
            .add("bankAccountId", bankAccountId)
            .toAwaitResponse<String>()
            .await()
    }
}
