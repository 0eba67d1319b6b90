/*
 * Success handler for refresh loads in configUserInfoByNet: always dismisses the dialog, stores
 * the profile as JSON under user_info for configUserInfo, then calls block.
 */
package com.alneza.huitun.config

import cache.CacheStore
import com.alibaba.fastjson.JSON
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.UserInfo
import qp.g_2

class UserInfoCallback(private val block: (UserInfo) -> Unit) : g_2<UserInfo> {

    override fun accept(detailsBean: UserInfo) {
        MProgressDialog.dismissProgress()
        val json = JSON.toJSONString(detailsBean)
        // The cache is written before block, so code inside block already reads the new profile
        // from CacheStore.
        CacheStore.putString("user_info", json)
        block(detailsBean)
    }

}
