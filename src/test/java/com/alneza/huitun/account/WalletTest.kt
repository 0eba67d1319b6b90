/*
 * Checks the wallet screen against records the test creates through the API: an invitation reward
 * and membership orders that are never paid. The screen shows the balance and a paged list whose
 * contents follow the selected tab, and each tab change reloads through the refresh layout, so the
 * test waits for that layout to settle before every tap. The second test breaks the base URL while
 * paging and retries the failed page from the footer.
 */
package com.alneza.huitun.account

import com.alneza.huitun.bean.CashierBean
import com.alneza.huitun.network.api.OrderApi
import com.alneza.huitun.ui.walletmanager.CashierManagerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.alneza.huitun.network.Url
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.RxHttp
import rxhttp.toAwaitResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WalletTest {

    @Before
    fun setUp() {
        AccountBackend.start()
    }

    @Test
    fun theWalletShowsTheBalanceAndTheRecordsOfTheChosenTab() {
        val me = AccountBackend.login("13800000004")
        // a friend signs up through my invitation: the reward goes to my wallet
        AccountBackend.login("13800000005")
        // Bound while the friend is logged in, so the reward goes to 0004, who logs back in next.
        runBlocking { RxHttp.get("agentapi/ShareRegister_bindShareUser").add("shareUserId", me).toAwaitResponse<String>().await() }
        AccountBackend.login("13800000004")
        // a membership order is opened, never paid
        runBlocking { OrderApi.payMemberOrderForTran(OrderApi.createMemberOrder(21).orderNumber) }

        val wallet = Robolectric.buildActivity(CashierManagerActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val records = wallet.mBinding.recyclerView.adapter as BaseQuickAdapter<CashierBean, *>
        // Two records on the first tab, the reward and the order; the 5.00 balance equals the
        // reward alone.
        AccountBackend.waitFor { records.data.size == 2 && wallet.mBinding.tvBalance.text.isNotEmpty() }
        assertEquals("5.00", wallet.mBinding.tvBalance.text.toString())

        // a tab reloads through the refresh layout once its last refresh has settled
        val settled = { wallet.mBinding.refreshLayout.state == RefreshState.None }
        AccountBackend.waitFor(check = settled)
        wallet.mBinding.tabLayout.getChildAt(1).performClick()
        AccountBackend.waitFor { records.data.size == 1 }
        // Tab 1 holds only the +5.0 reward.
        assertEquals(5.0, records.data[0].tranMoney, 0.001)

        AccountBackend.waitFor(check = settled)
        wallet.mBinding.tabLayout.getChildAt(2).performClick()
        // The wait also checks the sign, because the tab 1 list already has one row and would pass
        // a size check on its own.
        AccountBackend.waitFor { records.data.size == 1 && records.data[0].tranMoney < 0 }
        assertEquals(-68.0, records.data[0].tranMoney, 0.001)
        // statusType stays 0 for the order that was never paid.
        assertEquals(0, records.data[0].statusType)
    }

    @Test
    fun aLaterPageOfRecordsThatFailsCanBeLoadedAgain() {
        AccountBackend.login("13800000022")
        // 21 orders fill a first page of 20 and leave one for page two.
        runBlocking { repeat(21) { OrderApi.payMemberOrderForTran(OrderApi.createMemberOrder(21).orderNumber) } }
        val wallet = Robolectric.buildActivity(CashierManagerActivity::class.java).setup().get()
        val records = wallet.mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        AccountBackend.waitFor { records.data.size == 20 }
        // the network goes away while the user scrolls to the end of the first page
        val online = Url.baseUrl
        // The closed free port leaves nothing listening, so the next page request fails.
        Url.baseUrl = "http://localhost:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        try {
            wallet.mBinding.recyclerView.scrollToPosition(20)
            AccountBackend.waitFor { records.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        } finally {
            // Restored in finally so the retry and later tests use the real address.
            Url.baseUrl = online
        }
        // a tap on the footer asks for the page again
        wallet.mBinding.recyclerView.scrollToPosition(20)
        AccountBackend.waitFor { wallet.mBinding.recyclerView.findViewHolderForAdapterPosition(20) != null }
        // Position 20 is the footer after twenty rows; tapping it in the Fail state retries, and
        // 21 rows show page two arrived.
        wallet.mBinding.recyclerView.findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        AccountBackend.waitFor { records.data.size == 21 }
    }
}
