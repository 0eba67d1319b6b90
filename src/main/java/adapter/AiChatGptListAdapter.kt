/*
 * The rows of the AI chat list: one chat role (a DrawStyleBean of styleType 1010) with its picture,
 * name and description, and the time of the user's last message to it (locationTime, empty when
 * there is none).
 */
package adapter

import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage
import media.picker.DensityUtil

class AiChatGptListAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_ai_chat_gpt_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_name, item.styleName)
        holder.setText(R.id.tv_content, item.styleDesc)
        holder.setText(R.id.tv_time, item.locationTime)
        holder.getView<ImageView>(R.id.iv_image)
            .loadRoundImage(context, item.styleImage, DensityUtil.dp2px(8f))
    }
}
