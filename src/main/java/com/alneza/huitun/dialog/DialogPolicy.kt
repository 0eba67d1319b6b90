/*
 * Shows a centered consent popup with the terms-of-service and privacy-policy texts, where both
 * names are colored links in two text views. A link tap asks AppViewModel for its OEM config and
 * opens the matching URL in SystemWebViewActivity. The agree row toggles the agreed flag and its
 * check icon. Sure closes the popup and runs consentCall only when agreed is true, and otherwise
 * shows a toast. Cancel exits the app.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.CenterPopupView
import com.alneza.huitun.R
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.web.SystemWebViewActivity
import toast.ToastUtil
import spans.enableSpanClick
import spans.setClickSpan
import spans.setColorSpan

/**
 * consentCall may be null, and then Sure with consent given only closes the popup.
 */
class DialogPolicy(
    context: Context,
    val consentCall: (() -> Unit)?
) : CenterPopupView(context) {

    /**
     * Each view is looked up on first access, so it must not be read before the popup's layout is
     * inflated. Here all of them are first read in onCreate.
     */
    private val mTvPolicyContent: TextView by lazy {
        findViewById(R.id.tv_policy_content)
    }
    private val mTvAgree: TextView by lazy {
        findViewById(R.id.tv_agree)
    }
    private val mBtnSure: TextView by lazy {
        findViewById(R.id.btn_policy_sure)
    }
    private val mBtnCancel: TextView by lazy {
        findViewById(R.id.btn_policy_cancel)
    }
    private val mIvAgree: ImageView by lazy {
        findViewById(R.id.iv_agree)
    }
    private val mBtnAgree: LinearLayout by lazy {
        findViewById(R.id.btn_agree)
    }


    /**
     * Starts false, so Sure shows the toast until the agree row has been tapped once.
     */
    private var agreed = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }

    override fun onCreate() {
        super.onCreate()

        // These two names are both formatted into the texts and passed as the span targets, so the
        // linked and colored text is the same text the string inserts.
        val appTermsService = context.getString(R.string.app_terms_service)
        val appPrivacyPolicy = context.getString(R.string.app_privacy_policy)
        val content = context.getString(
            R.string.text_policy_content,
            appTermsService,
            appPrivacyPolicy
        )
        val spannableString = SpannableString(content)
        // Each tap sends a new OEM config request, and the page opens only once the callback runs,
        // using the terms URL and the registration-protocol title.
        spannableString.setClickSpan(
            appTermsService,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppViewModel.getInstance().requestOemConfig {
                        // 注册协议
                        SystemWebViewActivity.start(
                            context,
                            it.szrAppShopServiceProtocolUrl.toString(),
                            context.getString(R.string.text_setting_registration_protocol)
                        )
                    }
                }
            }
        )
        spannableString.setColorSpan(
            appTermsService,
            ColorUtils.getColor(R.color.colorPrimary)
        )
        spannableString.setClickSpan(
            appPrivacyPolicy,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppViewModel.getInstance().requestOemConfig {
                        //隐私政策
                        SystemWebViewActivity.start(
                            context,
                            it.szrAppShopPrivacyProtocolUrl.toString(),
                            context.getString(R.string.text_setting_privacy_policy)
                        )
                    }
                }
            }
        )
        spannableString.setColorSpan(
            appPrivacyPolicy,
            ColorUtils.getColor(R.color.colorPrimary)
        )
        mTvPolicyContent.text = spannableString
        mTvPolicyContent.enableSpanClick()

        // The agree-row text builds the same two links as the main content. The same formatted
        // string is reused as the toast text when Sure is pressed without agreement.
        val content2 = context.getString(
            R.string.text_policy_content2,
            appTermsService,
            appPrivacyPolicy
        )
        val spannableString2 = SpannableString(content2)
        spannableString2.setClickSpan(
            appTermsService,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppViewModel.getInstance().requestOemConfig {
                        // 注册协议
                        SystemWebViewActivity.start(
                            context,
                            it.szrAppShopServiceProtocolUrl.toString(),
                            context.getString(R.string.text_setting_registration_protocol)
                        )
                    }
                }
            }
        )
        spannableString2.setColorSpan(
            appTermsService,
            ColorUtils.getColor(R.color.colorPrimary)
        )
        spannableString2.setClickSpan(
            appPrivacyPolicy,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppViewModel.getInstance().requestOemConfig {
                        //隐私政策
                        SystemWebViewActivity.start(
                            context,
                            it.szrAppShopPrivacyProtocolUrl.toString(),
                            context.getString(R.string.text_setting_privacy_policy)
                        )
                    }
                }
            }
        )
        spannableString2.setColorSpan(
            appPrivacyPolicy,
            ColorUtils.getColor(R.color.colorPrimary)
        )
        mTvAgree.text = spannableString2
        mTvAgree.enableSpanClick()

        // dismiss comes before consentCall, so the popup is already closing when the caller reacts
        // to consent.
        mBtnSure.setOnClickListener {
            if (agreed) {
                dismiss()
                consentCall?.invoke()
            } else {
                ToastUtil.show(
                    context.getString(
                        R.string.text_policy_content2,
                        appTermsService,
                        appPrivacyPolicy
                    )
                )
            }
        }
        // Declining leaves no way to continue, because it exits the whole app rather than only
        // closing the popup.
        mBtnCancel.setOnClickListener {
            AppUtils.exitApp()
        }
        // Each tap flips agreed and swaps the icon to match, so the flag and the image stay in
        // step.
        mBtnAgree.setOnClickListener {
            if (agreed) {
                agreed = false
                mIvAgree.setImageResource(R.drawable.icon_check_unagree)
            } else {
                agreed = true
                mIvAgree.setImageResource(R.drawable.icon_check_agree)
            }
        }
    }
}
