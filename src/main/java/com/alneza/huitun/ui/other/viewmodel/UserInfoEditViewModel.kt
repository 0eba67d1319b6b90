/*
 * Holds the profile being edited and the logic for resetting the password. modifyMyInfo needs a
 * head image and a nickname. It sends both, then fetches the profile again and caches it as JSON
 * under "user_info". modifyResetPass sends the new password only after both fields are filled in
 * and match. A failed check shows a toast and returns before any request is made.
 */
package com.alneza.huitun.ui.other.viewmodel

import android.text.TextUtils

import androidx.databinding.ObservableField

import kotlin.Lazy

import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel

import livedata.SingleLiveEvent

import com.zt.commonlib.ext.MmkvStore

class UserInfoEditViewModel :BaseViewModel(){



    val userInfo: ObservableField<UserInfo> = ObservableField()
    /**
     * Only modifyResetPass's success path feeds this event.
     */
    private val messageEvent: Lazy<SingleLiveEvent<String>> = lazy { SingleLiveEvent<String>() }

    fun getMessage() = messageEvent.value


    init {

        // Seeds the field with a blank UserInfo, so the first checks see empty fields rather than
        // no object.
        userInfo.set(UserInfo())
    }



    fun modifyMyInfo(){


        if(TextUtils.isEmpty(userInfo.get()?.headLogo)){

            uiEvents.toastEvent.value = BaseApplication.getInstance().getString(R.string.text_user_edit_please_header)

            return
        }

        if(TextUtils.isEmpty(userInfo.get()?.nickName)){

            uiEvents.toastEvent.value = BaseApplication.getInstance().getString(R.string.text_user_edit_please_nickname)

            return
        }

        launchRequest({

            // The !! operators depend on the two checks above.
            UserApi.modifyMyInfo(userInfo.get()?.nickName!!,userInfo.get()?.headLogo!!)

            // reload the profile and cache it locally
            val userInfo = UserApi.userInfo()


            // The profile fetched from the server is cached, not the locally edited copy.
            MmkvStore.mmkv().encode("user_info", JSON.toJSONString(userInfo))

            uiEvents.showSuccessMsgDialogEvent.value = BaseApplication.getInstance().getString(R.string.text_toast_edit_success)

        },{

            uiEvents.errorEvent.value = it.message



        },{


        },true)



    }



    fun modifyResetPass(newPassword:String ,againPassword:String ){


        if(TextUtils.isEmpty(newPassword)){

            uiEvents.toastEvent.value = BaseApplication.getInstance().getString(R.string.text_new_password_hint)
            return
        }

        if(TextUtils.isEmpty(againPassword)){

            uiEvents.toastEvent.value = BaseApplication.getInstance().getString(R.string.text_new_password_again_hint)
            return
        }

        // Runs only when both fields are non-empty, so an empty pair never reaches this check.
        if(newPassword!=againPassword){
            uiEvents.toastEvent.value = BaseApplication.getInstance().getString(R.string.text_new_password_not_match)
            return
        }




        launchRequest({

            val resetBody = UserApi.modifyResetPass(newPassword)

            // Success goes to the private message event, not the shared success event used by
            // modifyMyInfo.
            getMessage().value = BaseApplication.getInstance().getString(R.string.text_toast_edit_success)

        },{

            uiEvents.errorEvent.value = it.message


        },{


        },true)


    }

}
