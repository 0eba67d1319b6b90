/*
 * Shows the user's creation works in a two-column paged grid with pull-to-refresh, load-more and
 * per-item menus for copying, downloading or deleting a work. The list actions all go through
 * getRefreshData, which asks CreationViewModel for the page in pageNo. The creationList observer
 * then replaces or appends the results and advances pageNo. Deletions run through a confirm
 * dialog, then viewModel.removeDrawWork, and finish in the removedWork observer. An EventMessage
 * with code 1056 sets needRefresh, and the next lazyResumeData turns that flag into one automatic
 * refresh.
 */
package com.alneza.huitun.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import lifecycle.AutoDisposeHelper.autoDispose
import app.creation.CreationAdapter
import com.blankj.utilcode.util.ClipboardUtils
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogMsgSingleCustom
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationSuccessActivity
import com.alneza.huitun.ui.main.viewmodel.CreationViewModel
import com.zt.commonlib.base.BaseFragment
import java.io.File
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import decoration.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import media.picker.ConfirmDialogHelper
import toast.ToastUtil as ToastHelper
import ui.FragmentMainCreationBinding
import download.DownloadRequest

class CreationFragment :
    BaseFragment<CreationViewModel, FragmentMainCreationBinding>() {

    /**
     * Built lazily so that the first call from initView creates it with all click and load-more
     * listeners already attached.
     */
    private val mAdapter by lazy {
        CreationAdapter().apply {
            addChildClickViewIds(R.id.btn_more)
            // Only btn_more is registered as a child view, so this handler runs only for the more
            // button.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_more -> {
                        val workBean = getItem(position)
                        // The work's status decides the menu: 200 and 300 get copy, download and
                        // delete, while 100, 101, 110, 120, 121 and 199 get delete only. Any other
                        // status shows no menu.
                        when (workBean.workResultStatus) {
                            200, 300 -> {
                                XPopup.Builder(adapter.context)
                                    .asCenterList("", arrayOf(
                                        getString(R.string.text_copy_url),
                                        getString(R.string.text_download),
                                        getString(R.string.text_delete)
                                    ), { index, _ ->
                                        when (index) {
                                            // Menu indexes follow the array order above: 0 is the
                                            // copy-URL entry, 1 is download and 2 is delete.
                                            0 -> {
                                                val url = workBean.workVideoUrl
                                                ClipboardUtils.copyText(url)
                                            }
                                            1 -> {
                                                val url = workBean.workVideoUrl
                                                downloadFileVideo(url)
                                            }
                                            2 -> {
                                                // ConfirmDialogHelper.confirm is awaited inside
                                                // lifecycleScope. The work is removed only when it
                                                // returns true, so cancelling the dialog leaves the
                                                // item untouched.
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!,
                                                            getString(R.string.text_toast_delete_sure),
                                                            getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete))) {
                                                        // The adapter is not changed here. The item leaves
                                                        // the list only when removedWork emits it back to
                                                        // the observer in initListener.
                                                        viewModel.removeDrawWork(workBean)
                                                    }
                                                }
                                            }
                                        }
                                    }).show()
                            }
                            // For these statuses the delete entry is the only one, so index 0
                            // means delete.
                            100, 101, 110, 120, 121, 199 -> {
                                XPopup.Builder(adapter.context)
                                    .asCenterList("", arrayOf(getString(R.string.text_btn_delete)), { index, _ ->
                                        when (index) {
                                            0 -> {
                                                lifecycleScope.launch {
                                                    if (ConfirmDialogHelper.confirm(
                                                            mContext!!,
                                                            getString(R.string.text_toast_delete_sure),
                                                            getString(R.string.text_toast_delete_tip),
                                                            resources.getString(R.string.text_btn_cancel),
                                                            resources.getString(R.string.text_btn_delete))) {
                                                        viewModel.removeDrawWork(workBean)
                                                    }
                                                }
                                            }
                                        }
                                    }).show()
                            }
                        }
                    }
                }
            }

            setOnItemClickListener { _, _, position ->
                if (position == 0) {
                    CreationDetailActivity.start(requireContext())
                } else {
                    val workBean = getItem(position)
                    when (workBean.workResultStatus) {
                        // A finished-status work opens CreationSuccessActivity only when it has a
                        // video URL. A null or empty URL shows a toast instead.
                        200, 300 -> {
                            val url = getItem(position).workVideoUrl
                            if (url.isNullOrEmpty()) {
                                ToastHelper.show(getString(R.string.text_video_no_url))
                            } else {
                                CreationSuccessActivity.start(requireContext(), getItem(position))
                            }
                        }
                        // Status 199 shows workResultMsg in a single-button dialog. Other statuses
                        // do nothing on tap.
                        199 -> {
                            XPopup.Builder(mContext)
                                .asCustom(mContext?.let {
                                    DialogMsgSingleCustom(
                                        it,
                                        getString(R.string.text_cause_failure),
                                        workBean.workResultMsg.toString(),
                                        getString(R.string.text_btn_sure)
                                    )
                                })
                                .show()
                        }
                    }
                }
            }

            // Load-more passes false, so pageNo keeps the value that the last result advanced it
            // to.
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }

    companion object {
        fun newInstance(): CreationFragment {
            return CreationFragment()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        when (msg.code) {
            // Only sets a flag, so no reload happens while the fragment is hidden. lazyResumeData
            // consumes the flag later.
            1056 -> needRefresh = true
        }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh spinner whenever the base class dismisses its refresh loading.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.creationList.observe(this){
            // A first-page result replaces the whole list. Later pages are appended, and an empty
            // page ends load-more.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                if(it.isEmpty()){
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // pageNo advances after every result, including an empty one. For example, a refresh
            // requests page 1 and the result makes pageNo 2, so the next load-more requests page
            // 2.
            pageNo++
        }
        viewModel.removedWork.observe(this){
            // The success dialog and the adapter removal both run on every removedWork emission,
            // which follows a confirmed delete.
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            mAdapter.remove(it)
        }
    }

    override fun initStatusBar() {
        // Any exception from setting up the status bar is printed and otherwise ignored, so view
        // setup continues.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(mContext, findViewById(R.id.toolbar))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_creation
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.text_title_creation))
        toolbar?.setNavigationOnClickListener { mContext?.onBackPressed() }

        mBinding.recyclerView.run {
            // Two columns. The decoration below reads this same GridLayoutManager, so it must be
            // assigned first.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            addItemDecoration(SpaceItemDecoration.SpaceItemDecorationBuilder(
                layoutManager as GridLayoutManager,
                context)
                .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                .build())

            // 关闭条目动画
            itemAnimator = null
        }

        // Seeds the list with one empty ArtisticDetailBean, which the item-click handler treats as
        // the position-0 entry.
        mAdapter.setList(arrayListOf(ArtisticDetailBean()))
        mBinding.refreshLayout.run {
            // A pull or autoRefresh passes true, which resets pageNo to 1 before loading.
            setOnRefreshListener { getRefreshData(true) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private var needRefresh = false

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh triggers the refresh listener, so the first load goes through
        // getRefreshData(true).
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // The flag is cleared before refreshing, so one event causes at most one reload.
        if(needRefresh){
            needRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Page to request next. It starts at 1, is reset by refreshes and is incremented by the
     * creationList observer.
     */
    private var pageNo = 1
    /**
     * 获取数据列表
     */
    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.loadHomeCreations(pageNo)
    }

    private fun downloadFileVideo(url: String) {
        if (TextUtils.isEmpty(url)) {
            showErrorMsgDialog(getString(R.string.text_url_error))
            return
        }
        // The file name is the last path segment of the URL. For example, ".../videos/a.mp4" gives
        // "a.mp4".
        val fileName = File(url).name
        DownloadRequest(requireContext(), fileName).let {
            RxHttp.get(url).setAssemblyEnabled(false)
                .toDownloadObservable(it)
                .onMainProgress { progress ->
                    val schedule = progress.progress
                    showProgressDialog(false,
                        schedule,
                        100,
                        getString(R.string.text_toast_upload_schedule) + ":$schedule/100")
                }
                .autoDispose(this)
                .subscribe({
                    // Both success and failure close the progress dialog first, then report the
                    // outcome.
                    dismissProgressDialog()
                    ToastHelper.show(getString(R.string.text_download_success))
                }, {
                    dismissProgressDialog()
                    showErrorMsgDialog(getString(R.string.text_download_fail))
                })
        }
    }
}
