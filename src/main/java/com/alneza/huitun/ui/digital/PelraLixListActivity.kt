/*
 * Shows a paginated two-column grid of the user's items and routes each item to a screen or action
 * based on its workResultStatus. The refresh layout and the adapter's load-more module both call
 * loadData, which asks PelraLixListViewModel for page pageNum filtered by editionType. The list
 * LiveData observer then replaces or appends rows and advances pageNum. Deleting, creating an
 * order and paying all go through the view model, and their results come back through the LiveData
 * observers registered in initListener. Those observers show dialogs, remove rows or reload from
 * page one.
 */
package com.alneza.huitun.ui.digital

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogMsgSingleCustom
import com.alneza.huitun.dialog.DialogPayOrderCustom
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationSuccessActivity
import com.alneza.huitun.ui.digital.viewmodel.PelraLixListViewModel
import com.alneza.huitun.ui.digitalsell.DigitalSellNewActivity
import app.pelralix.PelraLixAdapter
import toast.ToastUtil as ToastUtils
import kotlinx.coroutines.launch
import media.picker.ConfirmDialogHelper
import toast.ToastUtil
import org.greenrobot.eventbus.Subscribe
import event.EventMessage as EventMsg
import ui.PelraLixListBinding
import decoration.SpaceItemDecoration
import pay.AliPayHelper
import config.AppConfig

class PelraLixListActivity : com.zt.commonlib.base.BaseActivity<PelraLixListViewModel, PelraLixListBinding>() {

    private var loading = false

    /**
     * Page number sent with the next request. loadData(true) resets it to 1, and the list observer
     * increments it after every result, so it always points one past the page last shown.
     */
    private var pageNum = 1

    /**
     * Edition filter sent with every list request. It is 0 for the first tab, and the other tabs
     * set it to values looked up in AppConfig.dictionary().
     */
    private var editionType = 0

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PelraLixListActivity::class.java))
        }
    }

    /**
     * Built lazily on first access from initView. Its click handlers read the item at the clicked
     * position when they run and send work to viewModel, whose results come back through the
     * observers in initListener.
     */
    private val adapter: PelraLixAdapter by lazy {
        PelraLixAdapter().apply {
            // Position 0 is the placeholder row seeded in initView. For other rows, statuses 200
            // and 300 open the result screen when a video URL exists, 197 and 199 show the failure
            // reason, and any other status does nothing.
            setOnItemClickListener { adapter, _, position ->
                // The first item is the entry for uploading a new digital human
                if (position == 0) {
                    DigitalUploadExampleSelectActivity.launcher.start(mContext)
                } else {
                    // Inside this apply, unqualified names such as workResultStatus, workVideoUrl
                    // and styleConfigData refer to the clicked item, while getString still
                    // resolves to the activity.
                    getItem(position).apply {
                        when (workResultStatus) {
                            200,
                            300 -> {
                                if (workVideoUrl.isNullOrEmpty()) {
                                    ToastUtil.show(getString(R.string.text_toast_no_video))
                                } else {
                                    CreationSuccessActivity.start(mContext, getItem(position))
                                }
                            }
                            197,
                            199 -> {
                                // Single-button dialog showing the item's workResultMsg. Its
                                // confirm callback reopens the upload screen prefilled with the
                                // same item, so the failed work can be resubmitted.
                                XPopup.Builder(mContext).asCustom(DialogMsgSingleCustom(
                                    mContext, getString(R.string.text_fail_cause),
                                    getItem(position).workResultMsg, getString(R.string.text_btn_sure)
                                ) {
                                    DigitalUploadActivity.startWithDetail(mContext, getItem(position))
                                }).show()
                            }
                            else -> {}
                        }
                    }

                }
            }
            // Child views must be registered here, or the child click listener below never fires
            // for them.
            addChildClickViewIds(R.id.iv_digital_more, R.id.tv_digital_status)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_digital_status ->{
                        // Status 80 needs an order to be paid
                        when (getItem(position).workResultStatus) {
                            // Without an attached order, the view model is asked to create one.
                            // The updated item arrives through detailLiveData, whose observer
                            // opens the same pay dialog that an existing order opens directly.
                            80 -> {
                                if (getItem(position).orderCreateInfo == null) {
                                    viewModel.createAvatarVideoModelDrawWorkOrder(getItem(position))
                                } else {
                                    showPayDialog(getItem(position))
                                }
                            }
                      else -> {}
                        }
                    }

                    R.id.iv_digital_more -> {
                        getItem(position).apply {
                            when (workResultStatus) {
                                in AppConfig.noDrawStatuses() -> {
                                    // The listener's which index follows array order: 0 starts
                                    // writing, 1 deletes and 2 lists the item on the shelf. Index
                                    // 2 exists only when the shelf is enabled, because the shorter
                                    // array has just two entries.
                                    val options = if (AppConfig.isShelfEnabled()) {
                                        arrayOf(
                                            getString(R.string.text_start_writing),
                                            getString(R.string.text_delete),
                                            getString(R.string.text_featured_shelves)
                                        )
                                    } else {
                                        arrayOf(
                                            getString(R.string.text_start_writing),
                                            getString(R.string.text_delete)
                                        )
                                    }
                                    XPopup.Builder(adapter.context)
                                        .asCenterList("", options) { which, _ ->
                                            when (which) {
                                                0 -> {
                                                    if (styleConfigData.isNullOrEmpty()) {
                                                        ToastUtil.show(getString(R.string.text_toast_not_draw_style))
                                                    } else {
                                                        CreationDetailActivity.start(mContext, styleConfigData)
                                                    }
                                                }

                                                1 -> {
                                                    // ConfirmDialogHelper.confirm suspends until the
                                                    // user answers, so it runs in lifecycleScope and is
                                                    // cancelled if the activity is destroyed. The row is
                                                    // removed only later, by the drawWorkStore observer.
                                                    lifecycleScope.launch {
                                                        if (ConfirmDialogHelper.confirm(
                                                                mContext,
                                                                getString(R.string.text_toast_delete_sure),
                                                                getString(R.string.text_toast_delete_tip),
                                                                resources.getString(R.string.text_btn_cancel),
                                                                resources.getString(R.string.text_btn_delete)
                                                            )
                                                        ) {
                                                            viewModel.removeDrawWork(getItem(position))
                                                        }
                                                    }
                                                }

                                                // The shelf entry needs style data just as writing
                                                // does, so both share the same toast when
                                                // styleConfigData is null or empty.
                                                2 -> {
                                                    if (styleConfigData.isNullOrEmpty()) {
                                                        ToastUtil.show(getString(R.string.text_toast_not_draw_style))
                                                    } else {
                                                        DigitalSellNewActivity.companion.start(mContext, getItem(position))
                                                    }
                                                }
                                            }
                                        }
                                        .show()

                                }
                                else -> {
                                    // Delete-only menu for statuses outside noDrawStatuses. Its
                                    // single entry is index 0 and follows the same
                                    // confirm-then-remove path as the full menu.
                                    XPopup.Builder(adapter.context)
                                        .asCenterList("", arrayOf(getString(R.string.text_btn_delete))) { which, _ ->
                                            when (which) {
                                                0 -> {
                                                    lifecycleScope.launch {
                                                        if (ConfirmDialogHelper.confirm(
                                                                mContext,
                                                                getString(R.string.text_toast_delete_sure),
                                                                getString(R.string.text_toast_delete_tip),
                                                                resources.getString(R.string.text_btn_cancel),
                                                                resources.getString(R.string.text_btn_delete)
                                                            )
                                                        ) {
                                                            viewModel.removeDrawWork(getItem(position))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        .show()
                                }
                            }

                        }
                    }
                }
            }
            // Load-more does not trigger when the loaded rows don't fill the screen. When it does
            // trigger, loadData(false) keeps pageNum, so the page after the last one shown is
            // requested.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_digital_human_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_digital_clone))

        mBinding.recyclerView.apply {
            // Two items per row. The decoration below reads this same manager to compute grid,
            // tail and side spacing.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@PelraLixListActivity.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as GridLayoutManager, context)
                    .headSpacing(0)
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .build()
            )
        }

        // Seeds one empty bean so the upload entry at position 0 appears before any data has
        // loaded.
        adapter.setList(arrayListOf<ArtisticDetailBean>().apply {
            add(ArtisticDetailBean())
        })

        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

        // The tab row is visible only when openAvatarBgClone is 1. Only user taps change the
        // filter, and each one sets editionType and then calls autoRefresh. autoRefresh fires the
        // refresh listener, which reloads from page 1 with the new type.
        AppViewModel.get().observeOemAuth { authBean ->
            if (authBean.openAvatarBgClone == 1 ) {
                mBinding.tabLayout.visibility = View.VISIBLE
                mBinding.tabLayout.configTabLayoutConfig {
                    onSelectIndexChange = { _, selectIndexList, _, isUserTap ->
                        val index = selectIndexList.first()
                        if (isUserTap) {
                            when (index) {
                                0 -> {
                                    editionType = 0
                                    mBinding.refreshLayout.autoRefresh()
                                }
                                1 -> {
                                    editionType = (AppConfig.dictionary()["Green_Screen"]!! as Number).toInt()
                                    mBinding.refreshLayout.autoRefresh()
                                }
                                2 -> {
                                    editionType = (AppConfig.dictionary()["Original_Edition"]!! as Number).toInt()
                                    mBinding.refreshLayout.autoRefresh()
                                }
                            }
                        }
                    }
                }
            } else {
                mBinding.tabLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The first load goes through autoRefresh rather than calling loadData directly, so the
     * refresh spinner shows and the refresh listener resets pageNum to 1.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(v: Bundle?) {
        // Page 1 replaces the list. A later page is appended, and an empty later page ends
        // load-more. For example, a refresh requests page 1, replaces the rows and sets pageNum to
        // 2. The next load-more then requests page 2, appends it and sets pageNum to 3.
        viewModel.pelraLixListLiveData.observe(this) {
            if (pageNum == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it!!)
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageNum ++
        }
        // Emits the deleted item. The row is removed after the success dialog is shown, without
        // reloading the page.
        viewModel.drawWorkStore.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            adapter.remove(it)
        }
        // Emits the item once its order has been created, so payment can proceed immediately from
        // the status-80 path.
        viewModel.detailLiveData.observe(this) {
            showPayDialog(it!!)
        }
        // The payInfo from the view model is handed to AliPayHelper. On success the list reloads
        // from page 1 so the paid item's new status shows; on failure a toast shows the message
        // and code.
        viewModel.aliPayLiveData.observe(this) {
            AliPayHelper.pay(this, it.payInfo) { code, msg ->
                // 9000 means the payment succeeded
                if (code == 9000) {
                    showSuccessMsgDialog(getString(R.string.text_toast_pay_success))
                    loadData(true)
                } else {
                    ToastUtils.show(getString(R.string.text_toast_error) + ":" + msg + "-" + code)
                }
            }
        }
        // Wallet payment reloads the list from page 1 inside the success dialog's callback, not
        // immediately.
        viewModel.walletPayLiveData.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_pay_success)) {
                loadData(true)
            }
        }
    }

    /**
     * Returning true lets the base class register this activity with EventBus, which
     * onEventMsgReceived needs in order to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receives every EventMsg<String> posted while the activity is registered and ignores codes
     * other than 1055.
     */
    @Subscribe
    fun onEventMsgReceived(msg: EventMsg<String>) {
        // Refresh the list when this event code arrives
        if (msg.code == 1055) {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * A refresh resets to page 1 before requesting. Load-more requests the current pageNum, which
     * the list observer has already advanced.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        viewModel.getMyPelraLixList(pageNum, editionType)
    }

    /**
     * The dialog reports the chosen pay type with the order. The Alipay type goes to payForAli,
     * whose result arrives on aliPayLiveData, and the cashier type goes to payForWalle, whose
     * result arrives on walletPayLiveData. Any other type does nothing.
     */
    private fun showPayDialog(bean: ArtisticDetailBean) {
        XPopup.Builder(mContext)
            .asCustom(DialogPayOrderCustom(mContext, bean.orderCreateInfo) { type, orderCreateInfo ->
                when (type) {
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

    /**
     * Also stops the refresh layout's spinner whenever the base class ends its loading state, so
     * the pull-to-refresh indicator doesn't stay visible.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }


}
