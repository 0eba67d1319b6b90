/*
 * Builds a home tab with three two-column grids: menu entries, up to four case samples and a paged
 * list of the user's own works. It also has buttons that open the creation, digital-human,
 * sound-clone and case screens. Every load goes through getRefreshData, which asks HomeViewModel
 * for data; the LiveData observers in initListener then fill the adapters. The request and the
 * artisticList observer share pageNo, so the observer decides whether a page replaces or extends
 * the works list. A work's more button and taps branch on workResultStatus to copy, download,
 * delete or show details; deletions come back through removedWorkEvent.
 */
package com.alneza.huitun.ui.main.fragment.home

import app.creation.HomeTypeOneItemAdapter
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
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationSuccessActivity
import com.alneza.huitun.ui.digital.DigitalCaseActivity
import com.alneza.huitun.ui.digital.PelraLixListActivity
import com.alneza.huitun.ui.main.fragment.home.adapter.HomeCreationOneAdapter
import com.alneza.huitun.ui.main.fragment.home.adapter.HomeItemCaseOneAdapter
import com.alneza.huitun.ui.main.viewmodel.HomeViewModel
import com.alneza.huitun.ui.aldator.AldaTorListActivity
import com.zt.commonlib.R.dimen
import com.zt.commonlib.base.BaseFragment
import drawstyle.createDefaultDrawStyle
import decoration.SpaceItemDecoration
import download.DownloadRequest
import media.picker.ConfirmDialogHelper
import toast.ToastUtil as ToastHelper
import rxhttp.RxHttp
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import lifecycle.AutoDisposeHelper.autoDispose
import ui.FragmentHomeTypeOneBinding
import java.io.File

class HomeTypeOneFragment : BaseFragment<HomeViewModel, FragmentHomeTypeOneBinding>(){
    companion object {
        @JvmStatic
        fun newInstance(): HomeTypeOneFragment {
            return HomeTypeOneFragment()
        }
    }

    /**
     * Next works page to request. A full refresh resets it to 1, and the artisticList observer
     * advances it after each page, so a value of 1 when data arrives means the list is replaced
     * instead of appended.
     */
    private var pageNo: Int = 1
    private val mItemAdapter by lazy {
        HomeTypeOneItemAdapter(R.layout.item_home_type_one_item)
    }

    /**
     * Tapping a case opens CreationDetailActivity with that case's styleConfigData, so creation
     * starts from the case's settings.
     */
    private val mAdapterCase by lazy {
        HomeItemCaseOneAdapter(1)
            .apply {
                setOnItemClickListener { adapter, view, position ->
                    CreationDetailActivity.start(
                        this@HomeTypeOneFragment.requireContext(),
                        getItem(position).styleConfigData
                    )
                }
            }
    }

    /**
     * Adapter for the user's works. Its menu and tap handlers both branch on workResultStatus, and
     * its load-more listener fetches the following page.
     */
    private val mAdapterDraw by lazy {
        HomeCreationOneAdapter()
            .apply {
                addChildClickViewIds(R.id.btn_more)
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.btn_more -> {
                            // The item is read once, before the dialog opens, so the later copy,
                            // download or delete acts on the work the user tapped.
                            val itemRaw = getItem(position)
                            when (itemRaw.workResultStatus) {
                                // Statuses 200 and 300 get a three-entry menu, and the index
                                // passed back follows the array order: 0 copies the URL, 1
                                // downloads and 2 deletes.
                                200, 300 -> {
                                    //渲染成功
                                    XPopup.Builder(context).asCenterList(
                                        "",
                                        arrayOf(
                                            getString(R.string.text_copy_url),
                                            getString(R.string.text_download),
                                            getString(R.string.text_delete),
                                        )
                                    ) { index, _ ->
                                        when (index) {
                                            2 -> {
                                                // The confirmation is a suspend call, so it runs in
                                                // lifecycleScope. Removal is requested only when the
                                                // user confirms, and the list changes later, when
                                                // removedWorkEvent fires.
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!,
                                                            getString(R.string.text_toast_delete_sure),
                                                            getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete)
                                                        )
                                                    ) {
                                                        viewModel.removeDrawWork(itemRaw)
                                                    }
                                                }
                                            }
                                            0 -> {
                                                ClipboardUtils.copyText(itemRaw.workVideoUrl)
                                            }
                                            1 -> {
                                                // downloadFileVideo checks for an empty URL itself
                                                // and shows an error dialog in that case.
                                                downloadFileVideo(itemRaw.workVideoUrl)
                                            }
                                        }
                                    }.show()
                                }
                                // These statuses get a delete-only menu, so 0 is the only index
                                // handled here. Any status not listed in either branch opens no
                                // menu.
                                100, 101, 110, 120, 121, 199-> {
                                    //只提供删除选项
                                    XPopup.Builder(context).asCenterList(
                                        "",
                                        arrayOf(
                                            getString(R.string.text_btn_delete),
                                        )
                                    ) { index, _ ->
                                        when (index) {
                                            0 -> {
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!,
                                                            getString(R.string.text_toast_delete_sure),
                                                            getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete)
                                                        )
                                                    ) {
                                                        viewModel.removeDrawWork(itemRaw)
                                                    }
                                                }
                                            }
                                        }
                                    }.show()
                                }
                                else -> {
                                    //其他状态不弹出菜单
                                }
                            }
                        }
                    }
                }
                setOnItemClickListener { adapter, view, position ->
                    val itemRaw = getItem(position)
                    // A tap does nothing for 100 and 101, shows the failure message for 199, and
                    // opens the success screen for 200 or 300. Because this when has no else
                    // branch, every other status is ignored.
                    when (itemRaw.workResultStatus) {
                        100, 101 -> {
                            //不处理
                        }
                        199 -> {
                            //显示失败原因
                            val dialogMsgSingleCustom = mContext?.let {
                                DialogMsgSingleCustom(
                                    it,
                                    getString(R.string.text_cause_failure),
                                    itemRaw.workResultMsg.toString(),
                                    getString(R.string.text_btn_sure)
                                )
                            }
                            XPopup.Builder(mContext).asCustom(dialogMsgSingleCustom).show()
                        }
                        200, 300 -> {
                            // A finished work without a video URL only shows a toast, so
                            // CreationSuccessActivity is never started without a URL.
                            when (itemRaw.workVideoUrl.isNullOrEmpty()) {
                                true -> ToastHelper.show(getString(R.string.text_video_no_url))
                                false -> {
                                    CreationSuccessActivity.start(
                                        requireContext(),
                                        itemRaw
                                    )
                                }
                            }
                        }
                    }

                }
                // Load-more passes false, so only loadHomeCreations runs, using the pageNo the
                // observer already advanced.
                loadMoreModule.setOnLoadMoreListener {
                    getRefreshData(false)
                }
            }
    }

    /**
     * Downloads a work's video to a file named after the URL's last path segment, showing a
     * progress dialog while it runs. For example, a URL ending in "a/b/clip.mp4" saves as
     * "clip.mp4", and any query text after that segment stays part of the name.
     */
    private fun downloadFileVideo(fileUrl:String){
        if (TextUtils.isEmpty(fileUrl)) {
            showErrorMsgDialog(getString(R.string.text_url_error))
            return
        }
        val fileUrlTemp = File(fileUrl)
        val fileName = fileUrlTemp.getName()
        val downloadRequest = DownloadRequest(this@HomeTypeOneFragment.requireContext(), fileName)
        // The request is built, turned into a download stream and subscribed in one chain, so the
        // progress dialog and result handling share one subscription.
        RxHttp.get(fileUrl)
            .setAssemblyEnabled(false)
            .toDownloadObservable(downloadRequest)
            .onMainProgress{
                // The progress is shown against a fixed maximum of 100. A value of 42, for
                // example, shows the schedule text followed by ":42/100".
                val progressStr = it.progress
                showProgressDialog(
                    false,
                    progressStr,
                    100,
                    getString(R.string.text_toast_upload_schedule) + ":" + progressStr + "/100"
                )
            }
            .autoDispose(this)
            .subscribe({
                // Success and failure both close the progress dialog before reporting, so the
                // dialog never stays open after the stream ends.
                dismissProgressDialog()
                ToastHelper.show(getString(R.string.text_download_success))
            }, {
                dismissProgressDialog()
                showErrorMsgDialog(getString(R.string.text_download_fail))
            })
    }

    /**
     * With true, this does a full reload: menu items, cases for the default draw style and the
     * first page of works. With false, it only requests the works page in pageNo.
     */
    private fun getRefreshData(isUpdateUI:Boolean) {
        if(isUpdateUI){
            viewModel.loadMenuItems("HomeTypeOneFragment")
            viewModel.loadHomeCases(1,createDefaultDrawStyle().drawStyleId, 0L)
            // The reset must come before loadHomeCreations below, so that page 1 is requested and
            // the observer replaces the list.
            pageNo = 1
        }
        viewModel.loadHomeCreations(pageNo)
    }

    /**
     * Adds stopping the pull-to-refresh animation to the base class's handling.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.caseList.observe(this) {
            // Only the first four cases are shown, however many the view model returns.
            mAdapterCase.setList(it.take(4))
        }
        viewModel.menuItemList.observe(this) {
            mItemAdapter.setList(it)
        }
        viewModel.artisticList.observe(this) {
            // Page 1 replaces the list. A later page is appended, and an empty page ends paging
            // while a non-empty one marks load-more complete. For example, after a refresh, page 1
            // is set and pageNo becomes 2; the next load-more requests page 2, appends it and
            // moves pageNo to 3.
            if (pageNo == 1) {
                mAdapterDraw.setList(it)
            } else {
                mAdapterDraw.addData(it)
                if (it.isEmpty()) {
                    mAdapterDraw.loadMoreModule.loadMoreEnd()
                } else mAdapterDraw.loadMoreModule.loadMoreComplete()
            }
            // This runs for every page, empty ones included, so pageNo always points one past the
            // last page received.
            pageNo++
        }
        viewModel.removedWorkEvent.observe(this){
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            // The item the view model reports as deleted is removed only after the success message
            // is shown.
            mAdapterDraw.remove(it)
        }
    }

    override fun initStatusBar() {
        // Any exception from the status-bar call is printed and otherwise ignored, so the rest of
        // the fragment setup still runs.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(mContext, findViewById(R.id.coordinator))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_type_one
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvItem.apply {
            // The spacing builder for this grid takes a LinearLayoutManager. GridLayoutManager
            // extends it, so the cast below succeeds.
            this.layoutManager = GridLayoutManager(context, 2)
            this.adapter = mItemAdapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(this.layoutManager as LinearLayoutManager, context)
                    .sideSpacing(0)
                    .headSpacing(this.resources.getDimensionPixelSize(dimen.dp_15))
                    .gridSpacing(this.resources.getDimensionPixelSize(dimen.dp_12))
                    .tailSpacing(this.resources.getDimensionPixelSize(dimen.dp_12))
                    .build()
            )
        }
        mBinding.rvCase.apply {
            this.layoutManager = GridLayoutManager(context, 2)
            this.adapter = mAdapterCase
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(this.layoutManager as GridLayoutManager, context)
                    .sideSpacing(this.resources.getDimensionPixelSize(dimen.dp_10))
                    .headSpacing(this.resources.getDimensionPixelSize(dimen.dp_10))
                    .gridSpacing(this.resources.getDimensionPixelSize(dimen.dp_8))
                    .tailSpacing(this.resources.getDimensionPixelSize(dimen.dp_8))
                    .build()
            )

        }
        mBinding.rvDraw.apply {
            this.layoutManager = GridLayoutManager(context, 2)
            this.adapter = mAdapterDraw
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(this.layoutManager as GridLayoutManager, context)
                    .sideSpacing(0)
                    .headSpacing(this.resources.getDimensionPixelSize(dimen.dp_10))
                    .gridSpacing(this.resources.getDimensionPixelSize(dimen.dp_8))
                    .tailSpacing(this.resources.getDimensionPixelSize(dimen.dp_8))
                    .build()
            )
        }
        //我的作品
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_home_type_01, mBinding.rvDraw, false)
        // The empty view is inflated against rvDraw without being attached, and the adapter shows
        // it when there are no works. Its create button asks for agreement before opening
        // CreationDetailActivity without a style config.
        emptyView.findViewById<TextView>(R.id.tv_create).setOnClickListener {
            lifecycleScope.launch {
                if(ConfirmDialogHelper.confirm(
                        requireContext(),
                        getString(R.string.text_title_warm_prompt),
                        getString(R.string.text_creation_dialog_hint),
                        mBinding.rvDraw.resources.getString(R.string.text_btn_cancel),
                        mBinding.rvDraw.resources.getString(R.string.text_btn_agree_and_continue)
                    )){
                    CreationDetailActivity.start(this@HomeTypeOneFragment.requireContext())
                }
            }
        }
        // The adapter takes over showing this view whenever the works list is empty.
        mAdapterDraw.setEmptyView(emptyView)
        //点击数字人
        mBinding.btnCreateDigital.setOnClickListener {
            // Asks for the same agreement as the empty view's create button before opening the
            // creation screen.
            lifecycleScope.launch {
                if(ConfirmDialogHelper.confirm(
                        requireContext(),
                        getString(R.string.text_title_warm_prompt),
                        getString(R.string.text_creation_dialog_hint),
                        resources.getString(R.string.text_btn_cancel),
                        resources.getString(R.string.text_btn_agree_and_continue)
                    )){
                    CreationDetailActivity.start(this@HomeTypeOneFragment.requireContext())
                }
            }
        }
        //点击我的数字人
        mBinding.btnPelraLix.setOnClickListener {
            PelraLixListActivity.start(this@HomeTypeOneFragment.requireContext())
        }
        //点击创建克隆
        mBinding.btnAldaTor.setOnClickListener {
            AldaTorListActivity.start(this@HomeTypeOneFragment.requireContext())
        }
        //点击数字人案例
        mBinding.btnDigitalCase.setOnClickListener {
            DigitalCaseActivity.launcher.start(this@HomeTypeOneFragment.requireContext())
        }

        // Pulling to refresh always does the full reload and starts the works from page 1 again.
        mBinding.refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load of this fragment calls autoRefresh, which fires the refresh listener and
        // so runs getRefreshData(true).
        mBinding.refreshLayout.autoRefresh()
    }
}
