package countrycode

import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The voice categories down the left of the voice picker; the selected one is highlighted.
 * getSelectedType is the selected category, or an empty DrawStyleBean (id 0) when none is.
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
