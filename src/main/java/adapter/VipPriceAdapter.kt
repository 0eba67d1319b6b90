package adapter

import com.alneza.huitun.R
import com.alneza.huitun.bean.VipInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ext.PriceExt

/**
 * The membership plans as cards: name and price; the plan whose product id is selected is
 * highlighted and is the one to buy.
 */
class VipPriceAdapter : BaseQuickAdapter<VipInfoBean, BaseViewHolder>(R.layout.item_vip_price) {

    private var selectedProductId = -1L

    fun setSelectedProductId(productId: Long) {
        selectedProductId = productId
        notifyDataSetChanged()
    }

    /** The selected plan, or null when none is (or it left the list). */
    fun getSelectedItem(): VipInfoBean? = data.firstOrNull { it.memberOfOpenedProductId == selectedProductId }

    override fun convert(holder: BaseViewHolder, item: VipInfoBean) {
        val selected = item.memberOfOpenedProductId == selectedProductId
        holder.setText(R.id.tv_vip_title, item.title)
            .setText(R.id.tv_vip_price, context.getString(R.string.text_special_money_china) + PriceExt.formatPrice(item.price))
        holder.itemView.isSelected = selected
        holder.itemView.setBackgroundResource(if (selected) R.drawable.shape_vip_price_selected else R.drawable.shape_vip_price_normal)
    }
}
