/*
 * Supplies the Mine tab's menu rows. menuItems builds a fixed list of six entries with their
 * titles, and convert draws each entry's icon and title.
 */
package app.creation

import com.alneza.huitun.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zt.commonlib.base.BaseApplication
import menu.MenuItem

/**
 * The menu rows of the Mine tab (icon, title, arrow); MineFragment opens each row's screen by its
 * type: 2 feedback, 3 settings, 4 creations, 5 digital humans, 6 VIP, 7 wallet.
 */
class MineMenuAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_mine_menu) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.title)
    }

    companion object {
        @JvmStatic
        fun menuItems(): List<MenuItem> {
            // The application context is used, so no activity is needed to build the list. The
            // titles are read once, in the language current at the time of the call.
            val context = BaseApplication.getInstance()
            // The display order does not follow the type numbers: creations, digital humans, VIP
            // and wallet come first, then feedback (2) and settings (3) last.
            return listOf(
                MenuItem(4, R.mipmap.icon_mine_item_creation, context.getString(R.string.text_mine_item_creation)),
                MenuItem(5, R.mipmap.icon_mine_item_digital, context.getString(R.string.text_mine_item_digital)),
                MenuItem(6, R.mipmap.icon_mine_item_vip, context.getString(R.string.text_mine_item_vip)),
                MenuItem(7, R.mipmap.icon_mine_item_wallet, context.getString(R.string.text_mine_item_wallet)),
                MenuItem(2, R.mipmap.icon_mine_item_feedback, context.getString(R.string.text_mine_item_feedback)),
                MenuItem(3, R.mipmap.icon_mine_item_setting, context.getString(R.string.text_mine_item_setting))
            )
        }
    }
}
