/*
 * Keeps one chosen index into the data, ignoring header rows. selectItem moves it and refreshes
 * only the row it left and the row it reached. convert frames the row whose position, less the
 * header count, equals that index.
 */
package rj

import android.widget.TextView
import com.alneza.huitun.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The feedback types, one of which is chosen at a time; selectedIndex is -1 while none is.
 */
class FeedBackTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_type) {

    private var selected = -1

    fun selectItem(position: Int) {
        val old = selected
        // An index outside the data, such as 4 with three types, clears the choice.
        selected = if (position in 0 until data.size) position else -1
        if (old >= 0) notifyItemChanged(old + headerLayoutCount)
        if (selected >= 0) notifyItemChanged(selected + headerLayoutCount)
    }

    fun selectedIndex(): Int = selected

    override fun convert(holder: BaseViewHolder, item: String) {
        val chosen = holder.bindingAdapterPosition - headerLayoutCount == selected
        holder.getView<TextView>(R.id.tv_type).apply {
            text = item
            isSelected = chosen
            setBackgroundResource(if (chosen) R.color.colorPrimary else R.color.binding_surface)
        }
    }
}
