package style

import android.widget.ImageView
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage
import media.picker.DensityUtil

/**
 * A row of styles (the live room's digital humans) to pick one from: image and name, the picked
 * one framed. selectStyle(id) picks by id; selectedStyle is the picked style among the items, or
 * an empty DrawStyleBean (id 0) when none of them is.
 */
class DrawStyleAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_draw_style), LoadMoreModule {

    private var selectedId = 0L

    val selectedStyle: DrawStyleBean
        get() = data.lastOrNull { it.drawStyleId == selectedId } ?: DrawStyleBean()

    fun selectStyle(drawStyleId: Long) {
        selectedId = drawStyleId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_style_name, item.styleName)
        holder.getView<ImageView>(R.id.iv_style).loadRoundImage(context, item.styleImage, DensityUtil.dp2px(6f))
        holder.setGone(R.id.view_style_select, item.drawStyleId != selectedId)
    }
}
