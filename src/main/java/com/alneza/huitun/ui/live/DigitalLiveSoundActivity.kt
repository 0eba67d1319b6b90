/*
 * Shows one digital-human resource's sound items in a two-column grid. From here the user can
 * select, delete or reorder items and start a live room with a play list. The resource arrives as
 * a JSON extra written by start and is parsed lazily. Pull-to-refresh asks the view model for the
 * list, and its callback replaces the adapter data. Grid cell 0 opens the add screen and is kept
 * first during drags. An event with code 3061 makes the next resume reload the list, and the end
 * of each drag sends the new rank to the view model.
 */
package com.alneza.huitun.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.live.adapter.DigitalLiveSoundAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.LogUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.dialog.DialogLivePlayerModel
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveSoundViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import com.lxj.xpopup.enums.PopupPosition
import event.EventMessage
import media.picker.ConfirmDialogHelper
import toast.ToastUtil as ToastHelper
import media.picker.DensityUtil.dp2px as dpToPx
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemDragListener as ItemDragListener
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.XPopup.Builder as DialogBuilder
import ui.ActivityDigitalLiveSoundBinding
import java.util.ArrayList
import java.util.Collections

/**
 * 数字人发声列表
 */
class DigitalLiveSoundActivity : BaseActivity<DigitalLiveSoundViewModel, ActivityDigitalLiveSoundBinding>(),
    ItemDragListener {

    companion object {
        /**
         * 数字口播列表
         */
        fun start(context: Context, liveResourceBean: LiveResourceBean) {
            val intent = Intent(context, DigitalLiveSoundActivity::class.java)
            // The extra key must match the one read by the lazy liveResourceBean property, which
            // parses this same JSON back.
            intent.putExtra("LiveResourceBean", JSON.toJSONString(liveResourceBean))
            context.startActivity(intent)
        }
    }

    // 当前数字人
    private val liveResourceBean: LiveResourceBean by lazy {
        // If parsing throws, the stack trace is printed and an empty LiveResourceBean is used, so
        // the screen still opens with blank resource fields.
        try {
            JSON.parseObject(
                intent.getStringExtra("LiveResourceBean"),
                object : TypeReference<LiveResourceBean>() {}
            )
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            LiveResourceBean()
        }
    }

    // 收到新增事件后，在页面恢复时刷新列表
    private var isResumeRefresh = false

    // 适配器
    private val adapter by lazy {
        // Tapping position 0 opens the add screen. Any other tap stores that item's id as
        // selectedItemId, which the start button later reads back through selectedItem when the
        // play mode is 2.
        DigitalLiveSoundAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    DigitalLiveSoundAddActivity.start(
                        mContext,
                        liveResourceBean
                    )
                } else {
                    val item = getItem(position)
                    this.selectedItemId = item.getSoundLiveItemId().toLong()
                }
            }
            // The more icon must be registered as a child click view, or the child click listener
            // below is never called for it.
            addChildClickViewIds(R.id.iv_digital_more)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_digital_more) {
                    //list弹窗
                    DialogBuilder(this.context).asCenterList(
                        "",
                        arrayOf(getString(R.string.text_btn_delete))
                    ) { index, text ->
                        if (index == 0) {
                            // The confirm dialog is awaited as a suspend call, so it runs in
                            // lifecycleScope and is cancelled with the activity.
                            lifecycleScope.launch {
                                val confirm = ConfirmDialogHelper.confirm(
                                    mContext,
                                    resources.getString(R.string.text_toast_delete_sure),
                                    resources.getString(R.string.text_toast_delete_tip),
                                    resources.getString(R.string.text_btn_cancel),
                                    resources.getString(R.string.text_btn_delete),
                                )
                                if (confirm) {
                                    // Only the view model request is made here; the item leaves
                                    // the grid when removeLiveData emits, as handled in
                                    // initListener. The position is the one captured when the icon
                                    // was clicked.
                                    viewModel.removeDrawWork(getItem(position))
                                }
                            }
                        }
                    }.show()
                }
            }
        }
    }

    // 位置转换
    private fun ViewHolder.toDataPosition() = run {
        // Subtracts the adapter's header count from the adapter position, so adapterPosition 3
        // with one header gives data index 2.
        val headerCount = adapter.headerLayoutCount
        adapterPosition - headerCount
    }

    // 拖动排序帮助类
    private var touchHelper: ItemTouchHelper? = null

    override fun layoutId() = R.layout.activity_digital_live_sound

    override fun useEventBus() = true

    @Subscribe
    fun onEventReceived(msg: EventMessage<String>) {
        when (msg.code) {
            // Only sets a flag; the reload waits for lazyResumeData, so an event received while
            // another screen is on top reloads once on return.
            3061 -> {
                isResumeRefresh = true
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load goes through autoRefresh, so the refresh listener in initView does the
        // actual fetch.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (isResumeRefresh) {
            // The flag is cleared before refreshing, so one event causes exactly one reload.
            isResumeRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun initListener(savedInstanceState: Bundle?) {
        // removeLiveData carries the removed item; it is dropped from the adapter and cell 0 is
        // rebound.
        viewModel.removeLiveData.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            adapter.remove(it)
            adapter.notifyItemChanged(0)
        }

        // pageLiveData is an observable field holding the play mode; the sort label follows every
        // set, such as the one from the sort popup, and values outside 0 to 2 show the random
        // label.
        viewModel.pageLiveData.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (viewModel.pageLiveData.get()) {
                    0 -> mBinding.tvSortSelect.setText(getString(R.string.text_verbal_sequential))
                    1 -> mBinding.tvSortSelect.setText(getString(R.string.text_verbal_random))
                    2 -> mBinding.tvSortSelect.setText(getString(R.string.text_verbal_single))
                    else -> mBinding.tvSortSelect.setText(getString(R.string.text_verbal_random))
                }
            }
        })
        // Any toastLiveData emission just rebinds the whole grid.
        viewModel.toastLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(liveResourceBean.itemName ?: "")
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@DigitalLiveSoundActivity.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager, context
                )
                    .setMode(0)
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .gridSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // 下拉刷新
            viewModel.fetchSoundLiveList(true, liveResourceBean.getSoundLiveItemId().toLong()) {
                adapter.setList(it)
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        // 排序选择
        mBinding.btnSortSelect.setOnClickListener {
            // The mode popup is anchored below the sort button, lifted 5 dp and without shadow;
            // the chosen mode is written into pageLiveData.
            DialogBuilder(mContext)
                .atView(mBinding.btnSortSelect)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                .offsetY(-dpToPx(5f))
                .asCustom(DialogLivePlayerModel(mContext) {
                    viewModel.pageLiveData.set(it)
                })
                .show()
        }
        // 装饰直播间
        mBinding.btnDecorationRoom.setOnClickListener {
            DigitalLiveDecorationActivity.start(mContext, liveResourceBean)
        }
        // 一键启播
        mBinding.btnStartStreaming.setOnClickListener {
            // Builds the play list from the mode: 0 keeps items with a video URL in grid order, 1
            // keeps the same items and shuffles them, and 2 keeps only the selected item if it has
            // a URL. For example, items A (URL), B (none) and C (URL) give [A, C] in mode 0.
            val list = ArrayList<LiveResourceBean>()
            when (viewModel.pageLiveData.get()) {
                0 -> {
                    adapter.data.forEach {
                        if (!it.getWorkVideoUrl().isNullOrEmpty()) {
                            list.add(it)
                        }
                    }
                }
                1 -> {
                    adapter.data.forEach {
                        if (!it.getWorkVideoUrl().isNullOrEmpty()) {
                            list.add(it)
                        }
                    }
                    // Shuffling happens after filtering, so only playable items are mixed.
                    Collections.shuffle(list)
                }
                2 -> {
                    val item = adapter.selectedItem
                    if (!item.getWorkVideoUrl().isNullOrEmpty()) {
                        list.add(item)
                    }
                }
            }

            // An empty list, including one from any mode other than 0 to 2, shows a toast instead
            // of opening the live room.
            if (list.isEmpty()) {
                ToastHelper.show(getString(R.string.text_no_verbal_trick))
            } else {
                DigitalLiveRoomActivity.start(mContext, liveResourceBean, list)
            }
        }
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder
            ): Int {
                // Position 0 gets no movement flags, so the add cell can never be picked up.
                if (viewHolder.adapterPosition == 0) {
                    return makeMovementFlags(0, 0)
                }
                // 网格
                if (recyclerView.layoutManager is GridLayoutManager) {
                    // 拖动方向
                    val dragFlags =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    // 滑动
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags)
                } else {
                    val dragFlags =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags)
                }
            }

            // Dragging starts on long press anywhere on the item, with no separate handle.
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                target: ViewHolder
            ): Boolean {
                // 第一位不允许拖动操作
                if (target.adapterPosition == 0) {
                    // Refusing a drop onto position 0 keeps the add cell first even when another
                    // item passes over it.
                    return false
                }
                // 得到当拖拽的viewHolder的Position
                val fromPosition = viewHolder.adapterPosition
                // 拿到当前拖拽到的item的Position
                val toPosition = target.adapterPosition
                // Moves the item by adjacent swaps, so items in between shift one place. For
                // example, from 1 to 4 swaps (1,2), (2,3) and (3,4), and every item that was at 2
                // to 4 moves up one. Adapter positions are used directly as indexes into
                // adapter.data.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter.data, i, i - 1)
                    }
                }
                // Returning true tells ItemTouchHelper the move was applied, after which it calls
                // onMoved.
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                fromPos: Int,
                target: ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

                // Both holders are converted to data positions before the move is reported.
                val fromPosition = viewHolder.toDataPosition()
                val toPosition = target.toDataPosition()

                // 拖拽移动回调
                this@DigitalLiveSoundActivity.onItemDragMoving(
                    viewHolder,
                    fromPosition,
                    target,
                    toPosition
                )
            }

            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
                // Only non-idle states, which means a drag beginning, are reported; the idle call
                // arrives with no selected holder.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.apply {
                        this@DigitalLiveSoundActivity.onItemDragStart(
                            viewHolder,
                            toDataPosition()
                        )
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // clearView runs when the drag interaction ends, and the final data position
                // reported here leads to the rank update in onItemDragEnd.
                this@DigitalLiveSoundActivity.onItemDragEnd(viewHolder, viewHolder.toDataPosition())
            }
        }).apply {
            attachToRecyclerView(mBinding.recyclerView)
        }
    }

    override fun onItemDragMoving(
        source: ViewHolder?,
        from: Int,
        target: ViewHolder?,
        to: Int
    ) {
        LogUtils.dTag("onItemDrag", "onItemDragMoving -> from : $from -> to : $to")
    }

    override fun onItemDragStart(viewHolder: ViewHolder?, pos: Int) {
        LogUtils.dTag("onItemDrag", "onItemDragStart -> pos : $pos")
    }

    override fun onItemDragEnd(viewHolder: ViewHolder?, pos: Int) {
        LogUtils.dTag("onItemDrag", "onItemDragEnd -> pos : $pos")
        // Sends the resource, the item now at pos and pos itself as its new rank to the view
        // model.
        viewModel.modifySoundLiveItemRankNo(liveResourceBean, adapter.getItem(pos), pos)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh spinner whenever the base class dismisses refresh loading.
        mBinding.refreshLayout.finishRefresh()
    }
}
