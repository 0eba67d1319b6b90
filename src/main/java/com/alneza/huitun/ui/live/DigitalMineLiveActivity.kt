/*
 * Shows the user's digital live list as a two-column grid with pull-to-refresh and paging.
 * Position 0 opens a name-input dialog for a new item, and other positions open that item's sound
 * screen. loadList requests a page, and the mineLiveList observer uses and advances the shared
 * pageIndex. The more icon on an item asks for a delete, confirms it, then calls removeDrawWork.
 * Receiving event code 3058 sets a flag so the next lazyResumeData refreshes the list.
 */
package com.alneza.huitun.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.live.adapter.DigitalMineLiveAdapter
import com.lxj.xpopup.XPopup
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.ui.live.viewmodel.DigitalMineLiveViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import event.EventMessage
import media.picker.ConfirmDialogHelper.confirm as showConfirmDialog
import toast.ToastUtil.show as showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import ui.ActivityCustomListBinding

/**
 * 我的-数字直播页面
 */
class DigitalMineLiveActivity : BaseActivity<DigitalMineLiveViewModel, ActivityCustomListBinding>() {

    companion object {
        /**
         * Needs only a Context; the screen takes no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, DigitalMineLiveActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_custom_list
    }

    /**
     * Must return true for onEventMsgReceived to receive messages.
     */
    override fun useEventBus(): Boolean {
        return true
    }
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine_digital_live))
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            val gridLayoutManager = layoutManager as GridLayoutManager
            // All spacings are pixel sizes read from the common library's dimension resources.
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(gridLayoutManager, context)
                    .setMode(0)
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
        }

        // Seeds one empty bean so position 0 exists before any page arrives, and marks load-more
        // as ended for this seed list.
        val entiesOld: MutableList<LiveResourceBean> = mutableListOf()
        entiesOld.add(LiveResourceBean())
        mAdapter.setList(entiesOld)
        mAdapter.loadMoreModule.loadMoreEnd()

        //下拉刷新监听
        mBinding.refreshLayout.setOnRefreshListener {
            loadList(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // With pageIndex 1 the page replaces the list; later pages are appended, and an empty page
        // ends load-more. pageIndex rises after every response, even an empty one: refresh sets 1,
        // that reply makes it 2, and the next load-more asks for page 2.
        viewModel.mineLiveList.observe(this@DigitalMineLiveActivity) {
            if (pageIndex == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageIndex++
        }

        // Shows a success dialog, then removes the emitted value from the adapter.
        viewModel.removeEvent.observe(this@DigitalMineLiveActivity) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            mAdapter.remove(it)
        }
    }

    /**
     * Built lazily on first use in initView, so its listeners can call loadList and the view
     * model.
     */
    val mAdapter: DigitalMineLiveAdapter by lazy {
        DigitalMineLiveAdapter().apply {
            addChildClickViewIds(R.id.iv_digital_more)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_digital_more -> {
                        // The popup's only entry is delete, at index 0.
                        XPopup.Builder(context)
                            .asCenterList(
                                "",
                                arrayOf(getString(R.string.text_btn_delete))
                            ) { which, text ->
                                if (which == 0) {
                                    // Runs in the lifecycle scope, so the confirm call can wait
                                    // for the user and is cancelled with the activity.
                                    lifecycleScope.launch {
                                        val context = mContext
                                        val title =
                                            resources.getString(R.string.text_toast_delete_sure)
                                        val content =
                                            resources.getString(R.string.text_toast_delete_tip)
                                        val buttonCancelName = resources.getString(R.string.text_btn_cancel)
                                        val buttonSureName =  resources.getString(R.string.text_btn_delete)
                                        val isSave =
                                            showConfirmDialog(
                                                context,
                                                title,
                                                content,
                                                buttonCancelName,
                                                buttonSureName
                                            )
                                        if (isSave) {
                                            // The item is read by the position captured at click
                                            // time, after the dialog closes.
                                            viewModel.removeDrawWork(this@apply.getItem(position))
                                        }
                                    }
                                }
                            }
                            .show()

                    }
                }
            }

            setOnItemClickListener { baseQuickAdapter, view, i ->
                if (i == 0) {
                    // An empty or null name only shows a toast; a non-empty name is passed to the
                    // creation screen. The cancel callback does nothing.
                    XPopup.Builder(mContext).asInputConfirm(
                        resources.getString(R.string.text_create_digital_live),
                        "",
                        "",
                        getString(R.string.text_enter_project_name),
                        { ed ->
                            if (ed.isNullOrEmpty()) {
                                showToast(getString(R.string.text_enter_project_name))
                            } else {
                                DigitalLiveCreationActivity.start(mContext, ed)
                            }
                        },
                        {

                        },
                        R.layout.dialog_custom_input_confirm
                    ).show()
                } else {
                    // Every position other than 0 opens the sound screen for that item.
                    DigitalLiveSoundActivity.start(mContext, this@apply.getItem(i))
                }
            }
            // Load-more requests the current pageIndex without resetting it.
            loadMoreModule.setOnLoadMoreListener {
                loadList(false)
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Triggers the refresh listener, which loads page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Also stops the pull-to-refresh animation when loading ends.
        mBinding.refreshLayout.finishRefresh()
    }

    private fun loadList(isRefresh: Boolean) {
        if (isRefresh) {
            loadMoreJob?.cancel()
            pageIndex = 1
            // The refresh request's returned job is not kept; only load-more jobs are tracked.
            viewModel.getMineLiveList(pageIndex)
        } else {
            loadMoreJob = viewModel.getMineLiveList(pageIndex)
        }
    }


    /**
     * Set by the event handler and cleared on the next resume, so one event causes one refresh.
     */
    private var nedRefresh: Boolean = false

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (nedRefresh) {
            nedRefresh = false
            //刷新数字直播列表
            mBinding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<LiveResourceBean>) {
        // Any other code is ignored.
        if (msg.code == 3058) {
            nedRefresh = true
        }
    }

    private var pageIndex = 1
    /** The load-more request still running; a refresh cancels it so it cannot land as page 1. */
    private var loadMoreJob: Job? = null
}
