package adapter

import com.alneza.huitun.R
import com.alneza.huitun.bean.FeedBackBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import utils.DateUtils

/**
 * The user's feedback history: the text sent, when it was sent, whether it was answered and how
 * many images went with it. Pages are appended through the load-more module.
 */
class FeedbackAdapter : BaseQuickAdapter<FeedBackBean, BaseViewHolder>(R.layout.item_feedback), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FeedBackBean) {
        val replied = !item.replyTime.isNullOrEmpty()
        holder.setText(R.id.tv_feedback_content, item.content)
            .setText(R.id.tv_feedback_time, DateUtils.getStringByFormat(item.createTime, "yyyy-MM-dd HH:mm"))
            .setText(
                R.id.tv_feedback_status,
                context.getString(if (replied) R.string.text_feedback_replied else R.string.text_feedback_no_response)
            )
            .setTextColorRes(R.id.tv_feedback_status, if (replied) R.color.color_green_10b else R.color.color_black_9)
            .setText(R.id.tv_feedback_images, context.getString(R.string.text_feedback_image_count, item.imageSize))
            .setGone(R.id.tv_feedback_images, item.imageSize == 0)
    }
}
