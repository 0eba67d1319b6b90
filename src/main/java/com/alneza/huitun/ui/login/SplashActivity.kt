/*
 * Shows a splash screen that either moves on to the main screen after a delay or first requires a
 * policy dialog to be accepted. The acceptance flag and the version code it was accepted under are
 * read once from the key-value store. Accepting writes both back and navigates almost at once.
 */
package com.alneza.huitun.ui.login

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogPolicy
import com.alneza.huitun.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

import kotlinx.coroutines.launch

import com.zt.commonlib.ext.MmkvStore as KvStore
import toast.ToastUtil

import ui.ActivitySplashBinding

class SplashActivity : BaseActivity<NoViewModel, ActivitySplashBinding>() {

    /**
     * Lazy, so each is read once per activity instance; writes made by the dialog do not change
     * these values.
     */
    val policyAccepted: Boolean by lazy { KvStore.getBoolean("key_user_agreement") }
    val firstLaunch: Boolean by lazy { KvStore.getBoolean("key_user_first") }
    val savedVersionCode: Int by lazy { KvStore.getInt("next_app_version_code") }

    fun scheduleHomeDelayed() {
        navigateHomeAfter(2000)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The policy has to be accepted again after the app version changed
        val primed = policyAccepted && isVersionUpToDate()
        if (primed) {
            scheduleHomeDelayed()
        }
        if (!primed) {
            // The dialog cannot be dismissed by outside taps or back, so only accepting leaves it.
            XPopup.Builder(mActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(DialogPolicy(mActivity) {
                    KvStore.putBoolean("key_user_agreement", true)
                    KvStore.putInt("next_app_version_code", AppUtils.getAppVersionCode())
                    navigateHomeAfter(100)
                })
                .show()
        }

        mBinding.btnSkip.setOnClickListener {
            MainActivity.startWithFragment(mActivity, 2)
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun initListener(savedInstanceState: Bundle?) = Unit

    /**
     * Super is not called, so back never leaves this screen; it only shows a toast.
     */
    override fun onBackPressed() {
        ToastUtil.show("再按一次返回桌面")
    }

    fun navigateHomeAfter(delayMillis: Long) {
        // Tied to the activity lifecycle, so if the activity is destroyed during the delay, the
        // navigation does not run.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(delayMillis)
            MainActivity.startFromContext(mActivity)
            finish()
        }
    }

    fun isVersionUpToDate(): Boolean = AppUtils.getAppVersionCode() == savedVersionCode

    fun isUserLoggedIn(): Boolean = KvStore.getLong("userId") > 0L
}
