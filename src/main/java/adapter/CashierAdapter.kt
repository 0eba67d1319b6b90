/*
 * Each wallet row is filled from one CashierBean by convert: it picks the state text, a title with
 * a fallback, the time, and a signed, coloured amount.
 */
package adapter

import com.alneza.huitun.R
import com.alneza.huitun.bean.CashierBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import utils.DateUtils

/**
 * Wallet records: what the money was for, when, the amount (income positive, spending
 * negative) and the record's state (statusType 1 completed, 0 awaiting payment, others closed).
 */
class CashierAdapter : BaseQuickAdapter<CashierBean, BaseViewHolder>(R.layout.item_cashier), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CashierBean) {
        // Only 1 and 0 have their own text; any other value, such as 2 or -1, shows as closed.
        val status = when (item.statusType) {
            1 -> R.string.text_cashier_status_done
            0 -> R.string.text_cashier_status_pending
            else -> R.string.text_cashier_status_closed
        }
        // useWay is shown only when paySayText is empty. With %+.2f, 12.5 shows as +12.50 and -3
        // as -3.00. Zero counts as income, so 0 shows as +0.00 in green.
        holder.setText(R.id.tv_cashier_title, item.paySayText.ifEmpty { item.useWay })
            .setText(R.id.tv_cashier_time, DateUtils.getStringByFormat(item.createTime, "MM-dd HH:mm"))
            .setText(R.id.tv_cashier_money, String.format("%+.2f", item.tranMoney))
            .setText(R.id.tv_cashier_status, context.getString(status))
            .setTextColorRes(R.id.tv_cashier_money, if (item.tranMoney >= 0) R.color.color_green_10b else R.color.binding_text)
    }
}
