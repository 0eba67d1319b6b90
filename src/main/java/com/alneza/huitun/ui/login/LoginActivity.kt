/*
 * Runs the login screen, where the user signs in with a phone number and SMS code, an optional
 * email and code, or an account, password and picture captcha. The tab strip is built at runtime:
 * the phone tab always comes first, and the email tab only when the institution setting allows it.
 * The account tab always comes last, so what tab index 1 means depends on how many tabs exist.
 * Clicks call the LoginViewModel, and its LiveData results drive the code countdowns, toasts,
 * captcha image and the move to the main screen. Both countdowns are cancelled when the activity
 * is destroyed.
 */
package com.alneza.huitun.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity

import com.alneza.huitun.R
import com.alneza.huitun.config.saveLoginInfo
import com.alneza.huitun.dialog.DialogPhoneAreaCode
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.login.viewmodel.LoginViewModel
import com.alneza.huitun.ui.main.MainActivity
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseActivity

import countdown.CodeCountDown

import com.lxj.xpopup.XPopup
import toast.ToastUtil

import image.loadImage

import ui.ActivityLoginBinding

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras; the caller's context
         * supplies the task.
         */
        fun startFromContext(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun startFromActivity(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Countdown bound to the phone "get code" button. It is lazy so the binding exists when it is
     * first used, which happens in the captchaMessage observer or in onDestroy.
     */
    private val phoneHelper by lazy {
        CodeCountDown(mBinding.btnGetCode)
    }

    private val emailHelper by lazy {
        CodeCountDown(mBinding.btnGetCodeEmail)
    }

    override fun layoutId() = R.layout.activity_login

    override fun initListener(savedInstanceState: Bundle?) {
        // Swaps the field background to the bordered drawable while it has focus and back to the
        // plain one when focus is lost.
        mBinding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.etPhone.setBackgroundResource(R.drawable.shape_bg_19ffffff_r6_border_7948ea)
            } else {
                mBinding.etPhone.setBackgroundResource(R.drawable.shape_bg_19ffffff_r6)
            }
        }

        mBinding.etCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.etCode.setBackgroundResource(R.drawable.shape_bg_19ffffff_r6_border_7948ea)
            } else {
                mBinding.etCode.setBackgroundResource(R.drawable.shape_bg_19ffffff_r6)
            }
        }

        // Keeps the agreement icon in step with the observable flag. The !! means the flag must
        // never hold null.
        viewModel.agreementChecked.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.agreementChecked.get()!!) {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_check_selected)
                } else {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_check_unagree)
                }
            }
        })

        // A code was sent: starts the countdown for whichever tab is showing. Index 0 is phone;
        // index 1 is email only when the email tab exists. Any other index starts no countdown,
        // but the message is still toasted.
        viewModel.captchaMessage.observe(this) {
            when (mBinding.tabLayout.currentItemIndex) {
                0 -> {
                    phoneHelper.start()
                }

                1 -> {
                    emailHelper.start()
                }

                else -> {}
            }

            ToastUtil.show(it)
        }

        // On success the login info is saved before the dialog appears, and MainActivity opens
        // only after the dialog's callback runs; finish() then removes this screen from the back
        // stack.
        viewModel.loginInfo.observe(this) {
            saveLoginInfo(it)
            showSuccessMsgDialog(getString(R.string.text_user_login_success)) {
                MainActivity.startFromContext(mContext)
                finish()
            }
        }

        // Loads the picture captcha from the URL returned by the latest type-3 request.
        viewModel.captchaImage.observe(this) {
            mBinding.ivPicCode.loadImage(mContext, it.imageCaptchaUrl)
        }

        // Any failure requests a fresh picture captcha, whichever tab is active, so the account
        // tab never keeps showing an old image.
        viewModel.failMessage.observe(this) {
            viewModel.requestCaptchaCode("", 3)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tabLayout.apply {
            // Panels switch only for user clicks (fromClick). Selecting a tab from code leaves the
            // visible panel and button text unchanged.
            configTabLayoutConfig {
                onSelectIndexChange = { index, selectIndexList, reselect, fromClick ->
                    val selectIndex = selectIndexList.first()
                    if (fromClick) {
                        when (selectIndex) {
                            0 -> {
                                mBinding.llLoginPhone.visibility = View.VISIBLE
                                mBinding.llLoginEmail.visibility = View.GONE
                                mBinding.llLoginAccount.visibility = View.GONE
                                mBinding.btnLogin.text =
                                    getString(R.string.text_btn_login_register)
                            }

                            1 -> {
                                // With two tabs or fewer, index 1 is the account tab because the
                                // email tab was not added. With three tabs it is the email tab.
                                if (tabLayout.childCount <= 2) {
                                    mBinding.llLoginPhone.visibility = View.GONE
                                    mBinding.llLoginEmail.visibility = View.GONE
                                    mBinding.llLoginAccount.visibility = View.VISIBLE
                                    mBinding.btnLogin.text =
                                        getString(R.string.text_btn_login)

                                    // Fetches the picture captcha only the first time the account
                                    // panel opens. Later refreshes come from tapping the image or
                                    // from a failure.
                                    if (viewModel.captchaImage.value == null) {
                                        //获取密码图片验证码
                                        viewModel.requestCaptchaCode("", 3)
                                    }
                                } else {
                                    mBinding.llLoginPhone.visibility = View.GONE
                                    mBinding.llLoginEmail.visibility = View.VISIBLE
                                    mBinding.llLoginAccount.visibility = View.GONE
                                    mBinding.btnLogin.text =
                                        getString(R.string.text_btn_login_register)
                                }
                            }

                            2 -> {
                                mBinding.llLoginPhone.visibility = View.GONE
                                mBinding.llLoginEmail.visibility = View.GONE
                                mBinding.llLoginAccount.visibility = View.VISIBLE
                                mBinding.btnLogin.text = getString(R.string.text_btn_login)

                                if (viewModel.captchaImage.value == null) {
                                    //获取密码图片验证码
                                    viewModel.requestCaptchaCode("", 3)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // The phone tab is always added first, so it is always index 0.
        mBinding.tabLayout.apply {
            val view = TextView(context).apply {
                text = getString(R.string.text_login_phone_number)
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER
                setPadding(
                    getDimensionById(com.zt.commonlib.R.dimen.dp_30), 0,
                    getDimensionById(com.zt.commonlib.R.dimen.dp_10), 0
                )
            }
            addView(view)
        }

        // The email tab is added only when openEmailVerifyLogin is 1, and the account tab is added
        // after it. That gives either phone/account (2 tabs) or phone/email/account (3 tabs), the
        // counts the childCount checks rely on.
        AppViewModel.getInstance().getOemInstitutionAuth {
            mBinding.tabLayout.apply {
                if (it.openEmailVerifyLogin == 1) {
                    val view = TextView(context).apply {
                        text = getString(R.string.text_login_email)
                        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER
                        setPadding(
                            getDimensionById(com.zt.commonlib.R.dimen.dp_30), 0,
                            getDimensionById(com.zt.commonlib.R.dimen.dp_10), 0
                        )
                    }
                    addView(view)
                }

                val view = TextView(context).apply {
                    text = getString(R.string.text_login_email_pass)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER
                    setPadding(
                        getDimensionById(com.zt.commonlib.R.dimen.dp_30), 0,
                        getDimensionById(com.zt.commonlib.R.dimen.dp_30), 0
                    )
                }

                addView(view)
            }
        }

        // Fetches the OEM config and opens its service-agreement URL in the in-app web view;
        // toString() turns a null URL into the text "null".
        mBinding.btnServiceAgreement.setOnClickListener {
            AppViewModel.getInstance().getOemConfig {
                SystemWebViewActivity.start(
                    mContext,
                    it.szrAppShopServiceProtocolUrl.toString(),
                    getString(R.string.text_setting_registration_protocol)
                )
            }
        }

        mBinding.btnServicePrivacy.setOnClickListener {
            AppViewModel.getInstance().getOemConfig {
                SystemWebViewActivity.start(
                    mContext,
                    it.szrAppShopPrivacyProtocolUrl.toString(),
                    getString(R.string.text_setting_privacy_policy)
                )
            }
        }

        // Type 1 asks for an SMS code for the trimmed phone number. Type 2 below asks for an email
        // code, and type 3 elsewhere asks for a picture captcha with an empty target.
        mBinding.btnGetCode.setOnClickListener {
            viewModel.requestCaptchaCode(mBinding.etPhone.text.toString().trim(), 1)
        }

        mBinding.btnGetCodeEmail.setOnClickListener {
            viewModel.requestCaptchaCode(mBinding.etEmail.text.toString().trim(), 2)
        }

        // The login type matches the active tab: 1 phone + SMS code, 2 email + email code, 3
        // account + picture code + password. Password is empty for types 1 and 2.
        mBinding.btnLogin.setOnClickListener {
            when (mBinding.tabLayout.currentItemIndex) {
                0 -> {
                    // For "+86" the number is sent alone. For any other code the area-code text is
                    // appended after the number, so "5551234" with "+44" becomes "5551234+44".
                    if (mBinding.tvAreaCode.text.toString() == "+86") {
                        viewModel.login(
                            mBinding.etPhone.text.toString().trim(),
                            mBinding.etCode.text.toString().trim(),
                            "",
                            1
                        )
                    } else {
                        viewModel.login(
                            mBinding.etPhone.text.toString().trim() + mBinding.tvAreaCode.text,
                            mBinding.etCode.text.toString().trim(),
                            "",
                            1
                        )
                    }
                }

                1 -> {
                    // Uses the same tab-count rule as the tab listener, so that index 1 sends an
                    // account login when there is no email tab and an email login when there is
                    // one.
                    if (mBinding.tabLayout.childCount <= 2) {
                        viewModel.login(
                            mBinding.etAccount.text.toString().trim(),
                            mBinding.etPicCode.text.toString().trim(),
                            mBinding.etAccountPassword.text.toString().trim(),
                            3
                        )
                    } else {
                        viewModel.login(
                            mBinding.etEmail.text.toString().trim(),
                            mBinding.etEmailCode.text.toString().trim(),
                            "",
                            2
                        )
                    }
                }

                2 -> {
                    viewModel.login(
                        mBinding.etAccount.text.toString().trim(),
                        mBinding.etPicCode.text.toString().trim(),
                        mBinding.etAccountPassword.text.toString().trim(),
                        3
                    )
                }

                else -> {}
            }
        }

        // Flips the agreement flag, which fires the callback above to update the icon.
        mBinding.ivAgree.setOnClickListener {
            viewModel.agreementChecked.let {
                it.set(!it.get()!!)
            }
        }

        // Tapping the captcha image asks for a new one; the captchaImage observer then reloads it.
        mBinding.ivPicCode.setOnClickListener {
            viewModel.requestCaptchaCode("", 3)
        }

        // Opens the area-code picker; the chosen code is shown with a leading "+", which the login
        // click compares against "+86".
        mBinding.llAreaCode.setOnClickListener {
            XPopup.Builder(mContext)
                .asCustom(DialogPhoneAreaCode(mContext) { code ->
                    mBinding.tvAreaCode.text = "+${code.code}"
                })
                .show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun useClickHidKeyboard(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the phone and email countdowns so they do not keep running after this screen is destroyed.
        phoneHelper.cancel()
        emailHelper.cancel()
    }
}
