/*
 * Builds a home screen with three lists: a five-column menu grid, up to three example cases in a
 * three-column grid, and the user's own creations in a paged two-column grid with load-more. A
 * pull-to-refresh, started automatically on lazy load, asks HomeViewModel for the menu, the cases
 * and the first page of creations, and LiveData observers then fill the adapters. The field pageNo
 * is shared by getRefreshData and the artisticList observer: a refresh resets it to 1, and each
 * delivered page increments it, which lets the observer choose between replacing the list and
 * appending to it. Creation items react to their workResultStatus: statuses 200 and 300 offer
 * copy, download and delete, while statuses 100, 101, 110, 120, 121 and 199 offer only delete.
 */
package com.alneza.huitun.ui.main.fragment.home

import app.creation.HomeTypeOneItemAdapter as HomeTypeItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.jaeger.library.StatusBarUtil
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogMsgSingleCustom
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationSuccessActivity
import com.alneza.huitun.ui.digital.DigitalCaseActivity
import com.alneza.huitun.ui.digital.PelraLixListActivity
import com.alneza.huitun.ui.main.fragment.home.adapter.HomeCreationOneAdapter
import com.alneza.huitun.ui.main.fragment.home.adapter.HomeItemCaseOneAdapter
import com.alneza.huitun.ui.main.viewmodel.HomeViewModel
import com.alneza.huitun.ui.manuscript.AiChatGptDialogueActivity
import com.alneza.huitun.ui.aldator.AldaTorListActivity
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import download.DownloadRequest
import drawstyle.createDefaultDrawStyle
import media.picker.ConfirmDialogHelper.confirm as showConfirmDialog
import toast.ToastUtil.show as showToast
import rxhttp.RxHttp
import kotlinx.coroutines.launch
import lifecycle.AutoDisposeHelper.autoDispose as bindLife
import com.lxj.xpopup.XPopup
import ui.FragmentHomeTypeTwoBinding
import java.io.File

class HomeTypeThreeFragment : BaseFragment<HomeViewModel, FragmentHomeTypeTwoBinding>() {
    /**
     * Menu grid adapter, filled with the full list that arrives from viewModel.menuItemList.
     */
    private val mItemAdapter: HomeTypeItemAdapter by lazy {
        HomeTypeItemAdapter(R.layout.item_home_type_two_item)
    }
    /**
     * Case adapter constructed with 3, matching the three-column grid and the take(3) in the
     * caseList observer; tapping a case opens the detail screen with that case's styleConfigData.
     */
    private val mAdapterCase: HomeItemCaseOneAdapter by lazy {
        HomeItemCaseOneAdapter(3).apply {
            this.setOnItemClickListener { adapter, view, position ->
                CreationDetailActivity.start(
                    requireContext(),
                    getItem(position).styleConfigData
                )
            }
        }
    }
    /**
     * Creation list adapter. btn_more must be registered through addChildClickViewIds, or the
     * child click listener below never fires for it.
     */
    private val mAdapterDraw: HomeCreationOneAdapter by lazy {
        HomeCreationOneAdapter().apply {
            addChildClickViewIds(
                R.id.btn_more
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_more -> {
                        var item = getItem(position)
                        // Statuses 200 and 300 are the finished states with a video, so the menu
                        // order matters: index 0 copies the URL, 1 downloads it and 2 deletes the
                        // work.
                        if (item.workResultStatus == 200 || item.workResultStatus == 300) {
                            adapter.context?.let {
                                XPopup.Builder(it).asCenterList(
                                    "",
                                    arrayOf(
                                        getString(R.string.text_copy_url),
                                        getString(R.string.text_download),
                                        getString(R.string.text_delete)
                                    )
                                ) { which, _ ->
                                    when (which) {
                                        0 -> ClipboardUtils.copyText(item.workVideoUrl)
                                        // A null URL is passed as an empty string, so
                                        // downloadFileVideo shows the URL error dialog and makes
                                        // no request.
                                        1 -> downloadFileVideo(item.workVideoUrl ?: "")
                                        2 -> {
                                            // The confirmation result is read inside a
                                            // lifecycleScope coroutine. removeDrawWork runs only
                                            // on a true result, and the adapter drops the row only
                                            // later, when removedWorkEvent fires.
                                            lifecycleScope.launch {
                                                var isTrue = showConfirmDialog(
                                                    mContext!!,
                                                    getString(R.string.text_toast_delete_sure),
                                                    getString(R.string.text_toast_delete_tip),
                                                    resources.getString(R.string.text_btn_cancel),
                                                    resources.getString(R.string.text_btn_delete)
                                                )
                                                if (isTrue) {
                                                    viewModel.removeDrawWork(item)
                                                }
                                            }
                                        }
                                    }
                                }.show()
                            }
                        } else {
                            // Any status that is neither 200, 300 nor one in this list gets no
                            // menu at all when the more button is tapped.
                            when (item.workResultStatus) {
                                100, 101, 110, 120, 121, 199 -> {
                                    adapter.context?.let {
                                        XPopup.Builder(it).asCenterList(
                                            "",
                                            arrayOf(
                                                getString(R.string.text_btn_delete)
                                            )
                                        ) { which, _ ->
                                            when (which) {
                                                0 -> {
                                                    lifecycleScope.launch {
                                                        var isTrue = showConfirmDialog(
                                                            mContext!!,
                                                            getString(R.string.text_toast_delete_sure),
                                                            getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete)
                                                        )
                                                        if (isTrue) {
                                                            viewModel.removeDrawWork(item)
                                                        }
                                                    }
                                                }

                                            }
                                        }.show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A tap on the whole item also depends on status: 200 and 300 open the success screen
            // only when a video URL exists, 199 shows the failure reason, and 100, 101 and every
            // other status do nothing.
            setOnItemClickListener { adapter, view, position ->
                var item = getItem(position)
                when (item.workResultStatus) {
                    200, 300 -> {//生成成功
                        var vidUrl = getItem(position).workVideoUrl
                        if (vidUrl.isNullOrEmpty()) {
                            showToast(getString(R.string.text_video_no_url))
                        } else {
                            CreationSuccessActivity.start(requireContext(), getItem(position))
                        }
                    }
                    100, 101 -> {//生成中
                    }

                    199 -> {//生成失败
                        // The failure dialog shows the item's workResultMsg as its message, titled
                        // with the failure-cause string.
                        XPopup.Builder(
                            mContext
                        ).asCustom(
                            mContext?.let { it1 ->
                                DialogMsgSingleCustom(
                                    it1,
                                    getString(R.string.text_cause_failure),
                                    item.workResultMsg.toString(),
                                    getString(R.string.text_btn_sure)
                                )
                            }
                        ).show()
                    }

                }

            }
            // Load-more passes false, so it requests the current pageNo without reloading the menu
            // or the cases.
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    /**
     * Downloads a work's video to a file named after the URL's last path segment. A URL ending in
     * /media/clip.mp4 saves as clip.mp4, and any query string stays part of that name.
     */
    private fun downloadFileVideo(url: String) {
        if (TextUtils.isEmpty(url)) {
            showErrorMsgDialog(getString(R.string.text_url_error))
            return
        }
        val fileName: String = File(url).name

        // Assembly is disabled for this request, and bindLife ties the subscription to this
        // fragment's lifecycle. Both the success and the error branch dismiss the progress dialog
        // before showing their message.
        RxHttp.get(url)
            .setAssemblyEnabled(false)
            .toDownloadObservable(DownloadRequest(requireContext(), fileName))
            .onMainProgress { progress ->
                var progress = progress.progress
                // Progress is shown on a 0 to 100 scale, so a progress of 42 gives a label ending
                // in ":42/100".
                showProgressDialog(false,progress,100, getString(R.string.text_toast_upload_schedule) +":"+progress+"/100")
            }
            .bindLife(this)
            .subscribe({
                dismissProgressDialog()
                showToast(getString(R.string.text_download_success))
            }, {
                dismissProgressDialog()
              showErrorMsgDialog(getString(R.string.text_download_fail))
            })
    }
    /**
     * The next page number to request from loadHomeCreations. When the value is 1, the next
     * artisticList delivery replaces the list instead of appending to it.
     */
    private var pageNo = 1

    companion object {
        @JvmStatic
        fun newInstance(): HomeTypeThreeFragment {
            return HomeTypeThreeFragment()
        }
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_type_two
    }
    /**
     * Stops the refresh layout's spinner whenever the base class ends its refresh loading.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }
    /**
     * autoRefresh fires the OnRefreshListener set in initView, so the first load takes the same
     * path as a manual pull, getRefreshData(true).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * With refresh true, the method reloads the menu, loads the cases with the arguments 1, the
     * default draw style id and 0, and resets pageNo to 1. The reset must come before
     * loadHomeCreations so that page 1 is requested and the observer replaces the list.
     */
    private fun getRefreshData(refresh: Boolean){
        if(refresh){
            viewModel.loadMenuItems("HomeTypeThreeFragment")
            viewModel.loadHomeCases(
                1,
                createDefaultDrawStyle().drawStyleId,
                0
            )
            pageNo = 1
        }
        viewModel.loadHomeCreations(pageNo)
    }

    /**
     * A failure while setting the transparent status bar is caught and printed, so view setup goes
     * on.
     */
    override fun initStatusBar() {
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(mContext, findViewById(R.id.coordinator))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvMenu.apply {
            // The cast in the decoration builder works because GridLayoutManager extends
            // LinearLayoutManager.
            layoutManager = GridLayoutManager(context, 5)
            adapter = mItemAdapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as LinearLayoutManager, context).setColor(
                    Color.TRANSPARENT
                ).sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_15))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12)).build()
            )
        }
        mBinding.rvCase.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterCase
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as GridLayoutManager, context).setColor(
                    Color.TRANSPARENT
                ).headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8)).build()
            )
        }

        mBinding.rvDraw.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapterDraw
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as GridLayoutManager, context).setColor(
                    Color.TRANSPARENT
                )
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_8)).build()
            )
        }
        // The empty view is inflated with rvDraw for its layout params but is not attached
        // (false), because the adapter shows it itself when the creation list is empty.
        var emptyView =
            layoutInflater.inflate(
                R.layout.view_empty_data_home_type_01,
                mBinding.rvDraw,
                false
            )
        // Follows the same confirm-then-open flow as btnCreate and starts the creation detail
        // screen with no style argument.
        emptyView.findViewById<TextView>(R.id.tv_create).setOnClickListener {
            lifecycleScope.launch {

                var isTrue = showConfirmDialog(
                    requireContext(),
                    getString(R.string.text_title_warm_prompt),
                    getString(R.string.text_creation_dialog_hint),
                    mBinding.rvDraw.resources.getString(R.string.text_btn_cancel),
                    mBinding.rvDraw.resources.getString(R.string.text_btn_agree_and_continue)
                )
                if (isTrue) {
                    CreationDetailActivity.start(requireContext())
                }
            }

        }
        mAdapterDraw.setEmptyView(emptyView)

        mBinding.btnCreate.setOnClickListener {
            lifecycleScope.launch {

                var isTrue = showConfirmDialog(
                    requireContext(),
                    getString(R.string.text_title_warm_prompt),
                    getString(R.string.text_creation_dialog_hint),
                    resources.getString(R.string.text_btn_cancel),
                    resources.getString(R.string.text_btn_agree_and_continue)
                )
                if (isTrue) {
                    CreationDetailActivity.start(requireContext())
                }
            }

        }

        mBinding.btnPelraLix.setOnClickListener {
            PelraLixListActivity.start(requireContext())
        }
        mBinding.btnAldaTor.setOnClickListener {
            AldaTorListActivity.start(requireContext())
        }
        mBinding.btnDigitalCase.setOnClickListener {
            DigitalCaseActivity.launcher.start(requireContext())
        }
        mBinding.btnAiChat.setOnClickListener {
            // selectDrawStyle hands the chosen style to its callback, which passes it on to the
            // chat screen.
            AppViewModel.get().selectDrawStyle {
                AiChatGptDialogueActivity.launcher.start(requireContext(), it)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Only the first three cases are shown, one row of the three-column grid.
        viewModel.caseList.observe(this) {
            mAdapterCase.setList(it.take(3))

        }
        viewModel.menuItemList.observe(this) {
            mItemAdapter.setList(it)

        }
        // Here is a worked run of the paging. After a refresh pageNo is 1, so page 1 replaces the
        // list and pageNo becomes 2. A load-more then requests page 2, which is appended and sets
        // pageNo to 3. If page 3 comes back empty, loadMoreEnd is called and pageNo still rises to
        // 4.
        viewModel.artisticList.observe(this) {
            if (pageNo == 1) {
                mAdapterDraw.setList(it)
            } else {
                mAdapterDraw.addData(it)
                if (it.isEmpty()) {
                    mAdapterDraw.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapterDraw.loadMoreModule.loadMoreComplete()
                }
            }
            pageNo += 1
        }
        // The event carries the deleted item, and adapter.remove drops that item from the creation
        // list.
        viewModel.removedWorkEvent.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            mAdapterDraw.remove(it)
        }
    }
}
