/*
 * Fetches user info and membership state at the same time and publishes them, plus the remaining
 * video seconds and remaining daily AI chat count, as LiveData for the screen.
 */
package com.alneza.huitun.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.async

class MineViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<UserInfo>()
    val vipStateInfo = MutableLiveData<VipStateInfo>()
    /**
     * Holds remaining video seconds, which is limit minus used and is never negative.
     */
    val limitVideoSeconds = MutableLiveData<Long>()
    val dayChatAiWorkCount = MutableLiveData<Int>()

    /**
     * Both requests run concurrently through async, and nothing is published until both have
     * completed. If either request fails, none of the four LiveData change, and the empty
     * catchBlock shows nothing. For example, a limit of 60 with 75 used gives -15, which
     * coerceAtLeast turns into 0.
     */
    fun loadUserAndVipInfo() {
        tryCatch(
            tryBlock = {
                val userInfoDeferred = async { UserApi.userInfo() }
                val vipStateInfoDeferred = async { UserApi.getMyMemberInfo() }

                val userInfo = userInfoDeferred.await()
                val vipStateInfo = vipStateInfoDeferred.await()

                this@MineViewModel.userInfo.value = userInfo
                this@MineViewModel.vipStateInfo.value = vipStateInfo
                limitVideoSeconds.value = (
                    (vipStateInfo.limitVideoWorkSecond - vipStateInfo.limitVideoUsedWorkSecond).coerceAtLeast(
                        0
                    )
                )
                dayChatAiWorkCount.value = (
                    (vipStateInfo.dayChatAiWorkCount - vipStateInfo.todayUsedChatAiWorkCount).coerceAtLeast(
                        0
                    )
                )
            },
            catchBlock = {

            },
            finallyBlock = {

            },
            isLoadingFlag =  false
        )
    }

}
