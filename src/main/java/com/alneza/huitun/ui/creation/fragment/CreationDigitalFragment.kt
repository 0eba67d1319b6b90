/*
 * The digital-human tab of CreationDetailActivity: the digital humans made for the chosen size, in
 * a three-column grid paged by load-more. Tapping one makes it the creation's digital human.
 */
package com.alneza.huitun.ui.creation.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel
import com.zt.commonlib.base.BaseFragment
import creation.adapter.CreationDigitalAdapter
import decoration.SpaceItemDecoration
import ui.FragmentCreationDigitalBinding

class CreationDigitalFragment : BaseFragment<CreationDetailViewModel, FragmentCreationDigitalBinding>() {

    /** The next page to request. */
    private var page = 1

    /**
     * Built on first use in initView. A tap only writes the item into viewModel.avatar, and the
     * avatar observer below draws the selection mark, so a digital human set elsewhere is marked
     * the same way.
     */
    private val adapter by lazy {
        CreationDigitalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.avatar.value = getItem(position)
            }
            // Asks for the current value of page, which the avatarList observer has already
            // advanced. After page 1 arrives, page is 2 and the next scroll-to-end asks for 2.
            loadMoreModule.setOnLoadMoreListener { viewModel.loadAvatars(page) }
        }
    }

    override fun isShareVM(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_creation_digital

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(mBinding.recyclerView.layoutManager as GridLayoutManager, requireContext())
                .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .build()
        )
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A size (again) means a new list: the digital humans depend on it.
        viewModel.sizeStyle.observe(viewLifecycleOwner) {
            // Reset before loading so the observer replaces the old size's items with setList
            // instead of appending to them.
            page = 1
            viewModel.loadAvatars(page)
        }
        // Every delivery counts as one page: page 1 replaces the list, later pages append. An
        // empty list ends load-more, which includes the empty list the view model posts on API
        // code -1. page then advances even on an empty result.
        viewModel.avatarList.observe(viewLifecycleOwner) { list ->
            if (page == 1) adapter.setList(list) else adapter.addData(list)
            if (list.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            page++
        }
        // Marks the chosen digital human by drawStyleId, whether it was tapped here or set by the
        // view model.
        viewModel.avatar.observe(viewLifecycleOwner) { adapter.setSelectedId(it.drawStyleId) }
    }
}
