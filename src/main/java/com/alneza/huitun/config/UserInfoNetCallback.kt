/*
 * Success handler for the cache-miss load in configUserInfoByNet: dismisses the dialog even if
 * none was shown, saves the profile under user_info so later calls skip the network, then calls
 * block.
 */
package com.alneza.huitun.config

import cache.CacheStore
import com.alibaba.fastjson.JSON
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.UserInfo
import qp.g_2

class UserInfoNetCallback(private val block: (UserInfo) -> Unit) : g_2<UserInfo> {

    override fun accept(detailsBean: UserInfo) {
        MProgressDialog.dismissProgress()
        val json = JSON.toJSONString(detailsBean)
        CacheStore.putString("user_info", json)
        block(detailsBean)
    }

}
