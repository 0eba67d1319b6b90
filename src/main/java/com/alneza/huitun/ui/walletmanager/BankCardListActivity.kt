/*
 * Shows the user's bank cards in a paged list, lets them unbind a card by long press, and opens
 * the add-card screen when the root layout is tapped. Every load goes through loadBankCards, which
 * sets page and asks the view model. The bankCards observer then replaces or appends items based
 * on page, and advances it. After a successful removal, or when an event message with code 2009
 * arrives, the list reloads from page 1. Request and response share the page counter, so results
 * must arrive in the order they were requested.
 */
package com.alneza.huitun.ui.walletmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.ui.walletmanager.viewmodel.BankCardManagerViewModel
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseActivity
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import decoration.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import media.picker.ConfirmDialogHelper.confirm
import countrycode.BankCardAdapter
import ui.BankCardListBinding

class BankCardListActivity : BaseActivity<BankCardManagerViewModel, BankCardListBinding>() {


    val adapter: BankCardAdapter by lazy {
        BankCardAdapter().apply {
            setOnItemClickListener { _, _, position ->

            }
            // 设置长按一事件
            setOnItemLongClickListener { _, _, position ->
                val options = arrayOf<String>("解绑")
                XPopup.Builder(this.context)
                    .asCenterList("请选择一项", options) { which, _ ->
                        when (which) {
                            0 -> {
                                // The dialog runs in lifecycleScope, so it is cancelled with the
                                // activity. The item at position is read again after confirmation.
                                lifecycleScope.launch {
                                    val confirmed = confirm(
                                        mContext,
                                        "提醒",
                                        "确定解绑${getItem(position).accountNo}吗？",
                                        resources.getString(com.alneza.huitun.R.string.text_btn_cancel),
                                        resources.getString(com.alneza.huitun.R.string.text_btn_relieve)
                                    )
                                    if (confirmed) {
                                        // The outcome arrives through the removeResult observer,
                                        // which reloads the list.
                                        viewModel.removeBankCard(getItem(position).id)
                                    }
                                }
                            }
                        }
                    }
                    .show()
                false
            }
            // Requests the page number currently held in page, which the observer has already
            // advanced.
            loadMoreModule.setOnLoadMoreListener {
                loadBankCards(false)
            }
        }
    }
    /**
     * The number of the page to request next. For example, the first result arrives with page 1,
     * the list is replaced and page becomes 2; load more then asks for page 2.
     */
    var page: Int = 1

    override fun layoutId(): Int = com.alneza.huitun.R.layout.activity_bank_card_list

    override fun initView(savedInstanceState: Bundle?) {

        setTitle("银行卡")
        mBinding.bankCardList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BankCardListActivity.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .setMode(0)
                    .sideSpacing(resources.getDimensionPixelSize(R.dimen.dp_10))
                    .tailSpacing(resources.getDimensionPixelSize(R.dimen.dp_10))
                    .build()
            )
        }
        mBinding.rootLayout.setOnClickListener {
            BankCardNewActivity.start(mContext)
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadBankCards(true)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {

        viewModel.bankCards.observe(this) {
            // page still holds the number just requested, so 1 means a fresh list that replaces
            // the old items.
            if (page == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
                // An empty later page stops further load-more calls.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Advances even when the page was empty.
            page++
        }
        // 删除
        viewModel.removeResult.observe(this, Observer {
            showSuccessMsgDialog("解绑成功") {
                loadBankCards(true)
            }
        })
    }

    /**
     * Passing true restarts paging from 1; false continues from the current counter.
     */
    private fun loadBankCards(first: Boolean) {
        if (first) {
            page = 1
        }
        viewModel.getCashierList(page)
    }


    /**
     * Needed for onEventMsgReceived to receive events.
     */
    override fun useEventBus(): Boolean = true

    @Subscribe
    fun onEventMsgReceived(eventMessage: EventMessage<String>) {
        when (eventMessage.code) {
            2009 -> {
                loadBankCards(true)
            }

        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BankCardListActivity::class.java))
        }
    }

}
