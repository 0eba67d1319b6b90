/*
 * Drives the login screen. It checks phone, email or password input, requests either a
 * verification code or an image captcha, and then submits the login. Any failed check posts a
 * localized toast through viewState() and returns before a network call is made. Network calls run
 * inside launchWithCatch: results go to captchaImage, captchaMessage or loginInfo, and exceptions
 * go to viewState().errorMessage(). Password login reads the image captcha token saved in
 * captchaImage, so a type 3 requestCaptchaCode call must finish first.
 */
package com.alneza.huitun.ui.login.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.CaptchaImageBean
import com.alneza.huitun.bean.LoginInfo
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent
import encrypt.Md5Utils

/**
 * captchaImage is the state shared across calls: requestCaptchaCode with type 3 fills it, and
 * login with type 3 reads its token.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * 验证码图片信息
     */
    val captchaImage = MutableLiveData<CaptchaImageBean>()

    /**
     * 验证码发送成功提示
     */
    val captchaMessage: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }

    /**
     * 用户登录成功返回信息
     */
    val  loginInfo: SingleLiveEvent<LoginInfo> by lazy {
        SingleLiveEvent<LoginInfo>()
    }

    /**
     * 密码登录失败通知
     */
    val  failMessage: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }


    /**
     * 用户是否同意协议
     */
    val agreementChecked = ObservableField<Boolean>(false)


    /**
     * 获取登录验证码
     */
    fun requestCaptchaCode(userName: String, type: Int) {
        //手机号
        if (type == 1) {
            // The phone branch only checks that the field is not empty; there is no format check
            // like the one the email branch does.
            if (TextUtils.isEmpty(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_phone_hint)
                return
            }

            // Comparing with false lets a null value in agreementChecked pass; only an explicit
            // false blocks the request.
            if (agreementChecked.get() == false) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_consent_agreement)
                return
            }
            //邮箱
        } else if (type == 2) {
            if (TextUtils.isEmpty(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_email_hint)
                return
            }

            // Emptiness is checked first, so blank input shows the enter-email hint rather than
            // the format hint.
            if (!RegexUtils.isEmail(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_email_format_hint)
                return
            }
            if (agreementChecked.get() == false) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_consent_agreement)
                return
            }
        }

        // Type 3, or any type other than 1 or 2, skips the checks above. The last argument is
        // false only for the image-captcha request (type 3) and true for every other type.
        launchWithCatch(
            {
                if (type == 1 || type == 2) {
                    //登录验证码
                    UserApi.loginCaptcha(userName, type)
                    // The success text is posted only if loginCaptcha returns without throwing; a
                    // thrown exception goes to the error block instead.
                    captchaMessage.value = BaseApplication.getInstance().resources.getString(R.string.text_user_verification_success)
                } else if (type == 3) {
                    //获取图片验证码
                    captchaImage.value = UserApi.loginImageCaptcha()
                }
            }, {
                // The exception's message is forwarded as it is, so it may be null.
                viewState().errorMessage().value = it.message
            }, {

            }, if (type == 3) false else true
        )
    }

    /**
     * 用户登录
     */
    fun login(userName: String, captcha: String , password: String, type: Int ) {

        // The agreement check runs before every field check, for all types, so a missing agreement
        // is reported ahead of empty fields.
        if (agreementChecked.get() == false) {
            viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_consent_agreement)
            return
        }
        //手机号
        if (type == 1) {
            if (TextUtils.isEmpty(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_phone_hint)
                return
            }

            if (TextUtils.isEmpty(captcha)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_pass_hint)
                return
            }
            // The code must be exactly six characters: "12345" and "1234567" are both rejected.
            // The characters themselves are not checked.
            if (captcha.length != 6) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_enter_verification)
                return
            }
            //邮箱
        } else if (type == 2) {
            if (TextUtils.isEmpty(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_email_hint)
                return
            }

            if (!RegexUtils.isEmail(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_email_format_hint)
                return
            }
            if (TextUtils.isEmpty(captcha)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_pass_hint)
                return
            }
            if (captcha.length != 6) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_enter_verification)
                return
            }
            //密码
        } else if (type == 3) {
            if (TextUtils.isEmpty(userName)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_account_hint)
                return
            }

            if (TextUtils.isEmpty(password)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_pass_hint2)
                return
            }

            // In password mode, captcha holds the typed image-captcha answer, so it gets no length
            // check.
            if (TextUtils.isEmpty(captcha)) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_pass_hint)
                return
            }

            // Stops password login until a type 3 requestCaptchaCode has stored an image captcha,
            // because its token is read below.
            if (captchaImage.value == null) {
                viewState().toastMessage().value =
                    BaseApplication.getInstance().resources.getString(R.string.text_user_login_again_image_captcha_hint)
                return
            }
        }

        launchWithCatch(
            {
                //验证码登录
                if (type == 1 || type == 2) {
                    // Code login sends an empty string in the third argument position.
                    loginInfo.value =
                        UserApi.userLogin(userName, captcha, "", type)
                } else if (type == 3) {
                    //密码登录
                    val pass:String = Md5Utils.getUpperCaseStringMD5(password)//MD5加密 并转大写

                    // The !! depends on the null check above having passed for type 3.
                    val imgToken: String = captchaImage.value!!.imageCaptchaToken
                    // Uses the five-argument userLogin, passing the upper-case MD5 of the
                    // password, the image token and the typed image answer.
                    loginInfo.value =
                        UserApi.userLogin(userName, pass, "", imgToken, captcha)
                }
            }, {
                // Only password-login failures post failMessage, always with the fixed text
                // "Fail". The error message below is posted for every type.
                if (type == 3) {
                    failMessage.value = "Fail"
                }
                viewState().errorMessage().value = it.message
            }, {

            }, true
        )
    }

}
