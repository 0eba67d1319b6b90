/*
 * Shows the stored chat styles as a list ordered by most recent conversation, and lets the user
 * open or clear a conversation. Pull-to-refresh asks the view model to load the styles, and the
 * drawStyleList observer sorts them by locationTime before handing them to the shared adapter. On
 * each resume, refreshLocationTimes copies each style's latest stored chat createTime into
 * locationTime and re-sorts in place. A click or long-click acts only when a non-empty sessionId
 * and a positive userId are stored in MmkvStore; otherwise a click starts login.
 */
package app.manuscript.aichat

import adapter.AiChatGptListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.network.LoginFactory
import com.alneza.huitun.ui.manuscript.AiChatGptDialogueActivity
import com.alneza.huitun.ui.manuscript.viewmodel.AiChatGptListViewModel
import com.zt.commonlib.base.BaseFragment
import media.picker.ConfirmDialogHelper
import com.zt.commonlib.ext.Otherwise as DialogCancelled
import com.zt.commonlib.ext.WithData as DialogConfirmed
import com.zt.commonlib.ext.MmkvStore
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import org.litepal.LitePal
import ui.FragmentAiChatGptListBinding

/**
 * @Description:聊天列表界面
 */
class AiChatGptListFragment : BaseFragment<AiChatGptListViewModel, FragmentAiChatGptListBinding>() {

    /**
     * Created lazily on first access in initView, which also binds the click handlers; the
     * observer, resume refresh and handlers then share this one instance.
     */
    val adapter by lazy {
        createAdapter()
    }

    companion object {
        fun create(): AiChatGptListFragment {
            return AiChatGptListFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_ai_chat_gpt_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)////这里要注意，这里也传递的是上下文，你不能传递Fragment
            adapter = this@AiChatGptListFragment.adapter
        }
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter places it itself when the list is empty.
        val view: View = layoutInflater.inflate(R.layout.view_empty_data_img, mBinding.recyclerView, false)
        adapter.setEmptyView(view)
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        refreshLocationTimes()
    }

    fun refreshLocationTimes() {
        if (!adapter.data.isNullOrEmpty()) {
            adapter.data.forEach { drawStyleBean ->
                val chatAiContentBean =
                    viewModel.findChatContent(drawStyleBean.drawStyleId)
                // Styles with no stored chat content keep whatever locationTime they already had.
                chatAiContentBean?.let {
                    drawStyleBean.locationTime = chatAiContentBean.createTime
                }
            }
            val list = adapter.data
            if (list.size > 1) {
                // Compares o2 against o1, so newer times come first: o1 at 1000 ms and o2 at 2000
                // ms give compareValues(2000, 1000) = 1, putting o1 after o2. Empty times count as
                // 0 and sink to the end.
                list.sortWith { o1, o2 ->
                    val time1 = if (!o2.locationTime.isNullOrEmpty()) {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o2.locationTime).time
                    } else {
                        0L
                    }
                    val time2 = if (!o1.locationTime.isNullOrEmpty()) {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o1.locationTime).time
                    } else {
                        0L
                    }
                    compareValues(time1, time2)
                }
            }
            // A full refresh is used because the sort can move any row.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.run {
            drawStyleList.observe(this@AiChatGptListFragment) {
                // Sorts a mutable copy of the emitted list, not the emitted list itself.
                adapter.setList(sortByLocationTime(it.toMutableList()))
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun createAdapter(): AiChatGptListAdapter {
        return AiChatGptListAdapter().apply {
            // Opens the dialogue screen with the clicked style only when a session exists;
            // DialogCancelled routes to LoginFactory().login().
            setOnItemClickListener { adapter, view, position ->
                val dialogResult = if (!MmkvStore.instance().decodeString("sessionId")
                        .isNullOrEmpty() && MmkvStore.instance().decodeLong("userId") > 0
                ) {
                    AiChatGptDialogueActivity.launcher.start(requireContext(), getItem(position))
                    DialogConfirmed(Unit)
                } else {
                    DialogCancelled
                }
                when (dialogResult) {
                    is DialogConfirmed -> dialogResult.data
                    is DialogCancelled -> {
                        LoginFactory().login()
                    }
                }

            }
            setOnItemLongClickListener { adapter, view, position ->
                val dialogResult = if (!MmkvStore.instance().decodeString("sessionId")
                        .isNullOrEmpty() && MmkvStore.instance().decodeLong("userId") > 0
                ) {
                    // The coroutine lets the suspending confirm dialog wait for the user's answer.
                    // Only a true answer deletes this user's ChatAiContentBean rows for the item's
                    // drawStyleId. It also blanks locationTime, so the item sorts as 0 on the next
                    // sort, and redraws that row. The position is the one captured at the time of
                    // the long-click.
                    DialogConfirmed(lifecycleScope.launch {
                        val resultResult =
                            ConfirmDialogHelper.confirm(
                                mContext!!,
                                resources.getString(R.string.text_dialog_hint_title),
                                resources.getString(R.string.text_ai_chat_send_toast_clear),
                                resources.getString(R.string.text_btn_cancel),
                                resources.getString(R.string.text_btn_delete)
                            )
                        when (resultResult) {
                            true -> {
                                //清空对话记录
                                LitePal.deleteAll(ChatAiContentBean::class.java,"userId = ? and chatDrawStyleId = ?",MmkvStore.instance().decodeLong("userId").toString(),getItem(position).drawStyleId.toString())
                                getItem(position).locationTime = ""
                                notifyItemChanged(position)
                                DialogConfirmed(Unit)
                            }
                            false -> {
                                DialogCancelled
                            }
                        }
                    })
                } else {
                    DialogCancelled
                }
                dialogResult is DialogConfirmed
            }
        }
    }

    /**
     * Uses the same newest-first order as refreshLocationTimes, sorting the given list in place
     * and returning that same list. A non-empty time that does not match the "yyyy-MM-dd HH:mm:ss"
     * format makes SimpleDateFormat.parse throw a ParseException.
     */
    fun sortByLocationTime(values: MutableList<DrawStyleBean>): MutableList<DrawStyleBean> {
        if (values.size > 1) {
            values.sortWith { o1, o2 ->
                val time1 = if (!o2.locationTime.isNullOrEmpty()) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o2.locationTime).time
                } else {
                    0L
                }
                val time2 = if (!o1.locationTime.isNullOrEmpty()) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o1.locationTime).time
                } else {
                    0L
                }
                compareValues(time1, time2)
            }
        }
        return values
    }

    /**
     * 获取刷新数据
     */
    private fun getRefreshData(isRefresh: Boolean) {
        // Every refresh reloads the whole style list. The results arrive through the drawStyleList
        // observer registered in initListener.
        viewModel.loadDrawStyles()
    }


    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initStatusBar() {

    }

}
