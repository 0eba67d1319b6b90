package rj

import android.widget.ImageView
import com.alneza.huitun.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadImage

/**
 * The images of one feedback, shown as square cells: widthPx is the width of the grid, span its
 * number of columns.
 */
class FeedBackImageAdapter(private val widthPx: Int, private val span: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.ivImage)
        image.layoutParams = image.layoutParams.apply { height = widthPx / span }
        image.loadImage(context, item)
    }
}
