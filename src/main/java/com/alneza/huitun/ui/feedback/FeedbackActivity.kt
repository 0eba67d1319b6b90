/*
 * Shows the user's own feedback entries as a paged list with pull-to-refresh and load-more,
 * opening a detail screen on item tap and a new-feedback screen from the title. Both refresh and
 * load-more call loadFeedBacks, which asks the view model for the current page. The observed
 * result comes back into handleList. The page counter is shared by these paths, and each list that
 * is handled advances it by one. An automatic refresh starts loading on the first lazy load, and
 * again on resume after an event with code 1057.
 */
package com.alneza.huitun.ui.feedback

import adapter.FeedbackAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.FeedBackBean
import com.alneza.huitun.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import ui.FeedbackBinding

class FeedbackActivity : BaseActivity<FeedBackListViewModel, FeedbackBinding>() {

    /**
     * Next page to request. A refresh resets it to 1, and every handled list increments it, so
     * after page 1 arrives a load-more asks for page 2.
     */
    private var page = 1

    /**
     * Set by the event subscriber and cleared in lazyResumeData, so the reload waits until the
     * screen resumes.
     */
    private var needReload = false

    private val adapter by lazy { createAdapter() }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }

    }

    private fun loadFeedBacks(refresh: Boolean) {
        if (refresh) {
            page = 1
        }

        viewModel.getSelfFeedBack(page)
    }

    /**
     * Page 1 replaces the adapter contents, and later pages append. An empty later page ends
     * load-more, while a non-empty one completes it so it can fire again.
     */
    private fun handleList(list: List<FeedBackBean>) {
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
            if (list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

        // Advances even for an empty page, so an empty page 3 still moves the counter to 4.
        page += 1
    }

    private fun createAdapter(): FeedbackAdapter =
        FeedbackAdapter().apply {
            setOnItemClickListener { _, _, position ->
                FeedBackDetailActivity.start(mActivity, getItem(position))
            }

            loadMoreModule.setOnLoadMoreListener {
                loadFeedBacks(false)
            }
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }

    override fun dismissLoading() {
        super.dismissLoading()

        // Ties the pull-to-refresh spinner to the base class's loading dismissal.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun dismissLoadMoreError() {
        // Marks the pending load-more as failed so it can be retried.
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.feedBackList.observe(this) {
            handleList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.text_title_feedback))

        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedbackActivity.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder((layoutManager as LinearLayoutManager), context)
                    .setMode(2)
                    .setColor(0x15FFFFFF)
                    .setSize(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_1))
                    .build()
            )

            // Inflated against the RecyclerView without attaching it, since the adapter places the
            // empty view itself.
            val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, this, false)
            emptyView.findViewById<TextView>(R.id.tv_empty_data).text =
                resources.getString(R.string.text_toast_no_submission_record)

            this@FeedbackActivity.adapter.setEmptyView(emptyView)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            loadFeedBacks(true)
        }

        mBinding.titleText.setOnClickListener {
            FeedBackNewActivity.start(mActivity, 0)
        }
    }

    override fun layoutId(): Int = R.layout.activity_feedback

    override fun useEventBus(): Boolean = true

    override fun lazyLoadData() {
        super.lazyLoadData()

        // Goes through the refresh listener above, so the first load always requests page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()

        if (needReload) {
            needReload = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        // Reload the list the next time this screen resumes
        if (msg.code == 1057) {
            needReload = true
        }
    }
}
