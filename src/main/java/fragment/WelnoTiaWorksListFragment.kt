/*
 * Shows a three-column paged grid whose position 0 opens the draft box activity and whose other
 * positions open a detail screen. initView seeds the adapter with a single bean (draftNumber 0) as
 * item 0. Refresh and load-more both go through getRefreshData, and the results come back through
 * the worksList observer to handleListResult, which advances page. The draftInfo observer replaces
 * item 0 in place. Event-bus save messages defer a refresh until lazyResumeData, while draft save
 * and delete messages reload only the draft info.
 */
package fragment

import action.EventAction as ActionType
import ui.drawing.adapter.WelnoTiaWorksListAdapter as ArtisticListAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.drawing.WelnoTiaDraftBoxActivity
import com.alneza.huitun.ui.drawing.WelnoTiaWorksDetailActivity
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaWorksListViewModel
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import event.EventType
import com.alneza.huitun.config.drawconfig.LocationFromType as ListType
import event.EventMessage as MessageEvent
import media.picker.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import ui.FragmentCustomListBinding

class WelnoTiaWorksListFragment : BaseFragment<WelnoTiaWorksListViewModel, FragmentCustomListBinding>() {
    /**
     * The next page to request. It is reset to 1 on refresh and incremented after every delivered
     * result, so after pages 1 and 2 load it holds 3.
     */
    private var page = 1
    /**
     * Built on first access in initView; createAdapter attaches the click and load-more listeners.
     */
    private val adapter: ArtisticListAdapter by lazy { createAdapter() }
    /**
     * Set by save events and cleared in lazyResumeData, so any number of save events leads to one
     * refresh.
     */
    private var pendingRefresh = false

    companion object {
        fun newInstance(): WelnoTiaWorksListFragment {
            return WelnoTiaWorksListFragment()

        }
    }

    override fun initStatusBar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mBinding.recyclerView
        // The spacing decoration below casts this manager to GridLayoutManager, so it must stay a
        // grid.
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                recyclerView.layoutManager as GridLayoutManager,
                recyclerView.context
            )
                .headSpacing(0)
                .sideSpacing(DensityUtil.dp2px(6f))
                .gridSpacing(DensityUtil.dp2px(3f))
                .build()
        )

        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.view_empty_data_img_wrap,
                recyclerView,
                false
            )
        )
        // With no item animator, notifyItemChanged(0) redraws the draft cell without a change
        // animation.
        recyclerView.itemAnimator = null
        // Until the first page arrives, the list holds only this placeholder at position 0, and
        // load-more is marked ended.
        val list = ArrayList<ArtisticDetailBean>()
        val bean = ArtisticDetailBean()
        bean.draftNumber = 0
        list.add(bean)
        adapter.setList(list)
        adapter.loadMoreModule.loadMoreEnd()

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(
                refreshLayout
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.worksList.observe(this) { list ->
            handleListResult(list)
        }

        viewModel.draftInfo.observe(this) { bean ->
            handleDraftUpdate(bean)
        }
    }

    private fun handleListResult(list: List<ArtisticDetailBean>) {
        // On page 1, setList replaces everything, item 0 included, so position 0 becomes the first
        // element the view model returns.
        if (page == 1){
            adapter.setList(list)
        }else{
            adapter.addData(list)
            // An empty later page ends load-more; any other page re-enables it.
            if (list.isEmpty()){
                adapter.loadMoreModule.loadMoreEnd()
            }else{
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // page advances even when the page was empty.
        page++
    }

    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            // Only a refresh rewinds to page 1; load-more requests whatever page holds.
            page = 1
        }
        viewModel.loadWorksList(page)
    }

    private fun handleDraftUpdate(bean: ArtisticDetailBean) {
        // The size check keeps an empty list from being indexed. The backing list is changed
        // directly, so only notifyItemChanged tells the view.
        if (adapter.data.size > 0) {
            adapter.data[0] = bean
            adapter.notifyItemChanged(0)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_custom_list
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh triggers the refresh listener, which calls onRefresh and loads page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (pendingRefresh){
            // The flag is cleared before refreshing, so a later resume does not refresh again
            // without a new event.
            pendingRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        getRefreshData(true)
    }

    private fun createAdapter(): ArtisticListAdapter {
        val artisticListAdapter = ArtisticListAdapter()
        artisticListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(artisticListAdapter, adapter, view, position)
        }
        artisticListAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        return artisticListAdapter
    }

    private fun onItemClick(
        artisticListAdapter: ArtisticListAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Position 0 always opens the draft box, whatever bean occupies it.
        if (position == 0) {
            mContext?.let { WelnoTiaDraftBoxActivity.companion.start(it) }
        } else {
            mContext?.let {
                // The detail screen gets the list without item 0, so positions shift by one. For
                // example, position 4 becomes index 3, and with page at 3 the last loaded page, 2,
                // is passed.
                WelnoTiaWorksDetailActivity.start(
                    it,
                    artisticListAdapter.data.subList(1, artisticListAdapter.data.size),
                    page - 1, position - 1,
                    ListType.IMAGE_DRAW_LIST
                )
            }
        }
    }

    private fun onLoadMore() {
        getRefreshData(false)
    }

    @Subscribe
    fun onEventMsgReceived(msgEvent: MessageEvent<Long>) {
        // All three event types map each action the same way. SAVE_DRAW_LIST defers a full
        // refresh, and SAVE_DRAFT_LIST and DELETE refresh only the draft cell.
        when (msgEvent.type) {
            EventType.DRAW_IMAGE->{
                when(msgEvent.action){
                    ActionType.SAVE_DRAW_LIST->{
                        pendingRefresh = true
                    }
                    ActionType.SAVE_DRAFT_LIST->{
                        viewModel.loadDraftInfo()
                    }
                    ActionType.DELETE->{
                        viewModel.loadDraftInfo()
                    }
                    else -> {}
                }
            }
            EventType.AI_TEXT->{
                when(msgEvent.action){
                    ActionType.SAVE_DRAW_LIST->{
                        pendingRefresh = true
                    }
                    ActionType.SAVE_DRAFT_LIST->{
                        viewModel.loadDraftInfo()
                    }
                    ActionType.DELETE->{
                        viewModel.loadDraftInfo()
                    }
                    else -> {}
                }
            }
            EventType.AI_AUDIO->{
                when(msgEvent.action){
                    ActionType.SAVE_DRAW_LIST->{
                        pendingRefresh = true
                    }
                    ActionType.SAVE_DRAFT_LIST->{
                        viewModel.loadDraftInfo()
                    }
                    ActionType.DELETE->{
                        viewModel.loadDraftInfo()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // The pull-to-refresh indicator is finished whenever the base class dismisses its refresh
        // loading.
        mBinding.refreshLayout.finishRefresh()
    }
}
