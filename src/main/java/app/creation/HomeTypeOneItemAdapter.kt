package app.creation

import android.content.Context
import androidx.annotation.LayoutRes
import com.alneza.huitun.R
import com.alneza.huitun.ui.aldator.AldaTorListActivity
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationStartActivity
import com.alneza.huitun.ui.digital.PelraLixListActivity
import com.alneza.huitun.ui.digitalcard.DigitalCardListActivity
import com.alneza.huitun.ui.digitalsell.DigitalChoicenessActivity
import com.alneza.huitun.ui.drawing.WelnoTiaCreateActivity
import com.alneza.huitun.ui.live.DigitalMineLiveActivity
import com.alneza.huitun.ui.manuscript.AiChatGptListActivity
import com.alneza.huitun.ui.videoextract.VideoExtractUrlActivity
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import menu.MenuItem

/**
 * The feature grid of the home layouts (icon and title per entry). A tap opens the entry's screen
 * by its type: 1 create, 2 AI chat, 3 AI drawing, 4 digital humans, 5 its web link, 6 live rooms,
 * 7 voice clone, 8 video-link extract, 9 digital cards, 16 choiceness, 17 video to text (in the
 * creation screen's dubbing).
 */
class HomeTypeOneItemAdapter(@LayoutRes layoutResId: Int = R.layout.item_home_type_two_item) :
    BaseQuickAdapter<MenuItem, BaseViewHolder>(layoutResId) {

    init {
        setOnItemClickListener { _, _, position -> open(context, getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.title)
    }

    private fun open(context: Context, item: MenuItem) {
        when (item.type) {
            1 -> CreationStartActivity.launcher.start(context)
            2 -> AiChatGptListActivity.launcher.start(context)
            3 -> WelnoTiaCreateActivity.companion.start(context)
            4 -> PelraLixListActivity.start(context)
            5 -> if (item.isLink && item.url.isNotEmpty()) SystemWebViewActivity.start(context, item.url, item.title)
            6 -> DigitalMineLiveActivity.start(context)
            7 -> AldaTorListActivity.start(context)
            8 -> VideoExtractUrlActivity.start(context)
            9 -> DigitalCardListActivity.launcher.start(context)
            16 -> DigitalChoicenessActivity.start(context)
            17 -> CreationDetailActivity.start(context)
        }
    }
}
