/*
 * Shows an invite-rewards screen with an invite button, rule and reward text, and two lists, of
 * which the tab bar keeps one visible at a time. Loading starts in lazyLoadData, which asks
 * InviteRewardsViewModel for invite data and config and asks AppViewModel for reward settings. The
 * LiveData observers registered in initListener then fill the two adapters, set the rule text and
 * may open a referral dialog. The AppViewModel callback writes the reward line through
 * formatRewardText.
 */
package com.alneza.huitun.ui.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.OemInstitutionAuthBean
import com.alneza.huitun.bean.ReferralInfo
import com.alneza.huitun.dialog.DialogInviteReward
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.invite.viewmodel.InviteRewardsViewModel
import com.zt.commonlib.base.BaseActivity
import adapter.FirstAdapter
import adapter.SecondAdapter
import decoration.SpaceItemDecoration
import com.lxj.xpopup.XPopup
import com.zt.commonlib.ext.Otherwise
import com.zt.commonlib.ext.WithData
import ui.ActivityInviteRewardsBinding

class InviteRewardsActivity :
    BaseActivity<InviteRewardsViewModel, ActivityInviteRewardsBinding>() {

    /**
     * Created on first use in initView; rewardList observations replace its whole list.
     */
    val firstAdapter: FirstAdapter by lazy {
        FirstAdapter()
    }

    /**
     * Filled from userInfoList observations, in the same way as firstAdapter.
     */
    val secondAdapter: SecondAdapter by lazy {
        SecondAdapter()
    }


    companion object Launcher {

        /**
         * Starts the screen with a plain intent that carries no extras, so everything shown comes
         * from the requests made in lazyLoadData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteRewardsActivity::class.java))
        }

    }


    override fun layoutId(): Int {
        return R.layout.activity_invite_rewards
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_invite_rewards))
        mBinding.rvFirst.run {
            layoutManager = LinearLayoutManager(context)
            adapter = firstAdapter
            // The cast holds because a LinearLayoutManager was assigned on the line above.
            addItemDecoration(SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as LinearLayoutManager, context).tailSpacing(2).build())
            val emptyLayout = layoutInflater.inflate(R.layout.view_empty_data_img_wrap2, this, false)
            firstAdapter.setEmptyView(emptyLayout)
            // With no item animator, each setList replacement redraws without change animations.
            itemAnimator = null
        }

        mBinding.rvSecond.run {
            layoutManager = LinearLayoutManager(context)
            adapter = secondAdapter
            addItemDecoration(SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as LinearLayoutManager, context).tailSpacing(2).build())
            val emptyLayout = layoutInflater.inflate(R.layout.view_empty_data_img_wrap2, this, false)
            secondAdapter.setEmptyView(emptyLayout)
            itemAnimator = null
        }

        mBinding.btnInvite.setOnClickListener {
            viewModel.onInviteClick()
        }

        mBinding.tabLayout.configTabLayoutConfig {
            // Uses the last selected index, so the list of selected indexes must not be empty;
            // only user-driven changes switch pages, and any index other than 0 or 1 leaves both
            // layouts as they are.
            onSelectIndexChange = { index, selectIndexList, reselect, fromUser ->
                val selectIndex = selectIndexList.last()
                // Switch the visible page to match the selected tab
                if (fromUser) {
                    when (selectIndex) {
                        0 -> {
                            mBinding.layoutFirst.visibility = View.VISIBLE
                            mBinding.layoutSecond.visibility = View.GONE
                        }

                        1 -> {
                            mBinding.layoutFirst.visibility = View.GONE
                            mBinding.layoutSecond.visibility = View.VISIBLE
                        }
                    }
                    WithData(Unit)
                } else {
                    Otherwise
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.rewardList.observe(this) { list ->
            firstAdapter.setList(list)
        }
        viewModel.userInfoList.observe(this) { list ->
            secondAdapter.setList(list)
        }
        // A null or empty list opens nothing; otherwise only the first entry is shown, and every
        // non-empty emission opens a new popup.
        viewModel.referralInfoList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                XPopup
                    .Builder(mContext)
                    .asCustom(DialogInviteReward(mContext, list[0] as ReferralInfo))
                    .show()
            }
        }
        viewModel.inviteConfig.observe(this) { bean ->
            mBinding.tvRuleMark.text = bean.ruleMark
        }
    }

    override fun lazyLoadData() {
        // The superclass runs first, then the two ViewModel requests are made; their results
        // arrive through the observers from initListener.
        super.lazyLoadData()

        viewModel.requestInviteData()
        viewModel.requestInviteConfig()

        AppViewModel
            .getInstance()
            .oemInstitutionAuth {
                // The reward has its own line above the rule text that the inviteConfig observer
                // writes.
                mBinding.tvRewardText.text = formatRewardText(it)
            }
    }


    /**
     * Picks a symbol from currencyUnitType and passes it with shareRegRewardMoney as format
     * arguments to the string resource, for example type 2 gives "$", while 0 or any other
     * unlisted type falls back to "¥", as type 1 does.
     */
    fun formatRewardText(rewardConfig: OemInstitutionAuthBean): String {
        val symbol = when (rewardConfig.currencyUnitType) {
            1 -> "¥"
            2 -> "$"
            3 -> "💎"
            else -> "¥"
        }
        return getString(R.string.text_invite_injoin, symbol, rewardConfig.shareRegRewardMoney)
    }

}
