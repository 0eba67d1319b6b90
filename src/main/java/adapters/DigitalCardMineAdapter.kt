/*
 * The user's card videos: title, time and status, and a player slot (player_container) whose
 * prepare view shows the cover until the screen puts its one player into the row. A video still
 * being made shows its status instead of the play button; btn_more opens save/delete.
 */
package adapters

import android.view.View
import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadImage
import xyz.doikki.videocontroller.component.PrepareView

class DigitalCardMineAdapter : BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder>(R.layout.item_digital_card_mine), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArtisticDetailBean) {
        holder.setText(R.id.tv_card_title, item.workTitle)
        holder.setText(R.id.tv_card_time, item.createTime)
        val prepare = holder.getView<PrepareView>(R.id.prepare_view)
        prepare.findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)
            ?.loadImage(context, item.workCoverImage.ifEmpty { item.workInputImage })
        val done = item.workResultStatus == 200 || item.workResultStatus == 300
        prepare.findViewById<View>(xyz.doikki.videocontroller.R.id.start_play)?.visibility = if (done) View.VISIBLE else View.GONE
        holder.setGone(R.id.tv_card_status, done)
        holder.setText(R.id.tv_card_status, context.getString(
            if (item.workResultStatus == 199 || item.workResultStatus == 197) R.string.text_create_fail else R.string.text_create_loading))
    }
}
