/*
 * Keeps the signed-in user's session and profile on the device, and loads account, bank card,
 * membership and real-name data for an activity. Login state lives in MMKV under userId and
 * sessionId. saveLoginInfo writes it, clearLoginInfo removes it, and isLoggedIn and checkLogin
 * read it back. The callback classes cache the profile as JSON under user_info after a network
 * load, and configUserInfo and configUserInfoByNet read that cache. Each activity extension may
 * show MProgressDialog, then passes the same showLoading flag to its callback and error handler,
 * which dismiss the dialog.
 */
package com.alneza.huitun.config

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.zt.commonlib.ext.MmkvStore as CacheStore
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.bean.BalanceInfo
import com.alneza.huitun.bean.BankInfo
import com.alneza.huitun.bean.LoginInfo
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.bean.VerifyStatusBean
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.network.LoginFactory
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.network.api.WalletApi
import com.zt.commonlib.base.BaseApplication
import media.picker.MainThreadRunner
import com.zt.commonlib.ext.MmkvStore
import toast.ToastUtil as ToastHelper
import com.zt.commonlib.network.OnError
import com.zt.commonlib.network.UploadError
import lifecycle.AutoDisposeHelper.autoDispose

/**
 * @Desc:用户基本信息
 */

fun isLoggedIn(block: (Boolean) -> Unit) {
    val sessionId = MmkvStore.mmkv().decodeString("sessionId")
    val userId = MmkvStore.mmkv().decodeLong("userId")
    // The user counts as logged in only when sessionId is non-empty and userId is positive; if
    // either test fails, the result is false.
    val result = if (sessionId.isNullOrEmpty() || userId <= 0) false else true
    block(result)
}

/**
 * Uses the same test as isLoggedIn, but on failure it shows the login toast and calls
 * LoginFactory().login() before block receives false.
 */
fun checkLogin(block: (Boolean) -> Unit) {
    var sessionId = MmkvStore.mmkv().decodeString("sessionId")
    var userId = MmkvStore.mmkv().decodeLong("userId")
    val result = if (sessionId.isNullOrEmpty() || userId <= 0) {
        ToastHelper.show(BaseApplication.getInstance().getString(com.alneza.huitun.R.string.text_toast_login_in))
        LoginFactory().login()
        false
    } else {
        true
    }
    block(result)
}

fun <T : FragmentActivity> T.configMyAccountInfo(
    showLoading: Boolean? = true,
    block: (BalanceInfo) -> Unit
) {
    // Only an explicit true shows the dialog; false and null skip it. MyAccountCallback and
    // MyAccountErrorHandler get the same flag, so they dismiss only when it was shown.
    when (showLoading) {
        true -> MProgressDialog.showProgress(this)
        else -> {}
    }
    UserApi.myAccountInfoOb().autoDispose(this)
        .subscribe(MyAccountCallback(showLoading, block), MyAccountErrorHandler(showLoading))
}

fun <T : FragmentActivity> T.loadBankCards(block: (List<BankInfo>) -> Unit) {
    // The dialog is always shown here; the success lambda and BankCardsErrorHandler both dismiss
    // it, and block is not called on error.
    MProgressDialog.showProgress(this)
    WalletApi.myBankCardsOb().autoDispose(this).subscribe({
        MProgressDialog.dismissProgress()
        block(it)
    }, BankCardsErrorHandler)
}

/**
 * Reads the user_info JSON cached by UserInfoCallback or UserInfoNetCallback; when nothing is
 * cached, block is never called.
 */
fun configUserInfo(block: (UserInfo) -> Unit) {
    val json = CacheStore.getString("user_info")
    when {
        TextUtils.isEmpty(json) -> return
        else -> {
            block(JSON.parseObject(json, object : TypeReference<UserInfo>() {}))
        }
    }
}

fun <T : FragmentActivity> T.configUserInfoByNet(
    refresh: Boolean? = false,
    showLoading: Boolean? = true,
    block: (UserInfo) -> Unit
) {
    // true always goes to the server and caches the result through UserInfoCallback; false uses
    // the cache when present; null does nothing, so block is never called.
    when (refresh) {
        true -> {
            when (showLoading) {
                true -> MProgressDialog.showProgress(this)
                else -> {}
            }
            UserApi.userInfoOb().autoDispose(this)
                .subscribe(UserInfoCallback(block), DefaultErrorHandler)
        }
        false -> {
            // Use the cached user info if present, otherwise load it from the server
            val json = CacheStore.getString("user_info")
            // A non-empty cache is parsed by UserInfoParseTask, which is handed to
            // MainThreadRunner.post, and no loading dialog is shown on that path.
            when {
                TextUtils.isEmpty(json) -> {
                    when (showLoading) {
                        true -> MProgressDialog.showProgress(this)
                        else -> {}
                    }
                    // UserInfoNetCallback stores the loaded profile under user_info, so the next
                    // non-refresh call takes the cached branch.
                    UserApi.userInfoOb().autoDispose(this)
                        .subscribe(UserInfoNetCallback(block), NetErrorHandler)
                }
                else -> MainThreadRunner.post(UserInfoParseTask(block, json!!))
            }
        }
        null -> {}
    }
}

/**
 * Writes the two keys that isLoggedIn and checkLogin read; loginInfo.id is widened to Long to
 * match decodeLong.
 */
fun saveLoginInfo(loginInfo: LoginInfo) {
    MmkvStore.mmkv().encode("userId", loginInfo.id.toLong())
    MmkvStore.mmkv().encode("sessionId", loginInfo.sessionId)
}

fun clearLoginInfo() {
    MmkvStore.mmkv().remove("userId")
    MmkvStore.mmkv().remove("sessionId")
}

fun <T : FragmentActivity> T.configVipState(
    showLoading: Boolean? = true,
    block: (VipStateInfo) -> Unit
) {
    when (showLoading) {
        true -> MProgressDialog.showProgress(this)
        else -> {}
    }
    UserApi.getMyMemberInfoOb().autoDispose(this).subscribe(
        VipStateCallback(showLoading, block), VipStateErrorHandler(showLoading)
    )
}

/**
 * Strings shorter than six characters come back unchanged; the length check counts spaces. Longer
 * ones lose their spaces and keep the last four characters, e.g. "6222 0212 3456 7890" gives
 * "7890".
 */
fun getLastFourDigits(accountNo: String): String {
    return when {
        accountNo.length < 6 -> accountNo
        else -> {
            val str = accountNo.replace(" ", "")
            str.substring(str.length - 4, str.length)
        }
    }
}

/**
 * After removing spaces, keeps the first four and last four characters with **** between them,
 * e.g. "6222 0212 3456 7890" becomes "6222****7890"; the six-character check counts spaces too.
 */
fun maskAccountNo(accountNo: String): String {
    return when {
        accountNo.length < 6 -> accountNo
        else -> {
            val str = accountNo.replace(" ", "")
            "${str.substring(0, 4)}****${str.substring(str.length - 4, str.length)}"
        }
    }
}

/**
 * An empty accountNo yields an empty title. cardType 2 gives the bank name plus the last four
 * digits. Any other type puts the text_deposit_card string after the name, e.g. "Bank", 1, "6222
 * 0212 3456 7890" gives "Bank" + that string + "（*** 7890）".
 */
fun formatBankCardTitle(cardType: Int, bankName: String, accountNo: String): String {
    return when {
        accountNo.isEmpty() -> ""
        cardType == 2 -> "$bankName（*** ${getLastFourDigits(accountNo)}）"
        else -> {
            "$bankName${BaseApplication.getInstance().getString(com.alneza.huitun.R.string.text_deposit_card)}（*** ${
                getLastFourDigits(
                    accountNo
                )
            }）"
        }
    }
}

/**
 * block is called exactly once: with the status on success, or with null after any error, so
 * callers must handle null.
 */
fun <T : FragmentActivity> T.loadRealNameStatus(
    block: (VerifyStatusBean?) -> Unit
) {
    MProgressDialog.showProgress(this)
    UserApi.realNameVerifyStatus().autoDispose(this).subscribe({
        MProgressDialog.dismissProgress()
        block(it)
    }, object : OnError {
        override fun handleError(error: UploadError) {
            MProgressDialog.dismissProgress()
            // Errors with code -1 show nothing; any other code shows its message before
            // block(null).
            when {
                error.code() != -1 -> error.showMessage()
            }
            block(null)
        }
    })
}
