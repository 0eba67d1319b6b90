/*
 * Shows a two-column grid of cases filtered by a draw style and a size style, and pages the
 * results from HomeViewModel into CreationHomeItemAdapter. newInstance stores both beans as JSON
 * strings, plus a display type, in the arguments, and lazy properties parse them back on first
 * use. Loading starts when lazyLoadData triggers the refresh layout's auto refresh. Its listener
 * resets page to 1 and requests cases, while load-more requests reuse the current page. Each list
 * posted to caseList either replaces or extends the adapter and then advances page.
 */
package com.alneza.huitun.ui.creation.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.adapter.CreationHomeItemAdapter
import com.alneza.huitun.ui.main.viewmodel.HomeViewModel
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import ui.FragmentCustomListBinding

class CreationHomeListFragment :
    BaseFragment<HomeViewModel, FragmentCustomListBinding>() {

    companion object {
        fun newInstance(
            drawStyleBean: DrawStyleBean,
            displayType: Int,
            sizeStyleBean: DrawStyleBean
        ): CreationHomeListFragment {
            val result = CreationHomeListFragment()
            val bundle = Bundle()
            // The beans are stored as JSON strings, and readDrawStyleBean and readSizeStyleBean
            // parse them back using these same keys.
            bundle.putString("drawStyleBean", JSON.toJSONString(drawStyleBean))
            bundle.putString("sizeStyleBean", JSON.toJSONString(sizeStyleBean))
            bundle.putInt("displayType", displayType)
            result.arguments = bundle
            return result
        }
    }

    /**
     * Holds the next page to request: a refresh sets it to 1 and loads page 1, that result bumps
     * it to 2, and the first load-more then asks for page 2.
     */
    private var page = 1

    override fun layoutId(): Int {
        return com.alneza.huitun.R.layout.fragment_custom_list
    }

    val mDrawStyleBean: DrawStyleBean by lazy { readDrawStyleBean() }
    val mSizeStyleBean: DrawStyleBean by lazy { readSizeStyleBean() }
    /**
     * Falls back to 1 when the argument is absent or the arguments cannot be read.
     */
    private val displayType by lazy { readDisplayType() }

    override fun initData(saveInstanceState: Bundle?) {
    }

    /**
     * Built lazily, so displayType is read and the click and load-more listeners are attached when
     * initView first uses it.
     */
    private val adapter: CreationHomeItemAdapter by lazy { createAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@CreationHomeListFragment.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager, context
                )
                    .setMode(0)
                    .gridSpacing(resources.getDimensionPixelSize(R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(R.dimen.dp_5))
                    .sideSpacing(resources.getDimensionPixelSize(R.dimen.dp_15))
                    .build()
            )

        }
        val emptyView = layoutInflater.inflate(
            com.alneza.huitun.R.layout.view_empty_data_img_wrap,
            mBinding.recyclerView, false
        )
        // The adapter shows this view whenever its list is empty, for example after a refresh that
        // returns no cases.
        adapter.setEmptyView(emptyView)
        mBinding.refreshLayout.setOnRefreshListener { getRefreshData(true) }
    }

    override fun initListener(saveInstanceState: Bundle?) {
        // Every list the view model posts goes through handleListResult, which treats it as the
        // answer to the request for the current page.
        viewModel.caseList.observe(this) { handleListResult(it) }
    }

    private fun handleListResult(list: List<DrawStyleBean>) {
        when {
            // A first-page result replaces all existing items, so a refresh drops stale data
            // instead of appending to it.
            page == 1 -> {
                adapter.setList(list)
            }
            else -> {
                adapter.addData(list)
                // An empty follow-up page means there is no more data, so paging is ended; any
                // non-empty page only completes the current load-more.
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Runs after every result, including empty ones, so page always stays one ahead of the
        // last page loaded.
        page++
    }

    override fun initStatusBar() {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // 加载数据
        mBinding.refreshLayout.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh indicator whenever the base class dismisses its loading state.
        mBinding.refreshLayout.finishRefresh()
    }


    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) page = 1
        // The size style id is passed before the draw style id.
        viewModel.loadHomeCases(page, mSizeStyleBean.drawStyleId, mDrawStyleBean.drawStyleId)
    }

    private fun createAdapter() = CreationHomeItemAdapter(displayType).apply {
        // Tapping an item opens the detail screen with that item's styleConfigData.
        setOnItemClickListener { _, _, position ->
            CreationDetailActivity.start(
                requireContext(),
                getItem(position).styleConfigData,
            )
        }
        loadMoreModule.setOnLoadMoreListener(this@CreationHomeListFragment::onLoadMore)

    }

    private fun onLoadMore() {
        getRefreshData(false)
    }

    private fun readDisplayType() = try {
        requireArguments().getInt("displayType", 1)
    } catch (e: Exception) {
        e.printStackTrace()
        1
    }

    /**
     * Falls back to an empty DrawStyleBean if the argument cannot be read or parsed, so
     * getRefreshData still has a bean to read drawStyleId from.
     */
    private fun readDrawStyleBean() = try {
        JSON.parseObject(
            requireArguments().getString("drawStyleBean"),
            object : TypeReference<DrawStyleBean>() {}
        )
    } catch (e: Exception) {
        e.printStackTrace()
        DrawStyleBean()
    }

    private fun readSizeStyleBean() = try {
        JSON.parseObject(
            requireArguments().getString("sizeStyleBean"),
            object : TypeReference<DrawStyleBean>() {}
        )
    } catch (e: Exception) {
        e.printStackTrace()
        DrawStyleBean()
    }

}
