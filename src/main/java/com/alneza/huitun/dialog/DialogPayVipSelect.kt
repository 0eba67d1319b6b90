/*
 * Shows a bottom sheet where the user picks how to pay for the VIP plan in vipInfoBean: WeChat,
 * Alipay or cashier balance. Row clicks record the choice in selectedPayType and sync the radio
 * buttons. The Pay button hands that code and the bean to choseCallback, then closes the sheet. On
 * creation the sheet also fetches account info in the background and shows the balance beside the
 * cashier option. Views are looked up lazily, so first access must come after the layout from
 * getImplLayoutId is in place, as it is in onCreate.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.core.BottomPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.VipInfoBean
import com.alneza.huitun.network.api.UserApi

import coroutines.runOnIo
import coroutines.runOnMain
import ext.PriceExt

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import toast.ToastUtil

import toast.ToastUtil as MessageUtil

/**
 * choseCallback gets the chosen pay type code and the same vipInfoBean. It is nullable, so the
 * sheet can be shown without a handler.
 */
class DialogPayVipSelect(context: Context, val vipInfoBean: VipInfoBean, val choseCallback: ((type: Int, vipInfoBean: VipInfoBean) -> Unit)? = null) : BottomPopupView(context) {

    /**
     * The codes are private, so callers compare the callback's type against the getters. None of
     * them is 0, the value meaning no choice.
     */
    companion object {
        private val PAY_TYPE_ALIPAY = 1
        private val PAY_TYPE_WECHAT = 2
        private val PAY_TYPE_CASHIER = 3
        fun getAlipayType() = PAY_TYPE_ALIPAY
        fun getCashierType() = PAY_TYPE_CASHIER
        fun getWechatType() = PAY_TYPE_WECHAT
    }

    // 0 while no pay type has been chosen
    private var selectedPayType = 0

    private val rlWxPay: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_wx_pay)
    }

    private val rlAliPay: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_zfb_pay)
    }

    private val rlCashierPay: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_cashier_pay)
    }

    private val rbWxPay: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_wx_pay)
    }

    private val rbAliPay: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_zfb_pay)
    }

    private val rbCashierPay: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_cashier_pay)
    }

    private val btnCancel: TextView by lazy {
        findViewById<TextView>(R.id.btn_cancel)
    }

    private val btnPay: TextView by lazy {
        findViewById<TextView>(R.id.btn_pay)
    }

    private val tvCashierBalance: TextView by lazy {
        findViewById<TextView>(R.id.tv_cashier_balance)
    }

    private val tvVipMoney: TextView by lazy {
        findViewById<TextView>(R.id.tv_vip_money)
    }

    private val tvVipTime: TextView by lazy {
        findViewById<TextView>(R.id.tv_vip_time)
    }

    private val tvVipType: TextView by lazy {
        findViewById<TextView>(R.id.tv_vip_type)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_pay_select
    }


    override fun onCreate() {
        super.onCreate()
        tvVipType.text =
            vipInfoBean.title + context.getString(R.string.text_title_vip_order)
        tvVipMoney.text =
            context.getString(R.string.text_special_money_china) + PriceExt.formatPrice(vipInfoBean.price)
        // Each row click checks only its own radio button and clears the other two, so the three
        // act as one group and the checked button always matches selectedPayType.
        rlWxPay.setOnClickListener {
            rbWxPay.isChecked = true
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = false
            selectedPayType = PAY_TYPE_WECHAT
        }
        rlAliPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = true
            rbCashierPay.isChecked = false
            selectedPayType = PAY_TYPE_ALIPAY
        }
        rlCashierPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = true
            selectedPayType = PAY_TYPE_CASHIER
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnPay.setOnClickListener {
            // Pay with no choice only shows a toast and leaves the sheet open. Otherwise, for
            // example, tapping the Alipay row and then Pay calls choseCallback(1, vipInfoBean)
            // before dismissing.
            if (selectedPayType == 0) {
                ToastUtil.show(context.getString(R.string.text_toast_select_pay_type))
            } else {
                choseCallback?.invoke(selectedPayType, vipInfoBean)
                dismiss()
            }
        }
        // Loads the account balance and shows it next to the cashier option
        lifecycleScope.launch {
            coroutineScope {
                try {
                    val data = runOnIo {
                        UserApi.myAccountInfo()
                    }
                    // The request can finish after the user has closed the sheet, so the views are
                    // written only while the popup is still showing.
                    if (isShow() && !isDismiss()) {
                        runOnMain {
                            tvCashierBalance.visibility = View.VISIBLE
                            // The balance label becomes visible only here. balanceAmount fills the
                            // string's placeholder, and the result is wrapped in parentheses.
                            tvCashierBalance.text =
                                "(" + resources.getString(R.string.text_cashier_balance_amount, data.balanceAmount) + ")"
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure in the fetch shows its message as a toast, and the balance label
                    // stays hidden.
                    MessageUtil.show(e.message)
                }
            }
        }
    }
}
