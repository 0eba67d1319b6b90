/*
 * When run, parses cached user_info JSON into a UserInfo and passes it to block;
 * configUserInfoByNet posts it through MainThreadRunner.
 */
package com.alneza.huitun.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alneza.huitun.bean.UserInfo

class UserInfoParseTask(private val block: (UserInfo) -> Unit, private val json: String) : () -> Unit {

    override fun invoke() {
        block(JSON.parseObject(json, object : TypeReference<UserInfo>() {}))
    }

}
