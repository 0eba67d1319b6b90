/*
 * Shows draft works in a paginated three-column grid with pull-to-refresh, load-more and an edit
 * mode for deleting several works at once. Both refresh and load-more go through getRefreshData,
 * which picks the page and asks the view model to load it. The observed draftList result reaches
 * handleListResult, which either replaces or appends the items and then advances page. A confirmed
 * delete calls batchRemoveDrawWorks, and the statusLiveData observer then leaves edit mode,
 * broadcasts the deletion and refreshes from page one.
 */
package fragment

import action.EventAction
import ui.drawing.adapter.WelnoTiaDraftBoxAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogDoubleMsg
import com.alneza.huitun.ui.drawing.WelnoTiaDraftDetailPageActivity
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaDraftBoxViewModel
import com.zt.commonlib.base.BaseFragment as BaseVmFragment
import decoration.SpaceItemDecoration
import event.EventMessage
import event.EventType
import media.picker.DensityUtil.dp2px
import org.greenrobot.eventbus.EventBus
import ui.FragmentWelnoTiaDraftBoxBinding
import com.lxj.xpopup.XPopup
import toast.ToastUtil

class DraftBoxFragment : BaseVmFragment<WelnoTiaDraftBoxViewModel, FragmentWelnoTiaDraftBoxBinding>() {

    val adapter by lazy { createAdapter() }

    /**
     * When true, the next lazyResumeData clears it and starts one auto refresh.
     */
    private var pendingRefresh = false
    
    /**
     * Next page number to request. Refresh resets it to 1, and handleListResult increments it
     * after each result arrives.
     */
    private var page = 1

    override fun layoutId(): Int = R.layout.fragment_ai_draw_draft_box

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.recyclerView.adapter = adapter
        
        val itemDecoration = SpaceItemDecoration.SpaceItemDecorationBuilder(
            mBinding.recyclerView.layoutManager as GridLayoutManager,
            mBinding.recyclerView.context
        )
            .headSpacing(0)
            .sideSpacing(dp2px(6f))
            .gridSpacing(dp2px(3f))
            .build()
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img_wrap, mBinding.recyclerView, false)
        adapter.setEmptyView(emptyView)
        // With no item animator, the notifyItemChanged calls made by selection toggles redraw the
        // cell without the default change animation.
        mBinding.recyclerView.itemAnimator = null

        mBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.editButton.setOnClickListener { onEditClick() }
        mBinding.cancelButton.setOnClickListener { onCancelEditClick() }
        mBinding.deleteButton.setOnClickListener { onDeleteSelectedClick() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.draftList.observe(this) { list ->
            handleListResult(list)
        }

        // Any emission here is treated as a successful delete.
        viewModel.statusLiveData.observe(this) {
            onDeleteSuccess()
        }
    }

    /**
     * Stops the pull-to-refresh indicator in addition to the base behaviour.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    private fun handleListResult(list: List<ArtisticDetailBean>) {
        // A first-page result replaces the data and skips the load-more state. Example: refresh
        // sets page to 1, the result replaces the list and page becomes 2, then load-more requests
        // 2, appends, marks complete and page becomes 3.
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
            // An empty later page means there is nothing left to load, so load-more is ended
            // instead of completed.
            if (list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        page++
    }

    private fun onDeleteSuccess() {
        showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
        if (adapter.isEditMode()) {
            toggleEditMode()
        }
        // Tells event subscribers that drawn images were deleted; no single id is sent, so 0L is
        // passed.
        EventBus.getDefault().post(EventMessage(EventType.DRAW_IMAGE, EventAction.DELETE, 0L))
        // lazyLoadData triggers autoRefresh, whose listener resets page to 1 and reloads the list
        // without the deleted works.
        lazyLoadData()
    }

    private fun onRefresh() {
        getRefreshData(true)
    }

    private fun onEditClick() {
        toggleEditMode()
    }

    private fun onCancelEditClick() {
        toggleEditMode()
    }

    private fun onDeleteSelectedClick() {
        // Scans the whole adapter data, so selected items that are not on screen are included.
        val selectedList = ArrayList<ArtisticDetailBean>()
        adapter.data.forEach {
            if (it.isEditSelect) selectedList.add(it)
        }
        if (selectedList.isEmpty()) {
            ToastUtil.show(getString(R.string.text_toast_delete_select_works))
            return
        }


        // The selection is captured by the confirm callback, and deletion runs only when the user
        // confirms.
        XPopup.Builder(mContext)
            .asCustom(
                DialogDoubleMsg(
                    mContext!!,
                    getString(R.string.text_dialog_delete_works_title),
                    getString(R.string.text_dialog_delete_works_hint),
                    getString(R.string.text_dialog_delete_works_btn_sure),
                    getString(R.string.text_dialog_delete_works_btn_cancel)
                ) {
                    deleteWorks(selectedList)
                }
            )
            .show()
    }

    private fun deleteWorks(selectedList: ArrayList<ArtisticDetailBean>) {
        viewModel.batchRemoveDrawWorks(selectedList)
    }

    private fun createAdapter(): WelnoTiaDraftBoxAdapter {
        return WelnoTiaDraftBoxAdapter().apply {
            addChildClickViewIds(R.id.iv_select)
            setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
            setOnItemClickListener { _, _, position -> onItemClick(position) }
            loadMoreModule.setOnLoadMoreListener { loadMore() }
        }
    }

    private fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.iv_select) {
            val selectedList = ArrayList<ArtisticDetailBean>()
            adapter.data.forEach {
                if (it.isEditSelect) selectedList.add(it)
            }
            // At most 50 items can be selected. Example: with 50 already selected, tapping a
            // selected item deselects it (49 remain), while tapping an unselected one only shows
            // the limit toast.
            if (selectedList.size >= 50) {
                if (adapter.getItem(position).isEditSelect) {
                    adapter.getItem(position).isEditSelect = !adapter.getItem(position).isEditSelect
                    adapter.notifyItemChanged(position)
                } else {
                    ToastUtil.show(resources.getString(R.string.text_toast_select_max_50))
                }
            } else {
                adapter.getItem(position).isEditSelect = !adapter.getItem(position).isEditSelect
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun onItemClick(position: Int) {
        if (adapter.isEditMode()) {
            return
        }
        // Opens the detail page with all loaded items and page - 1, the last page loaded. For
        // example, after pages 1 and 2 have loaded, page is 3 and 2 is passed.
        WelnoTiaDraftDetailPageActivity.companion.start(requireContext(), adapter.data, page - 1, position)
    }

    private fun loadMore() {
        getRefreshData(false)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh fires the refresh listener, so this path ends in onRefresh loading page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    companion object {
        fun create(): DraftBoxFragment {
            return DraftBoxFragment()
        }
    }

    /**
     * Load-more passes false and reuses page unchanged, because handleListResult has already
     * advanced it past the last loaded page.
     */
    private fun getRefreshData(isFirstPage: Boolean) {
        if (isFirstPage) {
            page = 1
        }
        viewModel.loadDraftList(page)
    }

    /**
     * Shows only the edit button outside edit mode, and the cancel and delete buttons inside it.
     */
    private fun toggleEditMode() {
        // 切换编辑模式，返回切换后是否处于编辑模式
        if (adapter.toggleEditMode()) {
            mBinding.editButton.visibility = View.GONE
            mBinding.cancelButton.visibility = View.VISIBLE
            mBinding.deleteButton.visibility = View.VISIBLE
        } else {
            mBinding.editButton.visibility = View.VISIBLE
            mBinding.cancelButton.visibility = View.GONE
            mBinding.deleteButton.visibility = View.GONE
        }
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (pendingRefresh) {
            pendingRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initStatusBar() {

    }
}
