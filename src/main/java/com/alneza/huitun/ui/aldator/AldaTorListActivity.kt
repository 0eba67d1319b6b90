/*
 * Shows the user's sound-clone work items as a paged two-column grid, where the first slot starts
 * a new clone and the other slots can be resumed, paid for or inspected depending on their status.
 * The page counter is reset to 1 by refresh requests, and the drawWorkList observer advances it
 * after each delivery, so that observer decides whether to replace or append. Payments go through
 * the view model, and its payAli and tradeResult results come back to observers that reload from
 * page 1. An event with code 4011 only sets a flag, and the next resume turns it into a reload.
 */
package com.alneza.huitun.ui.aldator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogPayOrderCustom
import com.alneza.huitun.ui.aldator.viewmodel.AldaTorListViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import event.EventMessage
import toast.ToastUtil as ToastHelper
import org.greenrobot.eventbus.Subscribe
import pay.AliPayHelper
import aldator.adapter.AldaTorListAdapter
import app.aldator.AldaTorPrefs
import com.lxj.xpopup.XPopup
import ui.RefreshListBinding
import toast.ToastUtil

class AldaTorListActivity : BaseActivity<AldaTorListViewModel, RefreshListBinding>() {
    /**
     * Holds the next page to request; it starts at 1 and only a refresh resets it.
     */
    private var page: Int = 1
    /**
     * Set by the event handler while the screen may be in the background, then cleared and acted
     * on once in lazyResumeData.
     */
    private var needRefresh: Boolean = false
    val adapter: AldaTorListAdapter by lazy {
        AldaTorListAdapter().apply {
            addChildClickViewIds(R.id.tv_sound_clone_status, R.id.layout_sound_clone_fail)
            setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.tv_sound_clone_status -> {
                        // For status 80, an item that already has an order opens the pay dialog at
                        // once; otherwise the view model creates the order, and the selectedDetail
                        // observer opens the dialog.
                        if (getItem(position).workResultStatus == 80) {
                            if (getItem(position).orderCreateInfo != null) {
                                showPayOrderDialog(getItem(position))
                            } else {
                                viewModel.createAvatarAudioModelDrawWorkOrder(getItem(position))
                            }
                        }
                    }
                    R.id.layout_sound_clone_fail -> {
                        ToastHelper.show(getItem(position).workResultMsg)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                // Position 0 is the entry for starting a new clone
                if (position == 0) {
                    // With an unfinished clone stored, the user picks between resuming the
                    // creation screen and clearing the stored progress to restart from the
                    // protocol screen.
                    if (AldaTorPrefs.INSTANCE.loadState(this@AldaTorListActivity) != null) {
                        XPopup.Builder(mContext)
                            .asConfirm(getString(R.string.text_dialog_hint_title),
                                getString(R.string.text_toast_has_un_finish_clone),
                                getString(R.string.text_btn_cancel), getString(R.string.text_btn_continue),
                                { AldaTorCreationActivity.Companion().start(mContext) },
                                { AldaTorPrefs.INSTANCE.clear2(mContext); AldaTorProtocolActivity.Companion().start(mContext) },
                                false)
                            .show()
                    } else AldaTorProtocolActivity.Companion().start(mContext)
                } else {
                    // Only status 199 items reopen the creation screen with their data; taps on
                    // other statuses do nothing.
                    if (getItem(position).workResultStatus == 199) {
                        AldaTorCreationActivity.Companion().startWithDetail(mContext, getItem(position))
                    }
                }
            }
            // Load-more keeps the current page value instead of resetting it.
            loadMoreModule.setOnLoadMoreListener { requestList(false) }
        }
    }
    override fun layoutId(): Int = R.layout.activity_sound_clone_list

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (needRefresh) {
            needRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_home_item_audio_clone))
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AldaTorListActivity.adapter
            val mLayoutManager = layoutManager
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    mLayoutManager as GridLayoutManager,
                    context
                )
                    .headSpacing(0)
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .build()
            )
        }
        // Seeds one empty bean so that position 0, the new-clone entry, exists before any data
        // arrives.
        adapter.setList(ArrayList<ArtisticDetailBean>().apply { add(ArtisticDetailBean()) })
        // Pull-to-refresh always reloads from page 1.
        mBinding.refreshLayout.setOnRefreshListener {
            requestList(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.drawWorkList.observe(this) {
            // Example: after a refresh page is 1, so the list is replaced and page becomes 2; the
            // next load-more fetches page 2, appends it and moves page to 3.
            if (page == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it!!)
                // An empty appended page and a non-empty one put the load-more module into
                // different states.
                if (it.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }
            page++
        }
        viewModel.selectedDetail.observe(this) { showPayOrderDialog(it!!) }
        viewModel.payAli.observe(this) {
            // A result status of 9000 is treated as success and reloads the list; any other status
            // is shown with the raw result text.
            AliPayHelper.pay(this, it.payInfo) { resultStatus, result ->
                if (resultStatus == 9000) {
                    showSuccessMsgDialog(getString(R.string.text_toast_pay_success))
                    requestList(true)
                } else {
                    ToastUtil.show("Error:${result}-${resultStatus}")
                }
            }
        }
        // Wallet payment success reloads from page 1 only after the dialog callback runs.
        viewModel.tradeResult.observe(this) { showSuccessMsgDialog(getString(R.string.text_toast_pay_success)){ requestList(true) } }
    }

    private fun showPayOrderDialog(it: ArtisticDetailBean) {
        XPopup.Builder(mContext)
            .asCustom(DialogPayOrderCustom(mContext, it.orderCreateInfo) { payType, orderCreateInfo ->
                when (payType) {
                    DialogPayOrderCustom.getAliPayType() -> {
                        viewModel.payForAli(orderCreateInfo)
                    }
                    DialogPayOrderCustom.getCashierPayType() -> {
                        viewModel.payForWalle(orderCreateInfo)
                    }
                }
            })
            .show()
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        // Only code 4011 marks the list stale; the reload waits until the screen resumes.
        if (msg.code == 4011) {
            needRefresh = true
        }
    }

    private fun requestList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // A false isRefresh sends whatever page the observer last advanced to.
        viewModel.getAudioDrawWorkList(page)
    }

    /**
     * Returning true registers the activity so that onEventMsgReceived receives events.
     */
    override fun useEventBus(): Boolean = true

    /**
     * Extends the base dismissal to the refresh layout as well.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AldaTorListActivity::class.java))
        }
    }
}
