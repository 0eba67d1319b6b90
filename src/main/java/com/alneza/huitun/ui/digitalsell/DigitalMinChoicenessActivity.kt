/*
 * Lists the user's own works in a two-column grid, paged from DigitalChoicenessViewModel, and lets
 * each one be deleted. loadData fetches a page: a refresh cancels any pending load-more and
 * restarts at page 1, and a load-more asks for the current pageIndex. The minePublicVideoList
 * observer replaces or appends rows and advances the page. A work's more button opens a one-entry
 * menu. Picking delete asks for confirmation inside a lifecycle coroutine, then calls
 * removeDrawWork. The removedWorkEvents observer shows a success dialog and takes the item out of
 * the adapter.
 */
package com.alneza.huitun.ui.digitalsell

import app.creation2.MineCreationAdapter as MineDigitalChoicenessAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.digitalsell.viewmodel.DigitalChoicenessViewModel
import com.zt.commonlib.base.BaseActivity
import media.picker.ConfirmDialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import decoration.SpaceItemDecoration
import ui.ActivityCustomListBinding

/**
 *
 * @Description:     我的数字精选
 */
class DigitalMinChoicenessActivity :
    BaseActivity<DigitalChoicenessViewModel, ActivityCustomListBinding>() {

    /**
     * Next page to request. It is reset to 1 by a refresh and incremented by the list observer
     * after each page arrives, so after page 1 it is 2.
     */
    private var pageIndex = 1
    /** The load-more request still running; a refresh cancels it so it cannot land as page 1. */
    private var loadMoreJob: Job? = null
    /**
     * Lazy so its listeners can use viewModel, mContext and lifecycleScope. It is attached to the
     * RecyclerView in initView.
     */
    private val mAdapter by lazy {
        MineDigitalChoicenessAdapter().apply {
            // Registering btn_more is what makes taps on that child view reach
            // setOnItemChildClickListener below.
            addChildClickViewIds(R.id.btn_more)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_more) {
                    // The menu has a single entry, so index 0 is always delete.
                    XPopup.Builder(context)
                        .asCenterList("", arrayOf(getString(R.string.text_btn_delete))) { index, text ->
                            if (index == 0) {
                                // The coroutine is tied to the activity's lifecycle, so if the
                                // activity is destroyed while the confirm dialog is open, the
                                // delete request is not sent.
                                lifecycleScope.launch {
                                    // Delete only after the user confirms
                                    if (ConfirmDialogHelper.confirm(
                                            mContext,
                                            getString(R.string.text_title_warm_prompt),
                                            getString(R.string.text_toast_delete_sure),
                                            resources.getString(R.string.text_btn_cancel),
                                            resources.getString(R.string.text_btn_delete)
                                        )
                                    ) {
                                        // The item is looked up by the position captured at tap
                                        // time. The row is not removed here; that waits for
                                        // removedWorkEvents.
                                        viewModel.removeDrawWork(
                                            getItem(
                                                position
                                            ) as ArtisticDetailBean
                                        )
                                    }
                                }
                            }
                        }.show()

                }
            }
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }


    /**
     * A load-more's Job is kept so a later refresh can cancel it. The refresh's own request is not
     * tracked.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            loadMoreJob?.cancel()
            pageIndex = 1
            viewModel.getMinePublicVideoModel(pageIndex)
        } else {
            loadMoreJob = viewModel.getMinePublicVideoModel(pageIndex)
        }
    }

    /**
     * Also ends the pull-to-refresh animation so the header closes once loading is dismissed.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Page 1 replaces every row. Later pages are appended, then load-more is ended on an empty
        // page or marked complete otherwise. pageIndex grows on every emission.
        viewModel.minePublicVideoList.observe(this) { list ->
            if (pageIndex == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list!!)
                if (list.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageIndex++
        }
        // Rows are removed only after the view model reports the deletion, so a failed delete
        // leaves the list unchanged. The page counter is not adjusted.
        viewModel.removedWorkEvents.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            mAdapter.remove(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine_digital_selection))
        mBinding.recyclerView.run {
            // Two columns, no top spacing, dp_20 at the sides, dp_12 between cells and after the
            // last row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager,
                    context
                )
                    .headSpacing(0)
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .build()
            )

            val emptyView =
                layoutInflater.inflate(R.layout.view_empty_data_img_wrap, this, false)
            mAdapter.setEmptyView(emptyView)
            // Disabling the animator makes setList, addData and remove update rows without
            // animation.
            itemAnimator = null
        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The first load runs through autoRefresh, so the refresh listener calls loadData(true) and
     * the header shows while page 1 loads.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun layoutId(): Int = R.layout.activity_custom_list

    //传入上下文
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DigitalMinChoicenessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
