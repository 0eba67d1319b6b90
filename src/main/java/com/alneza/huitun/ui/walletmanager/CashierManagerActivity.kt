package com.alneza.huitun.ui.walletmanager

import adapter.CashierAdapter
import adapter.CashierDividerLookup
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.BalanceInfo
import com.alneza.huitun.config.MyAccountErrorHandler
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.walletmanager.viewmodel.CashierManagerViewModel
import com.zt.commonlib.base.BaseActivity
import ui.ActivityCashierManagerBinding
import decoration.SpaceItemDecoration
import divider.ListDividerDecoration
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import lifecycle.AutoDisposeHelper

/**
 * Description: 收银台管理
 */
class CashierManagerActivity : BaseActivity<CashierManagerViewModel, ActivityCashierManagerBinding>() {
    companion object {
        /**
         * Launches the screen with a plain Intent and no extras, so the screen needs nothing from
         * its caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CashierManagerActivity::class.java))
        }
    }
    /**
     * Built on first access, which happens in initView when the RecyclerView is set up; the
     * load-more listener is attached at that point too.
     */
    private val adapter: CashierAdapter by lazy { createAdapter(this) }
    /**
     * The page number for the next request: loadData(true) resets it to 1, and the observer raises
     * it by one after each result arrives.
     */
    private var pageNum = 1
    /**
     * Stops the refresh layout's animation along with the base class's own loading state.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun dismissLoadMoreError() {
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun layoutId() = R.layout.activity_cashier_manager

    override fun initData(bundle: Bundle?) {
    }

    override fun initListener(bundle: Bundle?) {
        // Worked trace: a refresh requests page 1, the result replaces the list and pageNum
        // becomes 2. Load-more then requests page 2, appends it and moves to 3. An empty later
        // page ends load-more.
        viewModel.getCashierListData().observe(this) { list ->
            // The first page replaces the list, later pages are appended
            if (pageNum == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list!!)
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageNum++
        }
    }

    /**
     * autoRefresh fires the refresh listener set in initView, so the first load goes through
     * loadData(true).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initView(bundle: Bundle?) {
        setTitle(getString(R.string.text_mine_item_purse))
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CashierManagerActivity.adapter
            // The divider decoration gets the adapter's data list and a CashierDividerLookup, with
            // an offset of 48 passed through a0_2.w.
            addItemDecoration(
                ListDividerDecoration(this@CashierManagerActivity.adapter.data).setLookup(CashierDividerLookup())
                    .setOffset(ConvertUtils.dp2px(48f))
            )

            // A 1dp black spacing decoration is stacked on top of the divider; setMode(2) is
            // passed as it stands.
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as LinearLayoutManager, context
                ).setMode(2)
                    .setSize(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_1))
                    .setColor(Color.BLACK)
                    .build()
            )
        }
        // The empty view is inflated against the RecyclerView with attachToRoot false, so the
        // adapter decides where it is attached.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_img, mBinding.recyclerView, false))//空布局
        mBinding.tabLayout.apply {
            // 配置 TabLayout
            configTabLayoutConfig {
                onSelectViewChange = { view, selectViewList, reselect, fromUser ->
                    selectViewList.first()
                }
                // 选中后刷新数据列表
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    selectIndexList.first()
                    // Only selections made by the user start a refresh. loadData reads the tab's
                    // currentItemIndex when it runs, so the refresh requests the newly selected
                    // tab.
                    if (fromUser) {
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
            }
            // 默认选中第 0 项
            setCurrentItem(0, true, false)
        }
        // Both a pull-to-refresh and autoRefresh come here and restart paging from page 1.
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mBinding.bankCardView.setOnClickListener { v ->
            BankCardListActivity.start(mContext)
        }
    }

    /**
     * The selected tab index goes to the view model with the page number; the list result comes
     * back through cashierListData.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) pageNum = 1
        viewModel.getCashierList(pageNum, mBinding.tabLayout.currentItemIndex)
    }

    private fun createAdapter(cashierManagerActivity: CashierManagerActivity) = CashierAdapter().apply {
        this.setOnItemClickListener { adapter, view, position ->
        }
        // Load-more keeps the current pageNum, so it asks for the page after the last one
        // delivered.
        loadMoreModule.setOnLoadMoreListener {
            cashierManagerActivity.loadData(false)
        }
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        when (msg.code) {
            // Event code 2010 only stops the refresh animation; other codes are ignored.
            2010 -> {
                mBinding.refreshLayout.finishRefresh()
            }
        }
    }

    //这里接收Eventbus事件
    override fun useEventBus() = true

    override fun onResume() {
        super.onResume()
        // Shows the loading dialog while the account balance is fetched
        MProgressDialog.showProgress(this)
        // The balance is fetched again on every resume. The subscription is bound to this
        // activity's lifecycle, and failures go to MyAccountErrorHandler.
        AutoDisposeHelper.bindLifecycle(UserApi.myAccountInfoOb(), this)
            .subscribe(
                { detailsBean: BalanceInfo ->
                    MProgressDialog.dismissProgress()
                    // The balance is shown with two decimals, so 12.5 becomes "12.50". The default
                    // locale decides the decimal separator.
                    mBinding.tvBalance.text = String.format("%.2f", detailsBean.balanceAmount)
                },
                MyAccountErrorHandler(true)
            )
    }
}
