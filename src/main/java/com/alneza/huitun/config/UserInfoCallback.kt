/*
 * Success handler for refresh loads in configUserInfoByNet: always dismisses the dialog, stores
 * the profile as JSON under user_info for configUserInfo, then calls block.
 */
package com.alneza.huitun.config

import com.zt.commonlib.ext.MmkvStore as CacheStore
import com.alibaba.fastjson.JSON
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class UserInfoCallback(private val block: (UserInfo) -> Unit) : Consumer<UserInfo> {

    override fun accept(detailsBean: UserInfo) {
        MProgressDialog.dismissProgress()
        val json = JSON.toJSONString(detailsBean)
        // The cache is written before block, so code inside block already reads the new profile
        // from CacheStore.
        CacheStore.putString("user_info", json)
        block(detailsBean)
    }

}
