package com.alneza.huitun.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cache.CacheUtils
import channel.ChannelInfo as AppChannelConfig
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.alneza.huitun.R
import com.alneza.huitun.config.clearLoginInfo
import com.alneza.huitun.ui.feedback.FeedbackActivity
import com.alneza.huitun.ui.login.SplashActivity
import com.alneza.huitun.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.ActivitySettingManagerBinding
import util.LocaleHelper
import media.picker.ConfirmDialogHelper.confirm as showConfirm
import toast.ToastUtil

/**
 * Settings screen with no ViewModel. Each row of the layout is bound in initView to one private
 * handler, and every handler only opens another screen or shows a dialog.
 */
class SettingManagerActivity : BaseActivity<NoViewModel, ActivitySettingManagerBinding>() {

    /**
     * Starts this screen with a plain Intent that carries no extras, so callers only need a
     * Context.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingManagerActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.activity_setting_manager

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_mine_item_setting))

        // The handlers are passed as function references, so each one takes a View parameter to
        // match the click listener signature, even though none of them uses it.
        mBinding.itemAboutUs.setOnClickListener(::openAboutUs)
        mBinding.itemFeedback.setOnClickListener(::openFeedback)
        mBinding.itemUserInfo.setOnClickListener(::openUserInfoEdit)
        mBinding.itemLogout.setOnClickListener(::logout)
        mBinding.itemWriteOff.setOnClickListener(::clearUser)
        mBinding.itemClearCache.setOnClickListener(::clearCache)
        mBinding.itemLanguage.setOnClickListener(::showLanguageDialog)
        mBinding.itemEditPassword.setOnClickListener(::openEditPassword)
        mBinding.itemServicePhone.setOnClickListener(::showServicePhone)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    private fun openUserInfoEdit(view: View) {
        UserInfoEditActivity.start(mContext)
    }

    private fun logout(view: View) {
        // The coroutine is bound to this activity's lifecycle, so it is cancelled if the activity
        // is destroyed while the confirm dialog is still open.
        lifecycleScope.launch {
            val res = showConfirm(
                mContext,
                getString(R.string.text_logout),
                "",
                resources.getString(R.string.text_btn_cancel),
                resources.getString(R.string.text_btn_exit)
            )
            // Logging out and writing off the account end the same way: clear the user config,
            // close every screen, then open MainActivity. This only happens after a confirm.
            if (res) {
                clearLoginInfo()
                ActivityUtils.finishAllActivities()
                // MainActivity is started after every screen has been finished, so it becomes the
                // only screen on the stack and opens with the login info already cleared.
                MainActivity.startFromContext(mContext)
            }
        }
    }

    private fun clearUser(view: View) {
        lifecycleScope.launch {
            // Unlike logout, which passes an empty string, this dialog gives a body text to
            // explain the write-off before the user confirms it.
            val res = showConfirm(
                mContext,
                getString(R.string.text_title_feedback_write_off),
                getString(R.string.text_toast_clear_user),
                resources.getString(R.string.text_btn_cancel),
                resources.getString(R.string.text_btn_sure)
            )
            if (res) {
                clearLoginInfo()
                ActivityUtils.finishAllActivities()
                MainActivity.startFromContext(mContext)
            }
        }
    }

    /**
     * 清除缓存信息
     */
    private fun clearCache(view: View) {
        lifecycleScope.launch {
            val res = showConfirm(
                this@SettingManagerActivity,
                getString(R.string.text_title_clear_cache),
                getString(R.string.text_toast_clear_cache_hint),
                getString(R.string.text_btn_cancel),
                getString(R.string.text_btn_sure)
            )
            if (res) {
                showLoading("Clear...")
                // The size is read and the cache deleted on the IO dispatcher so the main thread is
                // not blocked. The loading dialog stays up until it returns.
                val cacheSize = withContext(Dispatchers.IO) {
                    // The size is read before anything is deleted, so the toast reports the amount
                    // that was there before the clear.
                    val size = CacheUtils.getCacheSize(this@SettingManagerActivity)
                    // listFiles returns null when the directory cannot be read, and
                    // externalCacheDir is null when external storage is not available. The safe
                    // calls skip those cases. Only the children are deleted, so the cache
                    // directories themselves stay.
                    cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                    externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                    size
                }
                // The loading dialog is closed only after the IO block has returned, on the main
                // dispatcher, before the toast is shown.
                dismissLoading()
                ToastUtil.show(
                    getString(
                        R.string.text_toast_clear_cache_success,
                        CacheUtils.formatSize(cacheSize)
                    )
                )
            }
        }
    }

    private fun showLanguageDialog(view: View) {
        val activity = this
        // When the id "424766" is among the enabled ids, four choices are shown. Otherwise only
        // the default choice and Simplified Chinese are shown. The list positions must match the
        // mapping in onLanguageSelected.
        val items = if (AppChannelConfig.getEnabledIds().contains("424766")) {
            arrayOf(
                activity.getString(R.string.text_language_select_default),
                "简体中文", "繁体中文", "English"
            )
        } else {
            arrayOf(
                activity.getString(R.string.text_language_select_default),
                "简体中文"
            )
        }
        XPopup.Builder(activity.mContext)
            .asCenterList(
                activity.getString(R.string.text_language_select),
                items,
                ::onLanguageSelected
            )
            .show()
    }

    private fun onLanguageSelected(position: Int, text: String) {
        val activity = this
        // The position picks the locale code. For example, position 3 ("English") gives "en". With
        // the two-item list, only positions 0 and 1 can occur.
        val lang = when (position) {
            0 -> "default"
            1 -> "zh-rCN"
            2 -> "zh-rHK"
            3 -> "en"
            else -> null
        }
        // A null code leaves the saved locale as it is, but the restart below still runs.
        if (lang != null) {
            LocaleHelper.setLocale(activity.mContext, lang)
        }
        // All screens are closed and SplashActivity is opened in a new cleared task. The whole app
        // is rebuilt this way, so every screen picks up the chosen locale.
        ActivityUtils.finishAllActivities()
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * 跳转到修改密码界面
     */
    private fun openEditPassword(view: View) {
        EditPasswordActivity.start(mContext)
    }

    private fun openAboutUs(view: View) {
        AboutUsActivity.start(mContext)
    }

    private fun openFeedback(view: View) {
        FeedbackActivity.start(mContext)
    }

    /**
     * The dialog has an empty title and shows the service phone text as its body. The confirm
     * callback is empty, so the dialog only displays that text.
     */
    private fun showServicePhone(view: View) {
        XPopup.Builder(mContext)
            .asConfirm("", getString(R.string.text_about_service_phone)) {

            }.show()
    }

}
