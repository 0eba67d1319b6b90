/*
 * Card templates of one category: the template's preview picture and name, and a "use" button
 * (btn_use_card) that the screen listens to.
 */
package adapters

import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage

class DigitalCardAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_digital_card), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_card_name, item.styleName)
        holder.getView<ImageView>(R.id.iv_card_image).loadRoundImage(context, item.styleImage.ifEmpty { item.styleSrcImage },
            context.resources.getDimensionPixelSize(R.dimen.dp_6))
    }
}
