package adapter

import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.InviteRewardBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadImage
import utils.DateUtils

/**
 * Invite rewards: the friend who brought each one (picture, name, masked phone), why it was paid
 * and when, and the amount.
 */
class FirstAdapter : BaseQuickAdapter<InviteRewardBean, BaseViewHolder>(R.layout.item_invite_reward) {

    override fun convert(holder: BaseViewHolder, item: InviteRewardBean) {
        holder.getView<ImageView>(R.id.iv_invite_head).loadImage(context, item.sourceHeadLogo)
        holder.setText(R.id.tv_invite_name, item.sourceNickName ?: item.sourcePhoneNum.orEmpty())
            .setText(R.id.tv_invite_desc, item.rewardSourceDesc.orEmpty() + "  " + DateUtils.getStringByFormat(item.createTime, "yyyy-MM-dd HH:mm"))
            .setText(R.id.tv_invite_amount, String.format("+%.2f", item.rewardMoney))
    }
}
