package com.alneza.huitun.ui.login

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.h_2
import com.blankj.utilcode.util.u_2
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogPolicy
import com.alneza.huitun.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

import kotlinx.coroutines.launch

import storage.KvStore

import ui.ActivitySplashBinding

class SplashActivity : BaseActivity<NoViewModel, ActivitySplashBinding>() {

    /**
     * Read once per activity instance; later writes from the dialog callback are not seen, which
     * is fine because the activity finishes right after.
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
        // Acceptance stores the same value that isVersionUpToDate compares against, so the policy
        // dialog reappears whenever that value changes.
        if (!primed) {
            nh.b_2.b_3(mActivity).N(false).M(false)
                .r(DialogPolicy(mActivity) {
                    KvStore.putBoolean("key_user_agreement", true)
                    KvStore.putInt("next_app_version_code", h_2.E())
                    navigateHomeAfter(100)
                })
                .R()
        }

        mBinding.btnSkip.setOnClickListener {
            MainActivity.startWithTab(mActivity, 2)
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun initListener(savedInstanceState: Bundle?) = Unit

    /**
     * super is not called, so Back never closes the splash screen.
     */
    override fun onBackPressed() {
        u_2.u("再按一次返回桌面")
    }

    fun navigateHomeAfter(delayMillis: Long) {
        // The delay runs in lifecycleScope, so destroying the activity cancels it and no
        // navigation happens.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(delayMillis)
            MainActivity.start(mActivity)
            finish()
        }
    }

    fun isVersionUpToDate(): Boolean = h_2.E() == savedVersionCode

    fun isUserLoggedIn(): Boolean = KvStore.getLong("userId") > 0L
}
