/*
 * Success handler for the cache-miss load in configUserInfoByNet: dismisses the dialog even if
 * none was shown, saves the profile under user_info so later calls skip the network, then calls
 * block.
 */
package com.alneza.huitun.config

import com.zt.commonlib.ext.MmkvStore as CacheStore
import com.alibaba.fastjson.JSON
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class UserInfoNetCallback(private val block: (UserInfo) -> Unit) : Consumer<UserInfo> {

    override fun accept(detailsBean: UserInfo) {
        MProgressDialog.dismissProgress()
        val json = JSON.toJSONString(detailsBean)
        CacheStore.putString("user_info", json)
        block(detailsBean)
    }

}
