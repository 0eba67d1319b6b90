package countrycode

import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Voice categories, one name a row; the row whose drawStyleId is the selected type shows as
 * selected. getSelectedType gives that category, or an empty bean (id 0) while none matches.
 */
class LeftSoundTypeAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_sound_type_left) {

    private var selectedTypeId = 0L

    fun setSelectedType(drawStyleId: Long) {
        selectedTypeId = drawStyleId
        notifyDataSetChanged()
    }

    fun getSelectedType(): DrawStyleBean = data.firstOrNull { it.drawStyleId == selectedTypeId } ?: DrawStyleBean()

    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_sound_type_name, item.styleName)
        holder.itemView.isSelected = item.drawStyleId == selectedTypeId
    }
}
