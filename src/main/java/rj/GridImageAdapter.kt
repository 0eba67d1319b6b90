package rj

import android.widget.ImageView
import com.alneza.huitun.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadImage

/**
 * Images chosen for upload, shown in a grid of square cells (widthPx wide over span columns) that
 * holds at most max images. An empty string is the add slot: it stays last while fewer than max
 * images are held. Each image cell has a delete mark; onChange runs after images are added or
 * removed.
 */
class GridImageAdapter(
    private val widthPx: Int,
    private val max: Int,
    private val span: Int,
    private val onChange: () -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grid_image) {

    init {
        addChildClickViewIds(R.id.iv_delete)
        setOnItemChildClickListener { _, _, position -> removeImage(position) }
    }

    /** Adds the images before the add slot, as many as still fit. */
    fun addImages(images: List<String>) {
        val held = data.filter { it.isNotEmpty() }.toMutableList()
        images.filter { it.isNotEmpty() }.forEach { if (held.size < max) held.add(it) }
        setList(withAddSlot(held))
        onChange()
    }

    private fun removeImage(position: Int) {
        if (position !in 0 until data.size || data[position].isEmpty()) return
        val held = data.filterIndexed { i, s -> i != position && s.isNotEmpty() }
        setList(withAddSlot(held))
        onChange()
    }

    private fun withAddSlot(images: List<String>): MutableList<String> =
        images.toMutableList().apply { if (size < max) add("") }

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        image.layoutParams = image.layoutParams.apply { height = widthPx / span }
        if (item.isEmpty()) {
            image.setImageResource(R.drawable.icon_image_add)
        } else {
            image.loadImage(context, item)
        }
        holder.setGone(R.id.iv_delete, item.isEmpty())
    }
}
