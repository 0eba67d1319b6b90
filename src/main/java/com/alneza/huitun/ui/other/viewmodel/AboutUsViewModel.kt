/*
 * Asks the server for the app's latest version and hands the result to the screen through upgrade.
 * A failure with code -1 becomes a no-update toast, and any other failure goes to the error event.
 */
package com.alneza.huitun.ui.other.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alneza.huitun.R
import com.alneza.huitun.bean.UpgradeBean
import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel

/*
 * 关于我们的ViewModel（检查更新）
 */
class AboutUsViewModel : BaseViewModel() {

    val upgrade = MutableLiveData<UpgradeBean>()

    /*
     * 检查app是否有更新
     */

    fun checkAppUpgrade() {

        launchRequest({

            val appUpgrade = CommonApi.getAppUpgrade()

            upgrade.value = appUpgrade

        }, {
            // code -1 means there is no newer version
            if (it.code == -1) {

                // A -1 result is not reported as an error: the user only sees a toast, and upgrade
                // keeps its previous value.
                uiEvents.toastEvent.value = BaseApplication.getInstance()
                    .getString(R.string.text_toast_no_update)

            } else {
                uiEvents.errorEvent.value = it.message
            }
        }, {


        }, true)
    }

}
