package countrycode

import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.BankInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadImage

/**
 * Bank cards: logo, bank name, holder and the account number with all but its last four digits
 * hidden. When selectable, each row shows a check mark that is on for the selected position only.
 */
class BankCardAdapter : BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_bank_card), LoadMoreModule {

    private var selectable = false

    private var selectedPosition = -1

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old + headerLayoutCount)
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(holder: BaseViewHolder, item: BankInfo) {
        holder.setText(R.id.tv_bank_name, item.bankName)
            .setText(R.id.tv_account_person, item.accountPerson)
            .setText(R.id.tv_account_no, maskAccountNo(item.accountNo))
        holder.getView<ImageView>(R.id.iv_bank_logo).loadImage(context, item.bankLogo)
        holder.setGone(R.id.iv_bank_select, !selectable)
        holder.getView<ImageView>(R.id.iv_bank_select).isSelected =
            holder.bindingAdapterPosition - headerLayoutCount == selectedPosition
    }

    private fun maskAccountNo(accountNo: String?): String {
        val digits = accountNo.orEmpty().trim()
        return if (digits.length <= 4) digits else "**** **** **** " + digits.takeLast(4)
    }
}
