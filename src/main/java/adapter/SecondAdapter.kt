/*
 * Draws a signed-up friend in the invite-reward row layout, using the amount slot for the sign-up
 * date.
 */
package adapter

import com.alneza.huitun.R
import com.alneza.huitun.bean.InviteRewardUserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import utils.DateUtils

/**
 * Friends who signed up through the user's invitation: name, masked phone and sign-up date.
 */
class SecondAdapter : BaseQuickAdapter<InviteRewardUserBean.InviteUserInfo, BaseViewHolder>(R.layout.item_invite_reward) {

    override fun convert(holder: BaseViewHolder, item: InviteRewardUserBean.InviteUserInfo) {
        // No picture is read from the item, so every row shows the placeholder head.
        holder.setImageResource(R.id.iv_invite_head, R.mipmap.icon_user_header_placeholder)
        // When nickName is null, the phone number is the name and also appears again in the
        // description line.
        holder.setText(R.id.tv_invite_name, item.nickName ?: item.phoneNum.orEmpty())
            .setText(R.id.tv_invite_desc, item.phoneNum.orEmpty())
            .setText(R.id.tv_invite_amount, DateUtils.getStringByFormat(item.registTime, "yyyy-MM-dd"))
    }
}
