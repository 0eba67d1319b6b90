/*
 * Shows a paged list of digital cards for one draw style, which is decoded from the JSON argument
 * that newInstance writes. Each refresh or load-more asks the view model for the current page. The
 * card list observer puts the result into the adapter and advances the page counter, so requests
 * and deliveries must pair one to one. Tapping a card's use button fetches a draw style through
 * the view model and starts DigitalCardNewActivity with it.
 */
package com.alneza.huitun.ui.digitalcard.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DigitalCardAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.ui.digitalcard.DigitalCardNewActivity
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardListViewModel
import com.zt.commonlib.base.BaseFragment as BaseVMFragment
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Job
import ui.FragmentCustomListBinding

class DigitalCardListFragment : BaseVMFragment<DigitalCardListViewModel, FragmentCustomListBinding>() {
    /**
     * Parsed on first access from the string under the "drawStyleBean" argument; if reading or
     * parsing throws, a default-constructed bean is used so the list can still load.
     */
    val drawStyleBean: DrawStyleBean by lazy {
        try {
            JSON.parseObject(
                requireArguments().getString("drawStyleBean"),
                object : TypeReference<DrawStyleBean>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            DrawStyleBean()
        }
    }
    /**
     * Next page to request: reset to 1 on refresh and raised once per delivered list, so after
     * page 1 arrives a load-more asks for page 2.
     */
    private var page = 1
    /** The load-more request still running; a refresh cancels it so it cannot land as page 1. */
    private var loadMoreJob: Job? = null

    private val adapter: DigitalCardAdapter by lazy {
        val adapter = DigitalCardAdapter()

        adapter.setOnItemClickListener { adapter, view, position ->

        }
        adapter.addChildClickViewIds(R.id.btn_use_card)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_use_card -> {
                    // The style is looked up by the tapped card's own drawStyleId, not by the
                    // fragment's bean.
                    viewModel.loadStyleCardBySingle(adapter.getItem(position).drawStyleId) {
                        DigitalCardNewActivity.launcher.start(
                            requireContext(),
                            it,
                        )
                    }
                }
            }
        }
        // Passing false keeps the page counter where the observer last left it.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getRefreshData(false)
        }
        adapter
    }

    override fun initStatusBar() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_custom_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DigitalCardListFragment.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .headSpacing(0)
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_5))
                    .build()
            )
        }
        val inflate = layoutInflater.inflate(
            R.layout.view_empty_data_img_wrap,
            mBinding.recyclerView, false
        )
        adapter.setEmptyView(inflate)
        mBinding.refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.styleCardList.observe(this) {
            // The first page replaces the list, later pages are appended
            when (if (page == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it!!)
                // An empty later page ends load-more, so no further pages are requested.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }) {

                else -> {
                }
            }
            // Runs for every delivery, page 1 included, which keeps the counter one ahead of the
            // last page shown.
            page++
        }
    }


    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            loadMoreJob?.cancel()
            // Only a refresh resets to 1, which makes the observer replace the whole list instead
            // of appending.
            this.page = 1
            viewModel.loadStyleCardByTypeId(page, drawStyleBean!!.drawStyleId)
        } else {
            loadMoreJob = viewModel.loadStyleCardByTypeId(page, drawStyleBean!!.drawStyleId)
        }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }


    companion object {


        fun newInstance(drawStyleBean: DrawStyleBean): DigitalCardListFragment {
            val fragment = DigitalCardListFragment()
            val bundle = Bundle()
            // Stored as a JSON string under the same key that drawStyleBean reads back.
            bundle.putString("drawStyleBean", JSON.toJSONString(drawStyleBean))
            fragment.arguments = bundle
            return fragment
        }
    }


}
