/*
 * Checks the invitation flow with two accounts: a friend is bound to an inviter through the
 * ShareRegister_bindShareUser request, and then the friend and the inviter each open the rewards
 * screen. The friend must see a dialog naming the inviter, and the inviter must see one reward and
 * one friend, shared text carrying their id, and the second tab swapping the two layouts. The
 * order of the login calls decides which user each step runs as.
 */
package com.alneza.huitun.account

import android.view.View
import android.widget.TextView
import com.alneza.huitun.R
import com.alneza.huitun.ui.invite.InviteRewardsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttp
import rxhttp.toAwaitResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InviteTest {

    @Before
    fun setUp() {
        AccountBackend.start()
    }

    @Test
    fun theInviterSeesTheRewardAndTheFriendAndTheFriendSeesWhoInvitedThem() {
        // login returns the user's id, which the friend later passes as shareUserId.
        val me = AccountBackend.login("13800000006")
        AccountBackend.login("13800000007")
        // Sent while the friend is logged in, so the friend is the one bound to me.
        runBlocking { RxHttp.get("agentapi/ShareRegister_bindShareUser").add("shareUserId", me).toAwaitResponse<String>().await() }

        // the friend is told who invited them
        Robolectric.buildActivity(InviteRewardsActivity::class.java).setup()
        var popup: View? = null
        // The popup is the last showing dialog that holds the referrer name view; it is caught
        // into the outer var so the assertion below can read it.
        AccountBackend.waitFor {
            popup = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.findViewById(R.id.tv_referrer_name)
            popup != null
        }
        // The inviter's name ends in 0006, the number that logged in first.
        assertEquals(str(R.string.text_invite_referral_by, "User 0006"), (popup as TextView).text.toString())

        AccountBackend.login("13800000006")
        val invite = Robolectric.buildActivity(InviteRewardsActivity::class.java).setup().get()
        val rewards = invite.mBinding.rvFirst.adapter as BaseQuickAdapter<*, *>
        val friends = invite.mBinding.rvSecond.adapter as BaseQuickAdapter<*, *>
        // The two lists and the two texts each load on their own, so the wait covers all four
        // before anything is asserted.
        AccountBackend.waitFor { rewards.data.size == 1 && friends.data.size == 1 && invite.mBinding.tvRuleMark.text.isNotEmpty() && invite.mBinding.tvRewardText.text.isNotEmpty() }
        // the reward and the rule each keep their own line
        assertEquals(str(R.string.text_invite_injoin, "¥", 5.0), invite.mBinding.tvRewardText.text.toString())
        assertTrue(invite.mBinding.tvRuleMark.text.startsWith("Invite friends:"))

        // the invitation shared carries my id
        invite.mBinding.btnInvite.performClick()
        var chooser: android.content.Intent? = null
        // The chooser intent is read from the application's shadow and kept in chooser; the intent
        // actually shared sits inside it as EXTRA_INTENT.
        AccountBackend.waitFor { org.robolectric.Shadows.shadowOf(invite.application).nextStartedActivity?.also { chooser = it } != null }
        val shared = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("shareUserId=$me"))

        // Child 1 of the tab layout is the second tab; clicking it must show layoutSecond and hide
        // layoutFirst.
        invite.mBinding.tabLayout.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, invite.mBinding.layoutSecond.visibility)
        assertEquals(View.GONE, invite.mBinding.layoutFirst.visibility)
    }
}
