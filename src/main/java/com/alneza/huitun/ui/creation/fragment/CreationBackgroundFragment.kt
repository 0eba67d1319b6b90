/*
 * The background tab of CreationDetailActivity: two tabs, the preset backgrounds of the chosen
 * size and the user's own (uploaded) ones, each a three-column grid paged by load-more. The first
 * cell of the user's own list uploads a new image picked from the gallery. Tapping a background
 * makes it the creation's background.
 */
package com.alneza.huitun.ui.creation.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel
import com.zt.commonlib.base.BaseFragment
import creation.adapter.CreationBackgroundAdapter
import creation.adapter.CreationBackgroundCustomAdapter
import decoration.SpaceItemDecoration
import ui.FragmentCreationBackgroundBinding

class CreationBackgroundFragment : BaseFragment<CreationDetailViewModel, FragmentCreationBackgroundBinding>() {

    /**
     * The next page each list will request. It is reset to 1 on a size change or an upload, and
     * raised after every page arrives, empty ones too.
     */
    private var presetPage = 1
    private var customPage = 1

    private val presetAdapter by lazy {
        CreationBackgroundAdapter().apply {
            // Sets the shared background, which the activity's canvas and this fragment's
            // selection observer both follow.
            setOnItemClickListener { _, _, position ->
                viewModel.background.value = getItem(position)
            }
            // presetPage already points at the next page, because the list observer raised it
            // after the last page arrived.
            loadMoreModule.setOnLoadMoreListener { viewModel.loadBackgrounds(presetPage) }
        }
    }

    private val customAdapter by lazy {
        CreationBackgroundCustomAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position == 0) {
                    mContext?.selectImageGallery(1)
                } else {
                    viewModel.background.value = getItem(position)
                }
            }
            loadMoreModule.setOnLoadMoreListener { viewModel.loadCustomBackgrounds(customPage) }
        }
    }

    /**
     * Returning true shares the activity's CreationDetailViewModel, so the LiveData used here is
     * the same as the activity's.
     */
    override fun isShareVM(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_creation_background

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(mBinding.recyclerView.layoutManager as GridLayoutManager, requireContext())
                .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                .build()
        )
        mBinding.recyclerView.adapter = presetAdapter
        // Both adapters keep their own data and page counters, so switching tabs only swaps which
        // one the grid shows.
        mBinding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, _, _ ->
                mBinding.recyclerView.adapter = if (selectIndexList.first() == 0) presetAdapter else customAdapter
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A new size reloads both lists from page 1. This also runs when the first size arrives.
        viewModel.sizeStyle.observe(viewLifecycleOwner) {
            presetPage = 1
            viewModel.loadBackgrounds(presetPage)
            customPage = 1
            viewModel.loadCustomBackgrounds(customPage)
        }
        viewModel.backgroundList.observe(viewLifecycleOwner) { list ->
            if (presetPage == 1) presetAdapter.setList(list) else presetAdapter.addData(list)
            // An empty page ends load-more for good, and anything else lets the user pull the next
            // page.
            if (list.isEmpty()) presetAdapter.loadMoreModule.loadMoreEnd() else presetAdapter.loadMoreModule.loadMoreComplete()
            presetPage++
        }
        viewModel.customBackgroundList.observe(viewLifecycleOwner) { list ->
            // Page 1 replaces the list; the upload cell stays first.
            if (customPage == 1) {
                customAdapter.setList(listOf(DrawStyleBean()) + list)
            } else {
                customAdapter.addData(list)
            }
            // Only the server's items are checked, so the added upload cell never hides an empty
            // page.
            if (list.isEmpty()) customAdapter.loadMoreModule.loadMoreEnd() else customAdapter.loadMoreModule.loadMoreComplete()
            customPage++
        }
        // After an upload, the user's list is reloaded from page 1 so the new background appears.
        viewModel.backgroundUploaded.observe(viewLifecycleOwner) {
            customPage = 1
            viewModel.loadCustomBackgrounds(customPage)
        }
        viewModel.background.observe(viewLifecycleOwner) {
            // A preset is highlighted by drawStyleId only when the background is not a user work,
            // and 0 clears the preset highlight. The user's list always matches on drawWorkId, so
            // a preset choice (drawWorkId 0) clears its highlight.
            presetAdapter.setSelectedId(if (it.drawWorkId == 0L) it.drawStyleId else 0L)
            customAdapter.setSelectedId(it.drawWorkId)
        }
    }
}
