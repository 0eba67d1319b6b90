/*
 * Lets the user pick a drawing style from a horizontally scrolling, paged list and create a live
 * room with that style. Pages are requested from the view model by page number. The styleList
 * observer replaces or appends the adapter data, then advances the page counter. Selection runs
 * through viewModel.selectedStyle: item clicks set it, and its observer highlights the item and
 * loads the preview image. Submitting creates the room from the title extra and the selected style
 * id; when liveResource emits, the result goes out on EventBus and the screen closes.
 */
package com.alneza.huitun.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveCreationViewModel
import com.alneza.huitun.widget.LoadMoreVerticalStyleView
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.Otherwise
import com.zt.commonlib.ext.WithData
import decoration.SpaceItemDecoration
import event.EventMessage
import image.loadImage
import org.greenrobot.eventbus.EventBus
import style.DrawStyleAdapter
import ui.ActivityDigitalLiveCreationBinding

class DigitalLiveCreationActivity :
    BaseActivity<DigitalLiveCreationViewModel, ActivityDigitalLiveCreationBinding>() {

    val intentTitle by lazy { intent.getStringExtra("title") }
    /**
     * Next page number to request. It starts at 1 and is raised after every delivered list, so
     * while it is still 1 no list has arrived yet.
     */
    private var page = 1

    val adapter by lazy {
        DrawStyleAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                val bean = this.getItem(position)
                if (bean.drawStyleId != 0L && this.selectedStyle.drawStyleId != bean.drawStyleId) {
                    viewModel.selectedStyle.value = bean
                }
            }
            this.loadMoreModule.loadMoreView = LoadMoreVerticalStyleView()
            // Reaching the end of the list requests the page held in the counter, which
            // handleListResult has already advanced.
            this.loadMoreModule.setOnLoadMoreListener { loadData(false) }
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initListener(bundle: Bundle?) {
        viewModel.styleList.observe(this) { list ->
            handleListResult(list)
        }
        viewModel.liveResource.observe(this) {
            onResourceCreated(it)
        }
        viewModel.selectedStyle.observe(this) {
            applyDrawStyle(it)
        }
    }

    override fun initView(bundle: Bundle?) {

        setTitle(intentTitle)

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@DigitalLiveCreationActivity.adapter

            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    (this.layoutManager as LinearLayoutManager),
                    context
                ).sideSpacing(0)
                    .tailSpacing(this.resources.getDimensionPixelSize(R.dimen.dp_14))
                    .headSpacing(this.resources.getDimensionPixelSize(R.dimen.dp_20)).build()
            )

            itemAnimator = null
        }

        mBinding.submitButton.setOnClickListener {
            // The title falls back to an empty string if the extra is missing, and the style id
            // comes from the adapter's current selection.
            viewModel.createLiveRoom(intentTitle ?: "", adapter.selectedStyle.drawStyleId)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first page is requested only from lazyLoadData.
        loadData(true)
    }

    override fun layoutId(): Int {
        return com.alneza.huitun.R.layout.activity_digital_live_creation
    }

    private fun loadData(isFirst: Boolean) {
        if (isFirst) {
            WithData(page == 1)
        } else {
            Otherwise
        }
        // The request is sent the same way whether or not this is the first load.
        viewModel.getDigitalList(page)
    }

    private fun handleListResult(list: List<DrawStyleBean>) {
        // 第一页替换列表，之后的页追加
        val result = if (page == 1) {
            this.adapter.setList(list)
            // The first item is chosen automatically only when nothing is selected yet; an empty
            // first page leaves the selection unchanged.
            if (this.adapter.selectedStyle.drawStyleId == 0L) {
                list.firstOrNull()?.let {
                    viewModel.selectedStyle.value = it
                }
            }
            WithData(Unit)
        } else {
            Otherwise
        }
        when (result) {
            is WithData -> result.data

            Otherwise -> {
                adapter.addData(list)

                // For later pages, an empty result ends load-more and a non-empty one re-arms it.
                // Example: after pages 1 and 2 the counter is 3; if page 3 comes back empty,
                // load-more ends.
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Runs even for an empty list, so the counter counts delivered responses, not non-empty
        // pages.
        page++
    }

    private fun onResourceCreated(liveResourceBean: LiveResourceBean) {
        // Hands the created resource to subscribers under event code 3058 before this screen
        // closes.
        EventBus.getDefault().post(EventMessage(3058, liveResourceBean))
        finish()
    }

    private fun applyDrawStyle(bean: DrawStyleBean) {
        adapter.selectStyle(bean.drawStyleId)
        mBinding.ivCreationDetail.loadImage(mContext, bean.styleImage)
    }

    companion object {
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, DigitalLiveCreationActivity::class.java).apply {
                this.putExtra("title", title)
            })
        }
    }
}
