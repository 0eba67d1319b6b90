/*
 * Exercises the VIP purchase screen against the test backend: the plan list and member info load
 * by themselves, and a pay dialog offers payment methods and loads the wallet balance. Outcomes
 * are read back from toasts, UserApi member info and WalletApi records. openVip builds the screen
 * and waits until plans and the open-button text are there, and pay then drives one payment
 * through the dialog and waits for its toast. Until the agreement box is ticked, the open button
 * only toasts.
 */
package com.alneza.huitun.account

import android.view.View
import backend.TestPayments
import com.alneza.huitun.R
import com.alneza.huitun.bean.CashierBean
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.network.api.WalletApi
import com.alneza.huitun.ui.vip.VipDetailNewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VipTest {

    @Before
    fun setUp() {
        AccountBackend.start()
    }

    private fun openVip(): VipDetailNewActivity {
        val vip = Robolectric.buildActivity(VipDetailNewActivity::class.java).setup().get()
        val plans = vip.mBinding.rvVipPrice.adapter as BaseQuickAdapter<*, *>
        AccountBackend.waitFor { plans.data.isNotEmpty() && vip.mBinding.tvOpenVipText.text.isNotEmpty() }
        return vip
    }

    /** Opens the pay dialog for the selected plan and pays with the method in row. */
    private fun pay(vip: VipDetailNewActivity, row: Int) {
        // Clears earlier toasts so the final wait passes only on a toast from this payment.
        ShadowToast.reset()
        vip.mBinding.btnOpenVip.performClick()
        var dialog: View? = null
        AccountBackend.waitFor {
            // The dialog is taken as the last showing one that contains the row's view, since
            // other dialogs may be shown as well.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(row) != null }?.window?.decorView
            // the dialog loads the balance; closing it earlier toasts that load's cancellation
            dialog?.findViewById<View>(R.id.tv_cashier_balance)?.visibility == View.VISIBLE
        }
        dialog!!.findViewById<View>(row).performClick()
        dialog!!.findViewById<View>(R.id.btn_pay).performClick()
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun thePlansShowAndTheFirstIsChosen() {
        AccountBackend.login("13800000011")
        val vip = openVip()
        // 6.00 is the first plan's price, which shows that plan is selected on opening.
        assertEquals("6.00", vip.mBinding.tvPlanPrice.text.toString())
        assertEquals(str(R.string.text_vip_open) + str(R.string.text_vip_open_day), vip.mBinding.tvOpenVipText.text.toString())
        AccountBackend.waitFor { vip.mBinding.tvVipLevel.text.isNotEmpty() }  // the member info comes on its own
        assertEquals(str(R.string.text_ordinary_member), vip.mBinding.tvVipLevel.text.toString())

        vip.mBinding.tvMemberProtocol.performClick()
        var page: android.content.Intent? = null
        AccountBackend.waitFor { org.robolectric.Shadows.shadowOf(vip).nextStartedActivity?.also { page = it } != null }
        // The protocol link opens a page whose url extra starts at the backend's own address.
        assertTrue(page!!.getStringExtra("url")!!.startsWith(AccountBackend.server.url() + "page/member.html"))
    }

    @Test
    fun noPaymentIsTreatedAsPaid() {
        AccountBackend.login("13800000012")
        val vip = openVip()
        vip.mBinding.btnOpenVip.performClick()
        // Without the agreement ticked, the button only toasts; ivAgreement ticks it for the
        // payments below.
        assertEquals(str(R.string.text_user_vip_agreement), ShadowToast.getTextOfLatestToast())
        vip.mBinding.ivAgreement.performClick()

        // Alipay: refused by the server, or handed to Alipay, which reports no payment
        pay(vip, R.id.rl_zfb_pay)
        assertNotEquals(str(R.string.text_toast_liberal_success), ShadowToast.getTextOfLatestToast())
        pay(vip, R.id.rl_cashier_pay)
        // Paying from the balance must be refused with a message that begins with Insufficient
        // balance; the toast text is passed as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Insufficient balance"))

        assertFalse(vip.isFinishing)
        // Neither attempt may close the screen or raise memberLevel above 0.
        assertEquals(0, runBlocking { UserApi.getMyMemberInfo() }.memberLevel)
        val records: List<CashierBean> = runBlocking { WalletApi.getCashierList(1, 0) }
        // Every cashier record must still have statusType 0 after the failed attempts.
        assertTrue(records.isNotEmpty() && records.all { it.statusType == 0 })
    }

    @Test
    fun aMemberWithHoursOfVideoSeesThemInHours() {
        val userId = AccountBackend.login("13800000013")
        TestPayments.makeMember(AccountBackend.server, userId, 230, 720000)
        val vip = openVip()
        AccountBackend.waitFor { vip.mBinding.tvVideoDuration.text.isNotEmpty() }
        // 720000 s is 200 hours.
        assertEquals("200" + str(R.string.text_unit_hour), vip.mBinding.tvVideoDuration.text.toString())
    }
}
