/*
 * Shows a mixed list in which String entries become group header rows and every other entry
 * becomes a clickable country row showing a PhoneAreaCode. getItemViewType picks the row type from
 * the element's runtime type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element and fills the holder. updateData replaces the whole list and
 * redraws every row.
 */
package countrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.bean.PhoneAreaCode

/**
 * 国家区号列表适配器
 */
class CountryCodeAdapter(
    dataList: List<Any>,
    private val onItemClick: (PhoneAreaCode) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * String entries are group titles, and every other entry must be a PhoneAreaCode, or the cast
     * in onBindViewHolder throws ClassCastException.
     */
    private var items: List<Any> = dataList

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the runtime type decides the row type, so the list ["A", code1, code2] yields
        // GROUP, ITEM, ITEM.
        return when (items[position]) {
            is String -> TYPE_GROUP // 分组数据
            else -> TYPE_ITEM // 国家区号数据
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GROUP) {
            GroupViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_area_code_group, parent, false)
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_area_code, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type of this position, so each cast below matches
        // what getItemViewType saw.
        when (holder) {
            is GroupViewHolder -> {
                val groupTitle = items[position] as String
                holder.bindLabel(groupTitle)
            }

            is ItemViewHolder -> {
                val item = items[position] as PhoneAreaCode
                holder.bind(item, onItemClick)
            }
        }
    }

    /**
     * @param newData : 新数据源
     * @description 更新数据源
     */
    fun updateData(newData: List<Any>) {
        items = newData
        // Rebinds every visible row with no per-item change animations, because the adapter does
        // not diff the old and new lists.
        notifyDataSetChanged()
    }


    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val groupLabel: TextView = itemView.findViewById(R.id.tv_group_label)
        fun bindLabel(label: String) {
            groupLabel.text = label
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val countryName: TextView = itemView.findViewById(R.id.tv_country_name)
        private val areaCode: TextView = itemView.findViewById(R.id.tv_area_code)

        fun bind(item: PhoneAreaCode, onItemClick: (PhoneAreaCode) -> Unit) {
            countryName.text = item.zh
            // Prefixes a plus sign to the code, so a code of 86 is shown as "+86".
            areaCode.text = "+${item.code}"
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            itemView.setOnClickListener { onItemClick(item) }
        }
    }

}
