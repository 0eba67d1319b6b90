/*
 * Shows a two-column grid of public works for the tab currently selected, loaded page by page from
 * DigitalChoicenessViewModel. A pull-to-refresh, a tab change or the first lazy load all go
 * through refreshLayout, whose listener calls loadData(true) and restarts at page 1. Load-more
 * calls loadData(false) for the next page. The publicVideoList observer replaces or appends rows
 * and advances pageIndex. Tapping a work records a visit, then opens its detail screen or warns
 * that it has no style. The button at the top opens the user's own list.
 */
package com.alneza.huitun.ui.digitalsell

import app.creation2.ChoicenessAdapter as DigitalChoicenessAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.digitalsell.viewmodel.DigitalChoicenessViewModel
import com.zt.commonlib.base.BaseActivity
import toast.ToastUtil
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Job
import ui.ActivityDigitalChoicenessBinding

/**
 *
 * @Description:     数字精选
 */
class DigitalChoicenessActivity :
    BaseActivity<DigitalChoicenessViewModel, ActivityDigitalChoicenessBinding>() {

    /**
     * Page to ask for next. A refresh sets it to 1, and only the list observer advances it, once a
     * page has arrived. After page 1 lands it holds 2, so the next load-more requests page 2.
     */
    private var pageIndex = 1
    /** The load-more request still running; a refresh cancels it so it cannot land as page 1. */
    private var loadMoreJob: Job? = null
    /**
     * Built lazily so its listeners can reach viewModel and mContext. initView attaches it to the
     * RecyclerView.
     */
    private val adapter by lazy {
        DigitalChoicenessAdapter().apply {
            // Each tap reports a visit for the work's drawWorkId before checking its style config,
            // so the visit is counted even when the work cannot be opened.
            setOnItemClickListener { adapter, view, position ->
                viewModel.visitOther(getItem(position).drawWorkId.toLong())
                // Works without a style config cannot be opened for drawing
                if (getItem(position).styleConfigData.isNullOrEmpty()) {
                    ToastUtil.show(getString(R.string.text_toast_not_draw_style))
                } else {
                    CreationDetailActivity.start(
                        mContext,
                        getItem(position).styleConfigData
                    )
                }
            }
            // Reaching the end of the list requests whatever page pageIndex holds now. The
            // observer then appends the result and sets the load-more state.
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }


    /**
     * Both paths send the tab index that is selected at call time. A refresh keeps no handle on
     * its own request; it only cancels a pending load-more.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            loadMoreJob?.cancel()
            pageIndex = 1
            viewModel.getPublicVideoModel(pageIndex, mBinding.tabLayout.currentItemIndex)
        } else {
            loadMoreJob = viewModel.getPublicVideoModel(pageIndex, mBinding.tabLayout.currentItemIndex)
        }
    }

    /**
     * On top of the base behaviour, this stops the pull-to-refresh indicator so the header does
     * not stay open after loading ends.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Page 1 replaces all rows. Later pages are appended; an empty page ends load-more, and a
        // non-empty one re-enables it. pageIndex grows after every emission, including an empty
        // one.
        viewModel.publicVideoList.observe(this) { list ->
            if (pageIndex == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list!!)
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageIndex++
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_digital_selection))
        mBinding.tabLayout.configTabLayoutConfig {
            // Only a real change of tab triggers autoRefresh. That fires the refresh listener, so
            // loadData(true) runs with the newly selected index.
            onSelectIndexChange = { position, selectIndexList, isClick, isChange ->
                val index = selectIndexList.first()
                if (isChange) {
                    mBinding.refreshLayout.autoRefresh()
                }
            }
        }
        mBinding.recyclerView.run {
            // Two columns with no top spacing, dp_20 at the sides, and dp_12 between cells and
            // after the last row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@DigitalChoicenessActivity.adapter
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
            this@DigitalChoicenessActivity.adapter.setEmptyView(emptyView)
            // With no item animator, setList and addData redraw rows without change animations.
            itemAnimator = null
        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

        mBinding.btnMine.setOnClickListener {
            DigitalMinChoicenessActivity.start(mContext)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The first load is started through autoRefresh rather than by calling loadData directly, so
     * the refresh header shows and the same refresh path runs.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun layoutId(): Int = R.layout.activity_digital_choiceness

    //传入上下文
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DigitalChoicenessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
