/*
 * Loads the data for an invite-rewards screen and shares an invitation link. Each request method
 * runs one API call inside the base class's launch, stores the result in its own LiveData for a
 * screen to observe, and shows a toast with the error message when the call fails. The fourth
 * launch argument is true for the config and referral calls and false for the other two.
 * onInviteClick builds the share text from the stored user id and the app config that AppViewModel
 * returns.
 */
package com.alneza.huitun.ui.invite.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.R
import com.alneza.huitun.bean.InviteConfigBean
import com.alneza.huitun.bean.InviteRewardBean
import com.alneza.huitun.bean.InviteRewardUserBean
import com.alneza.huitun.bean.ReferralInfo
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.app.AppViewModel
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.ext.MmkvStore
import toast.ToastUtil as ToastUtils

class InviteRewardsViewModel : BaseViewModel() {
    val rewardList = MutableLiveData<List<InviteRewardBean>>()
    val userInfoList = MutableLiveData<List<InviteRewardUserBean.InviteUserInfo>>()
    val referralInfoList = MutableLiveData<List<ReferralInfo>>()
    val inviteConfig = MutableLiveData<InviteConfigBean>()

    /**
     * 获取邀请配置，取列表第一项
     */
    fun extConfigList() {
        launch(
            {
                val bean = CommonApi.extConfigList()
                if (bean.isNotEmpty()) {
                    // An empty list leaves inviteConfig unchanged, so observers keep any earlier
                    // value or never receive one.
                    inviteConfig.value = bean.get(0)
                }
            },
            { e ->
                ToastUtils.show(e.message)
            },
            {
            },
            true
        )
    }

    fun myCommissionRewardList() {
        launch(
            {
                val list = CommonApi.myCommissionRewardList()
                // Assigning value directly, rather than posting it, requires this block to run on
                // the main thread.
                rewardList.value = list
            },
            { e ->
                // code -1 is not shown to the user
                if (e.code != -1) {
                    ToastUtils.show(e.message)
                }
            },
            {
            },
            false
        )
    }

    fun myReferralInfo() {
        launch(
            {
                val list = UserApi.myReferralInfo()
                referralInfoList.value = list
            },
            { e ->
                ToastUtils.show(e.message)
            },
            {
            },
            true
        )
    }

    fun myShareRegisterUserList() {
        launch(
            {
                val inviteRewardUserBean = CommonApi.myShareRegisterUserList()
                // Observers receive only the list field of the response; the rest of the bean is
                // not kept.
                userInfoList.value = inviteRewardUserBean.list
            },
            { e ->
                // code -1 is not shown to the user
                if (e.code != -1) {
                    ToastUtils.show(e.message)
                }
            },
            {
            },
            false
        )
    }

    /**
     * The rewards, the invited users and the user's own referrer, each into its list.
     */
    fun requestInviteData() {
        // These are three separate launches with no ordering between them, so each LiveData may
        // update in any order as its own call finishes.
        myCommissionRewardList()
        myShareRegisterUserList()
        myReferralInfo()
    }

    fun requestInviteConfig() {
        extConfigList()
    }

    /**
     * Shares the invitation: the app's download link carrying the user's id, which the server
     * takes as the inviter when the friend signs up.
     */
    fun onInviteClick() {
        // If no id is stored, this is 0L and the link carries shareUserId=0.
        val userId = MmkvStore.getLong("userId", 0L)
        AppViewModel.getInstance().getOemConfig { config ->
            val context = BaseApplication.getContext()
            val page = config.szrAndroidDownloadUrl.orEmpty()
            // For example, with user 42 a page "p" becomes "p?shareUserId=42" and "p?a=1" becomes
            // "p?a=1&shareUserId=42". A missing URL yields "?shareUserId=42".
            val link = page + (if (page.contains("?")) "&" else "?") + "shareUserId=" + userId
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.text_invite_share, config.szrAppName, link))
            // The context is the application context, not an Activity, so NEW_TASK is required;
            // without it startActivity throws. A null title leaves the chooser with its default
            // title.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
