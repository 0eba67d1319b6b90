/*
 * A centered popup whose onCreate fills the inviter's head image and name from the ReferralInfo
 * given at construction. The head image uses the user-header placeholder passed to loadImage. The
 * only button just dismisses the popup.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alneza.huitun.R
import com.alneza.huitun.bean.ReferralInfo
import com.lxj.xpopup.core.CenterPopupView
import image.loadImage

/**
 * Tells the user who invited them: the inviter's picture and name; the button closes it.
 */
class DialogInviteReward(context: Context, private val referralInfo: ReferralInfo) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_invite_reward

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_referrer_head).loadImage(context, referralInfo.referrerHeadLogo, R.mipmap.icon_user_header_placeholder)
        // The nickname is formatted into the text_invite_referral_by string, so that resource
        // decides the wording around the name.
        findViewById<TextView>(R.id.tv_referrer_name).text =
            context.getString(R.string.text_invite_referral_by, referralInfo.referrerNickName)
        findViewById<TextView>(R.id.btn_referrer_ok).setOnClickListener { dismiss() }
    }
}
