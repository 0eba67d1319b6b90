/*
 * Robolectric test of the bank card screens against the in-process backend, with a fresh login
 * before each test so that requests carry a session. It adds a card from the list through the
 * new-card screen and its bank picker, then waits for the list to show the card. Finally it
 * long-presses the row and confirms the unbind, then waits for the list to empty.
 */
package com.alneza.huitun.account

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import com.alneza.huitun.R
import com.alneza.huitun.ui.walletmanager.BankCardListActivity
import com.alneza.huitun.ui.walletmanager.BankCardNewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zt.commonlib.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.alneza.huitun.bean.BankInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BankCardsTest {

    @Before
    fun setUp() {
        AccountBackend.start()
        AccountBackend.login("13800000003")
    }

    @Test
    fun aCardAddedFromTheListShowsThereAndCanBeUnbound() {
        val list = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val cards = list.mBinding.bankCardList.adapter as BaseQuickAdapter<BankInfo, *>
        list.mBinding.rootLayout.performClick()
        val opened = shadowOf(list).nextStartedActivity
        // The new-card screen is built from the intent the list started, so it gets the same
        // extras.
        val add = Robolectric.buildActivity(BankCardNewActivity::class.java, opened).setup().get()

        add.mBinding.tvBankName.performClick()
        val picker = shownListDialog()
        // Row 2 of the picker is the bank the next assertion expects; the choice takes effect only
        // when btn_select is tapped.
        clickRow(picker, 2)
        picker.findViewById<Button>(R.id.btn_select).performClick()
        assertEquals("China Construction Bank", add.mBinding.tvBankName.text.toString())
        add.mBinding.etAccountNo.setText("6217 0000 1234 5678")
        add.mBinding.btnSubmit.performClick()

        // the bind posts event 2009 and the list reloads
        AccountBackend.waitFor { cards.data.size == 1 }
        // The number was typed with spaces and comes back without them.
        assertEquals("6217000012345678", cards.data[0].accountNo)

        list.mBinding.bankCardList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Row 0 of the long-press menu leads to the confirmation dialog that is awaited next.
        clickRow(shownListDialog(), 0)
        AccountBackend.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AccountBackend.waitFor { cards.data.isEmpty() }
    }
}
