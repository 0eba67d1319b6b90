/*
 * Shows the installed version and opens the service protocol, privacy policy and about-us pages in
 * a web view, using URLs from the OEM config. Each web row calls requestOemConfig and starts the
 * page only inside that callback, once the config is available. The bottom row asks the view model
 * for upgrade info. The result comes back through upgradeResult, which initListener observes. That
 * observer either shows an upgrade dialog or a toast.
 */
package com.alneza.huitun.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.welnotia.AppVersion
import com.blankj.utilcode.util.AppUtils
import com.alneza.huitun.R
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.other.viewmodel.AboutUsViewModel
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseActivity
import toast.ToastUtil as ToastHelper
import ui.ActivityAboutUsBinding
import upgrade.UpgradeDialog

class AboutUsActivity : BaseActivity<AboutUsViewModel, ActivityAboutUsBinding>() {

    companion object {
        /**
         * Only needs a Context. No extras are put on the intent.
         */
        fun start(context: Context) {
            var intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun layoutId() = R.layout.activity_about_us

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.upgrade.observe(this){
            // Compares the installed version name with fullVersion. Only a result of -1 opens the
            // dialog; every other result shows the no-update toast.
            if (AppVersion.compare(AppUtils.getAppVersionName(),it.fullVersion) == -1){
                UpgradeDialog.Builder(this)
                    .apply {
                        setDownloadUrl(it.upgradeUrl)
                        setApkName("huitun.apk")
                        setIconRes(R.mipmap.ic_launcher)
                        // Every update offered from this screen is marked as forced.
                        setForceUpdate(true)
                        setVersion("v" + it.fullVersion)
                        setTitle(getString(R.string.text_app_update))
                    }
                    .build()
                    .show()
            }else{
                ToastHelper.show(getString(R.string.text_toast_no_update))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_about_us))
        // Builds the label text, a colon, then the version name read at runtime.
        mBinding.tvVersion.text = getString(R.string.text_version_number) + ":" + AppUtils.getAppVersionName()
        mBinding.layoutMiddle.setOnClickListener {
            // The page URL is read from the OEM config, so the page opens only after the config
            // request calls back.
            AppViewModel.getInstance().requestOemConfig {
                SystemWebViewActivity.start(
                    mContext, it.szrAppShopServiceProtocolUrl, getString(
                        R.string.text_setting_registration_protocol
                    )
                )
            }
        }
        mBinding.layoutExtra.setOnClickListener {
            AppViewModel.getInstance().requestOemConfig {
                SystemWebViewActivity.start(
                    mContext, it.szrAppShopPrivacyProtocolUrl, getString(
                        R.string.text_setting_privacy_policy
                    )
                )
            }
            
        }
        mBinding.layoutBottom.setOnClickListener {
            // This does not wait for the result here; it arrives through the upgradeResult
            // observer set in initListener.
            viewModel.checkAppUpgrade()
        }
        
        mBinding.layoutTop.setOnClickListener {
            AppViewModel.getInstance().requestOemConfig { 
                SystemWebViewActivity.start(mContext,it.szrAppAboutUsUrl,getString(R.string.text_title_about_us))
            }
            
        }
    }

    /**
     * Nothing is loaded when the screen opens; every request starts from a row click.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
}
