/*
 * Holds the profile being edited and the logic for resetting the password. modifyMyInfo needs a
 * head image and a nickname. It sends both, then fetches the profile again and caches it as JSON
 * under "user_info". modifyResetPass sends the new password only after both fields are filled in
 * and match. A failed check shows a toast and returns before any request is made.
 */
package com.alneza.huitun.ui.other.viewmodel

import android.text.TextUtils

import androidx.databinding.x_2

import kotlin.Lazy
import kotlin.LazyKt

import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel

import rm.d_2

import media.picker.o_2

class UserInfoEditViewModel :BaseViewModel(){



    val userInfo: x_2<UserInfo> = x_2()
    /**
     * Only modifyResetPass's success path feeds this event.
     */
    private val messageEvent: Lazy<d_2<String>> = LazyKt.c { d_2<String>() }

    fun getMessage() = messageEvent.value


    init {

        // Seeds the field with a blank UserInfo, so the first checks see empty fields rather than
        // no object.
        userInfo.d(UserInfo())
    }



    fun modifyMyInfo(){


        if(TextUtils.isEmpty(userInfo.c()?.headLogo)){

            getUiEvents().getToastEvent().o(BaseApplication.getInstance().getString(R.string.text_user_edit_please_header))

            return
        }

        if(TextUtils.isEmpty(userInfo.c()?.nickName)){

            getUiEvents().getToastEvent().o(BaseApplication.getInstance().getString(R.string.text_user_edit_please_nickname))

            return
        }

        launchRequest({

            // The !! operators depend on the two checks above.
            UserApi.modifyMyInfo(userInfo.c()?.nickName!!,userInfo.c()?.headLogo!!)

            // reload the profile and cache it locally
            val userInfo = UserApi.userInfo()


            // The profile fetched from the server is cached, not the locally edited copy.
            o_2.o().encode("user_info", JSON.toJSONString(userInfo))

            getUiEvents().getSuccessEvent().o(BaseApplication.getInstance().getString(R.string.text_toast_edit_success))

        },{



        },{


        },true)



    }



    fun modifyResetPass(newPassword:String ,againPassword:String ){


        if(TextUtils.isEmpty(newPassword)){

            getUiEvents().getToastEvent().o(BaseApplication.getInstance().getString(R.string.text_new_password_hint))
            return
        }

        if(TextUtils.isEmpty(againPassword)){

            getUiEvents().getToastEvent().o(BaseApplication.getInstance().getString(R.string.text_new_password_again_hint))
            return
        }

        // Runs only when both fields are non-empty, so an empty pair never reaches this check.
        if(newPassword!=againPassword){
            getUiEvents().getToastEvent().o(BaseApplication.getInstance().getString(R.string.text_new_password_not_match))
            return
        }




        launchRequest({

            val resetBody = UserApi.modifyResetPass(newPassword)

            // Success goes to the private message event, not the shared success event used by
            // modifyMyInfo.
            getMessage().o(BaseApplication.getInstance().getString(R.string.text_toast_edit_success))

        },{

            getUiEvents().getErrorEvent().o(it.e())


        },{


        },true)


    }

}
