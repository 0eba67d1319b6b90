/*
 * Builds a home screen with a five-column menu grid, a two-column preview of at most four cases, a
 * paged two-column list of the user's drawing works, and buttons that open the creation, digital
 * human, sound clone, case and AI chat screens. Pull-to-refresh, started automatically on lazy
 * load, calls getRefreshData(true), which reloads the menu and cases and resets pageNo to 1;
 * load-more calls it with false. LiveData observers in initListener fill the adapters, and pageNo
 * is shared state: each artisticList emission is treated as page pageNo and then advances it.
 * Deleting a work goes through a confirmation and removeDrawWork, and the adapter drops the item
 * only when removedWorkEvent fires.
 */
package com.alneza.huitun.ui.main.fragment.home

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
import com.zt.commonlib.R as CommonR
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import download.DownloadRequest
import drawstyle.currentDrawStyle
import app.creation.HomeTypeOneItemAdapter
import rxhttp.RxHttp
import java.io.File
import kotlinx.coroutines.launch
import lifecycle.AutoDisposeHelper.autoDispose
import media.picker.ConfirmDialogHelper
import toast.ToastUtil as ToastHelper
import com.lxj.xpopup.XPopup
import ui.FragmentHomeTypeTwoBinding

/**
 * 首页 - 类型二
 */
class HomeTypeTwoFragment : BaseFragment<HomeViewModel, FragmentHomeTypeTwoBinding>() {

    companion object {

        /**
         * Factory that takes no arguments, so the fragment reads nothing from a Bundle and gets
         * all its data from the ViewModel.
         */
        @JvmStatic
        fun newInstance(): HomeTypeTwoFragment {
            return HomeTypeTwoFragment()
        }
    }

    /**
     * Adapter for the menu grid, filled from menuItemList; it is lazy, so it is created when
     * initView first sets it on rvMenu.
     */
    private val mItemAdapter by lazy { HomeTypeOneItemAdapter(R.layout.item_home_type_two_item) }

    /**
     * Tapping a case opens the creation detail screen with that case's styleConfigData; the
     * caseList observer shows at most four cases.
     */
    private val mAdapterCase by lazy {
        HomeItemCaseOneAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                CreationDetailActivity.start(requireContext(), getItem(position).styleConfigData)
            }
        }
    }
    /**
     * Holds the next page of drawing works to request. A refresh resets it to 1, and every
     * artisticList emission increments it, so after page 1 arrives it is 2 and the next load-more
     * asks for page 2.
     */
    private var pageNo = 1
    /**
     * Adapter for the user's drawing works; it owns the per-item "more" menu, item taps and the
     * load-more hook.
     */
    private val mAdapterDraw by lazy {
        HomeCreationOneAdapter().apply {
            addChildClickViewIds(R.id.btn_more)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_more -> {
                        val bean = getItem(position)
                        // Statuses 200 and 300 get copy URL, download and delete; 100, 101, 110,
                        // 120, 121 and 199 get delete only; any other status shows no menu.
                        when (bean.workResultStatus) {
                            200, 300 -> {
                                XPopup.Builder(context)
                                    .asCenterList(
                                        "", arrayOf(getString(R.string.text_copy_url), getString(R.string.text_download), getString(R.string.text_delete))
                                    ) { which, v ->
                                        when (which) {
                                            // The which index follows the order of the array
                                            // above: 0 copies the URL, 1 downloads, 2 deletes.
                                            0 -> {
                                                ClipboardUtils.copyText(bean.workVideoUrl)
                                            }

                                            1 -> {
                                                downloadFileVideo(bean.workVideoUrl)
                                            }

                                            2 -> {
                                                // The confirmation runs inside lifecycleScope, so it
                                                // is bound to the fragment's lifecycle; only a true
                                                // result deletes the work.
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!, getString(R.string.text_toast_delete_sure), getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete)
                                                        )
                                                    ) {
                                                        // The adapter is not changed here; the item
                                                        // disappears when removedWorkEvent delivers the
                                                        // removed bean.
                                                        viewModel.removeDrawWork(bean)
                                                    }
                                                }
                                            }
                                        }
                                    }.show()
                            }

                            // These statuses can only be deleted; 199 is the failed state that the
                            // item tap explains.
                            100, 101, 110, 120, 121, 199 -> {
                                XPopup.Builder(context)
                                    .asCenterList("", arrayOf(getString(R.string.text_btn_delete))) { which, v ->
                                        when (which) {
                                            0 -> {
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!, getString(R.string.text_toast_delete_sure), getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete)
                                                        )
                                                    ) {
                                                        viewModel.removeDrawWork(bean)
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

            // Works with status 200 or 300 open the success screen only if they have a video URL;
            // 100 and 101 do nothing; 199 shows the failure reason; all other statuses are
            // ignored.
            setOnItemClickListener { _, v, position ->
                val bean = getItem(position)
                when (bean.workResultStatus) {
                    200, 300 -> {
                        val downLoadUrl = getItem(position).workVideoUrl
                        // A null or empty URL shows a toast and returns from the listener without
                        // opening the success screen.
                        if (downLoadUrl.isNullOrEmpty()) {
                            ToastHelper.show(getString(R.string.text_video_no_url))
                            return@setOnItemClickListener
                        }
                        CreationSuccessActivity.start(requireContext(), getItem(position))
                    }

                    100, 101 -> {

                    }
                    //绘画 - 失败
                    199 -> {
                        // workResultMsg is put into a string template, so a null message shows as
                        // the text "null"; if mContext is null, customView is null.
                        val customView: DialogMsgSingleCustom? = mContext?.let { DialogMsgSingleCustom(it, getString(R.string.text_cause_failure), "${bean.workResultMsg}", getString(R.string.text_btn_sure)) }
                        XPopup.Builder(mContext).asCustom(customView).show()
                    }
                }
            }
            // Load-more passes false, so only the drawing works for the current pageNo are
            // requested, and the menu and cases stay as they are.
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }

    /**
     * 下载视频
     */
    private fun downloadFileVideo(url: String) {
        // An empty URL shows an error dialog and sends no request.
        if (TextUtils.isEmpty(url)) {
            showErrorMsgDialog(getString(R.string.text_url_error))
            return
        }
        // The local file name is the text after the last slash, e.g. "…/works/a1.mp4" gives
        // "a1.mp4".
        val fileName = File(url).name
        val downloadRequest = DownloadRequest(requireContext(), fileName)
        // Progress arrives on the main thread and updates a progress dialog out of 100;
        // autoDispose(this) ties the subscription to the fragment's lifecycle.
        RxHttp.get(url).setAssemblyEnabled(false).toDownloadObservable(downloadRequest).onMainProgress {
            val progress = it.progress
            showProgressDialog(false, progress, 100, getString(R.string.text_toast_upload_schedule) + ":" + progress + "/100")
        }.autoDispose(this).subscribe({
            // The success and error paths both close the progress dialog before showing their
            // result.
            dismissProgressDialog()
            ToastHelper.show(getString(R.string.text_download_success))
        }, {
            dismissProgressDialog()
            showErrorMsgDialog(getString(R.string.text_download_fail))
        })
    }

    override fun layoutId(): Int = R.layout.fragment_home_type_two

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvMenu.run {
            //每一行显示5个Item
            layoutManager = GridLayoutManager(context, 5)
            adapter = mItemAdapter
            // The cast works because GridLayoutManager extends LinearLayoutManager.
            val lm = layoutManager as LinearLayoutManager
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context).sideSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_15))
                    .gridSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_12))
                    .tailSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_12))
                    .build()
            )
        }

        //案例
        mBinding.rvCase.run {
            //每一行显示2个Item
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapterCase
            // The case grid also gets top spacing, which the menu and drawing grids do not.
            val lm = layoutManager as GridLayoutManager
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context).headSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_10))
                    .sideSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_10))
                    .gridSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_8))
                    .tailSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_8))
                    .build()
            )
        }

        //绘画
        mBinding.rvDraw.run {
            //每一行显示2个Item
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapterDraw
            val lm = layoutManager as GridLayoutManager
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context).sideSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_10))
                    .gridSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_8))
                    .tailSpacing(resources.getDimensionPixelSize(CommonR.dimen.dp_8))
                    .build()
            )
        }

        // Inflated with rvDraw as parent only for layout params (attach is false); the adapter
        // shows this view while its list is empty.
        val layoutEmpty = layoutInflater.inflate(R.layout.view_empty_data_home_type_01, mBinding.rvDraw, false)
        // The empty view's create link asks for the same confirmation as btnCreate before it opens
        // an empty creation detail screen.
        layoutEmpty.findViewById<TextView>(R.id.tv_create).setOnClickListener {
            lifecycleScope.launch {
                if (ConfirmDialogHelper.confirm(
                        requireContext(), getString(R.string.text_title_warm_prompt), getString(R.string.text_creation_dialog_hint),
                        mBinding.rvDraw.resources.getString(R.string.text_btn_cancel),
                        mBinding.rvDraw.resources.getString(R.string.text_btn_agree_and_continue)
                    )
                ) {
                    CreationDetailActivity.start(requireContext())
                }
            }
        }
        mAdapterDraw.setEmptyView(layoutEmpty)

        // Creating a work needs the user to accept the prompt first; cancelling leaves the screen
        // unchanged.
        mBinding.btnCreate.setOnClickListener {
            lifecycleScope.launch {
                if (ConfirmDialogHelper.confirm(
                        requireContext(), getString(R.string.text_title_warm_prompt), getString(R.string.text_creation_dialog_hint),
                        resources.getString(R.string.text_btn_cancel),
                        resources.getString(R.string.text_btn_agree_and_continue)
                    )
                ) {
                    CreationDetailActivity.start(requireContext())
                }
            }
        }

        mBinding.btnPelraLix.setOnClickListener {
            // 数字人
            PelraLixListActivity.start(requireContext())
        }

        mBinding.btnAldaTor.setOnClickListener {
            // 声音复刻
            AldaTorListActivity.start(requireContext())
        }

        mBinding.btnDigitalCase.setOnClickListener {
            // 案例
            DigitalCaseActivity.launcher.start(requireContext())
        }

        mBinding.btnAiChat.setOnClickListener {
            // AI对话
            AppViewModel.get().onDrawStyleSelected { drawStyle ->
                AiChatGptDialogueActivity.launcher.start(requireContext(), drawStyle)
            }
        }

        // A pull refresh reloads everything and restarts paging.
        mBinding.refreshLayout.setOnRefreshListener { getRefreshData(true) }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh fires the refresh listener, so the first visible load also goes through
        // getRefreshData(true).
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * On refresh, reloads the menu, requests cases for the current draw style and resets pageNo;
     * both paths then request drawing works for pageNo.
     */
    private fun getRefreshData(refresh: Boolean) {
        if (refresh) {
            viewModel.loadMenuItems("HomeTypeTwoFragment")
            viewModel.loadHomeCases(1, currentDrawStyle().drawStyleId, 0L)
            // The reset has to come before loadHomeCreations so that a refresh asks for page 1 and
            // the observer replaces the list rather than appending.
            pageNo = 1
        }
        viewModel.loadHomeCreations(pageNo)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh spinner whenever the base class ends refresh loading.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initStatusBar() {
        // Exceptions from the status bar setup are printed and not rethrown, so the screen still
        // opens.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(mContext, findViewById(R.id.coordinator))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // All observers use the fragment as lifecycle owner.
        viewModel.menuItemList.observe(this) { mItemAdapter.setList(it) }

        // 案例
        viewModel.caseList.observe(this) { items -> mAdapterCase.setList(items.take(4)) }

        // 绘画
        viewModel.artisticList.observe(this) { list ->
            if (pageNo == 1) {
                mAdapterDraw.setList(list)
            } else {
                mAdapterDraw.addData(list)
                if (list.isEmpty()) {
                    mAdapterDraw.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapterDraw.loadMoreModule.loadMoreComplete()
                }
            }
            // Incremented after every emission, empty pages included.
            pageNo++
        }

        // The event carries the removed bean; a success dialog is shown and that item is removed
        // from the adapter.
        viewModel.removedWorkEvent.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            mAdapterDraw.remove(it)
        }
    }

    /**
     * Nothing to do here; loading starts from lazyLoadData.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
}
