/*
 * A bottom popup that asks the user to choose WeChat, Alipay or account payment for an order. It
 * shows the order amount and fetches the account balance in the background. Tapping a row checks
 * its radio button and stores its type code in payType. The pay button hands that code and the
 * order to choseCallback, but only after a row has been chosen.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.OrderCreateInfo
import com.alneza.huitun.network.api.UserApi
import coroutine.launchMain
import coroutine.webIO
import toast.ToastUtil
import ext.PriceExt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import report.ErrorReporter

/**
 * choseCallback is optional; when it is null, a valid pay tap still calls t() but reports no
 * choice.
 */
class DialogPayOrderCustom(
    context: Context,
    private val orderCreateInfo: OrderCreateInfo,
    val choseCallback: ((type: Int, orderCreateInfo: OrderCreateInfo) -> Unit)? = null
) : BottomPopupView(context) {

    //选择的支付类型
    private var payType = 0

    /**
     * Each view is found lazily on first access, so it must not be read before the layout from
     * getImplLayoutId is in place.
     */
    private val rbWxPay by lazy { findViewById<RadioButton>(R.id.rb_wx_pay) }
    private val rlWxPay by lazy { findViewById<RelativeLayout>(R.id.rl_wx_pay) }
    private val rbAliPay by lazy { findViewById<RadioButton>(R.id.rb_ali_pay) }
    private val rlAliPay by lazy { findViewById<RelativeLayout>(R.id.rl_ali_pay) }
    private val rbCashierPay by lazy { findViewById<RadioButton>(R.id.rb_cashier_pay) }
    private val rlCashierPay by lazy { findViewById<RelativeLayout>(R.id.rl_cashier_pay) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tvPayMoney by lazy { findViewById<TextView>(R.id.tv_pay_money) }
    private val btnPay by lazy { findViewById<Button>(R.id.btn_pay) }
    private val tv_cashier_balance by lazy { findViewById<TextView>(R.id.tv_cashier_balance) }


    /**
     * Called from L(); each call adds the click listeners and starts a new balance request.
     */
    private fun initListener() {
        ClickUtils.applyPressedViewScale(tvCancel)
        ClickUtils.applyPressedViewScale(btnPay)
        ClickUtils.applyPressedViewAlpha(rlWxPay)
        ClickUtils.applyPressedViewAlpha(rlAliPay)
        tvCancel.setOnClickListener { onCancelClick(it) }
        rlWxPay.setOnClickListener { onWxPayClick(it) }
        rlAliPay.setOnClickListener { onAliPayClick(it) }
        rlCashierPay.setOnClickListener { onCashierPayClick(it) }
        btnPay.setOnClickListener { onPayClick(it) }

        // 加载账户余额, 弹窗仍在显示时才更新
        lifecycleScope.launch {
            coroutineScope {
                try {
                    // If the request or the text update throws, the catch below reports only the
                    // message, and the balance text keeps its layout value.
                    val myAccountInfo = webIO { UserApi.myAccountInfo() }
                    if (isShow() && !isDismiss()) {
                        launchMain {
                            // The formatted balance string is wrapped in parentheses. It is
                            // written only when I() is true and G() is false.
                            tv_cashier_balance.text = "(" + resources.getString(
                                R.string.text_cashier_balance_amount,
                                myAccountInfo.balanceAmount
                            ) + ")"
                        }
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(e.message)
                }
            }
        }

    }

    private fun onPayClick(v: View) {
        // For example, tapping Pay before any row shows a toast, and the popup stays open with
        // payType still 0.
        if (payType == 0) {
            ToastUtil.show(context.getString(R.string.text_toast_select_pay_type))
        } else {
            // The callback runs before t(), so it receives the chosen code while the popup is
            // still up.
            choseCallback?.invoke(payType, orderCreateInfo)
            dismiss()
        }

    }

    /**
     * 取消
     */
    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * 微信支付
     */
    private fun onWxPayClick(v: View) {
        // All three buttons are set explicitly, so only the tapped row's button stays checked.
        rbWxPay.isChecked = true
        rbAliPay.isChecked = false
        rbCashierPay.isChecked = false
        payType = getWxPayType()
    }


    /**
     * alipay 支付
     */
    private fun onAliPayClick(v: View) {
        rbWxPay.isChecked = false
        rbAliPay.isChecked = true
        rbCashierPay.isChecked = false
        payType = getAliPayType()
    }


    /**
     * account 支付
     */
    private fun onCashierPayClick(v: View) {
        rbWxPay.isChecked = false
        rbAliPay.isChecked = false
        rbCashierPay.isChecked = true
        payType = getCashierPayType()
    }

    override fun onCreate() {
        super.onCreate()
        // payMoney is converted to Double before priceString formats it for display.
        tvPayMoney.text = PriceExt.formatPrice(orderCreateInfo.payMoney.toDouble())
        initListener()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_order_pay

    /**
     * The codes are private and reached only through the public getters, so callers compare the
     * callback's type against these getters.
     */
    companion object {
        /**
         * alipay支付
         */
        private const val ALI_PAY_TYPE = 1

        /**
         * 微信支付
         */
        private const val WX_PAY_TYPE = 2

        /**
         * account 帐户支付
         */
        private const val CASHIER_PAY_TYPE = 3

        /**
         * 返回alipay支付类型
         */
        fun getAliPayType() = ALI_PAY_TYPE

        /**
         * 返回account 帐户支付类型
         */
        fun getCashierPayType() = CASHIER_PAY_TYPE

        /**
         * 返回微信支付类型
         */
        fun getWxPayType() = WX_PAY_TYPE
    }
}
