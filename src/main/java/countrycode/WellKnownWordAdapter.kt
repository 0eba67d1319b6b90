package countrycode

import android.widget.TextView
import com.alneza.huitun.R
import com.alneza.huitun.bean.WellKnownWordBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The pages of the tips banner in the drawing loading dialog: one tip's text each.
 */
class WellKnownWordAdapter : BaseBannerAdapter<WellKnownWordBean>() {

    override fun bindData(holder: BaseViewHolder<WellKnownWordBean>, data: WellKnownWordBean, position: Int, pageSize: Int) {
        holder.findViewById<TextView>(R.id.tv_content).text = data.content
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_well_known_word
}
