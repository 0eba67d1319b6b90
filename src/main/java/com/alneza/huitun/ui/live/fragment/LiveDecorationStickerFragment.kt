/*
 * Shows the sticker resources of a live room decoration screen in a three-column grid. The grid
 * lets the user toggle stickers, add new ones from the gallery and reorder them by long-press
 * drag. newInstance stores the LiveResourceBean as JSON in the arguments, initData parses it back,
 * and initListener loads the list through the view model and observes its results. Each change to
 * the check state or order is written back to the items with saveOrUpdate, and the checked items
 * are then republished to viewModel.completedResources. Grid position 0 is the add entry: tapping
 * it starts the permission, gallery and upload path, and drag code stops it from being moved or
 * dropped onto.
 */
package com.alneza.huitun.ui.live.fragment

import app.live.adapter.LiveStickerAdapter
import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveDecorationViewModel
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import engine.ImageCompressEngine as PictureCompressEngine
import engine.GlideEngine as PictureImageEngine
import com.zt.commonlib.ext.MmkvStore as MmkvUtil
import toast.ToastUtil
import java.util.Collections
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import com.angcyo.tablayout.DslTabLayoutConfig as TabLayoutConfig
import toast.ToastUtil as ToastHelper
import ui.TabRecyclerBinding
import com.zt.commonlib.network.UploadError
import app.permission.PermissionRequestHandler

class LiveDecorationStickerFragment : BaseFragment<DigitalLiveDecorationViewModel, TabRecyclerBinding>(),
    OnItemDragListener {

    /**
     * Assigned only in initData from the fragment arguments; it is later read by both
     * findLiveStickerResource calls and by the upload success callback for soundLiveItemId.
     */
    private lateinit var mLiveResourceBean: LiveResourceBean
    /**
     * Built and attached to the recycler view in initView; it provides long-press dragging.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    companion object {
        /**
         * The bean is serialized with fastjson under the key "LiveResourceBean", which initData
         * reads back, so both places must use the same key.
         */
        fun newInstance(liveResourceBean: LiveResourceBean): LiveDecorationStickerFragment {
            val f = LiveDecorationStickerFragment()
            val b = Bundle()
            b.putString("LiveResourceBean",com.alibaba.fastjson.JSON.toJSONString(liveResourceBean))
            f.arguments = b
            return f
        }
    }

    override fun layoutId(): Int = com.alneza.huitun.R.layout.fragment_live_decoration_sticker
    override fun isShareVM(): Boolean = true
    override fun initStatusBar() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 使用传入的数据初始化
        val liveResourceBeanStr = requireArguments().getString("LiveResourceBean")

        if (liveResourceBeanStr.isNullOrEmpty()) {
        } else {
            // The TypeReference gives fastjson the full target type, so the JSON written by
            // newInstance parses back into a LiveResourceBean.
            mLiveResourceBean = JSON.parseObject(liveResourceBeanStr, object : TypeReference<LiveResourceBean>(){})
        }
    }

    /**
     * Publishes every adapter item whose isCheck is true, in current list order, so the view model
     * always holds the selection that matches the grid.
     */
    fun refreshSelectedStickers() {
        val checkedStickers = adapter.data
            .filter { it.isCheck }
        viewModel.completedResources.setValue(checkedStickers)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A full reload replaces the whole adapter list, so the selection is republished from the
        // new data.
        viewModel.resources301.observe(this) { stickers ->
            adapter.setList(stickers)
            refreshSelectedStickers()
        }
        // A single update is appended at once (the value is asserted non-null) and a full reload
        // is then requested; that reload arrives through resources301 and replaces the list again.
        viewModel.resourceUpdates301.observe(this) {
            adapter.addData(it!!)
            viewModel.findLiveStickerResource(mLiveResourceBean)
        }
        // Initial load; it relies on mLiveResourceBean having been set by initData before this
        // runs.
        viewModel.findLiveStickerResource(mLiveResourceBean)
    }

    /**
     * Created on first access and shared by initView, the observers, the drag callback and
     * toggleSticker, so they all work on one data list.
     */
    private val adapter: LiveStickerAdapter by lazy { createAdapter(this) }

    private fun createAdapter(fragment: LiveDecorationStickerFragment): LiveStickerAdapter {
        return LiveStickerAdapter().apply {
            // Position 0 requests image and camera permissions and then opens the picker with at
            // most 9 images; any other position toggles that item. If the fragment has no
            // activity, a tap on position 0 does nothing.
            setOnItemClickListener { legacyAdapter, view, i ->
                // Item 0 opens the gallery for adding stickers
                if (i == 0) {
                    fragment.activity?.let { fragmentActivity: FragmentActivity ->
                        PermissionRequester.with(fragmentActivity)
                            .permission(
                                // 权限数组
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA,
                                )
                            )
                            .interceptor(PermissionRequestHandler())

                            .request(
                                GalleryPermissionCallback(
                                    fragmentActivity, fragmentActivity, 9, fragment
                                ))
                    }
                } else {
                    fragment.toggleSticker(getItem(i))
                }
            }
        }
    }

    /**
     * Receives the permission result. Both activity parameters receive the same activity:
     * fragmentActivity opens the picker and fa is passed on to the result handler. A denial, or a
     * result where not every permission was granted, shows the same toast.
     */
    private class GalleryPermissionCallback(val fa: FragmentActivity, val fragmentActivity: FragmentActivity, val maxSelectNum: Int, val fragment: LiveDecorationStickerFragment) : PermissionCallback {
        override fun onDenied(
            permissions: List<String>,
            never: Boolean
        ) {
            ToastHelper.show("当前暂无权限")
        }

        override fun onGranted(
            permissions: List<String>,
            allGranted: Boolean
        ) {
            if(allGranted) {
                // Opens an image-only gallery with a compress engine, requires 1 to maxSelectNum
                // picks and offers the original-image toggle.
                PictureSelector.create(fragmentActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine.create())
                    .setCompressEngine(PictureCompressEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setMinSelectNum(1)
                    .isOriginalControl(true)
                    .isOpenClickSound(true)
                    .forResult(ImageSelectResultCallbackAlt(fa, fragment))
            } else {
                ToastHelper.show("当前暂无权限")
            }
        }

        /**
         * Turns the picked media into local file paths and hands them to UploadFileManager for a
         * sequential upload, routing the outcome to the success and failure callbacks below.
         */
        private class ImageSelectResultCallbackAlt(val activity: FragmentActivity, val fragment: LiveDecorationStickerFragment) :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(mediaList: ArrayList<LocalMedia>) {
                when {
                    mediaList.isEmpty() -> {
                        ToastHelper.show("选择图片失败")
                    }

                    else -> {
                        // Prefers the compressed file and falls back to realPath. For example,
                        // three picks where only the second has no compressPath give [compress1,
                        // real2, compress3], in pick order.
                        val realPaths = mediaList.map {
                            if (!TextUtils.isEmpty(it.compressPath)) {
                                it.compressPath
                            } else {
                                it.realPath
                            }
                        }.let {
                            // Copies the mapped paths into an ArrayList before they are passed to
                            // the upload.
                            val resultList = ArrayList(it)
                            resultList
                        }
                        when {
                            realPaths.isEmpty() -> {
                            }

                            else -> {
                                // Only an exception thrown while starting the upload is caught
                                // here; failures reported later arrive through
                                // UploadFailureCallback.
                                try {
                                    UploadFileManager.get().uploadSequential(
                                        realPaths,
                                        UploadSuccessCallback(fragment, activity),
                                        UploadFailureCallback(fragment, activity),
                                        IgnoreProgressCallback
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    fragment.showErrorMsgDialog(activity.getString(com.alneza.huitun.R.string.text_toast_upload_fail))
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Cancelling the picker has no effect.
             */
            override fun onCancel() {
            }
        }

        /**
         * Passed as the success lambda of uploadSequential. It closes the loading state and shows
         * a success dialog, and only when that dialog's callback runs are the uploaded paths
         * turned into resources.
         */
        class UploadSuccessCallback(val fragment: LiveDecorationStickerFragment, val activity: FragmentActivity) : Function1<List<String>, Unit> {
            override fun invoke(uploadedPaths: List<String>) {
                onUploadSuccess(uploadedPaths)
            }

            private fun onUploadSuccess(uploadedPaths: List<String>) {
                fragment.dismissLoading()
                fragment.showSuccessMsgDialog(activity.getString(com.alneza.huitun.R.string.text_toast_upload_success)) {
                    if (uploadedPaths.isNotEmpty()) {
                        // Builds one ResourceRoomBean per uploaded path. Each bean gets type 301,
                        // the room's soundLiveItemId, the userId stored in MMKV, and the uploaded
                        // path as both resource and thumbnail. An empty path list saves nothing.
                        val processedStickerList = mutableListOf<ResourceRoomBean>()

                        for (path in uploadedPaths) {
                            val decorInfo = ResourceRoomBean().apply {
                                soundLiveItemId = fragment.mLiveResourceBean.soundLiveItemId
                                userId = MmkvUtil.get().decodeLong("userId")
                                resourcePath = path
                                thumbnailPath = path
                                type = 301
                            }
                            processedStickerList.add(decorInfo)
                        }

                        // Hands the new items to the view model with the same type code 301 used
                        // for the sticker streams observed in initListener.
                        fragment.viewModel.saveAndSortResources(301, processedStickerList)
                    }
                }
            }
        }
        /**
         * Passed as the failure lambda: it closes the loading state and shows the generic upload
         * failure dialog whatever UploadError is received.
         */
        class UploadFailureCallback(val fragment: LiveDecorationStickerFragment, val activity: FragmentActivity) : Function1<UploadError, Unit> {
            override fun invoke(error: UploadError) {
                onUploadFailure(error)
            }

            private fun onUploadFailure(error: UploadError) {
                fragment.dismissLoading()
                fragment.showErrorMsgDialog(activity.getString(com.alneza.huitun.R.string.text_toast_upload_fail))
            }
        }
        /**
         * A single shared instance used as the progress lambda; every progress report is
         * discarded.
         */
        object IgnoreProgressCallback : Function2<Int, Int, Unit> {
            override fun invoke(current: Int, total: Int) {
                onProgress(current, total)
            }

            private fun onProgress(current: Int, total: Int) {
                // 这个函数目前没有实际功能，因此留空
            }
        }
    }

    /**
     * Finds the first adapter item with the same id and stops there; if no item matches, nothing
     * changes. Items of type 401 keep their state and only show a toast. Any other match flips
     * isCheck, persists it by id, redraws only that cell and republishes the selection.
     */
    fun toggleSticker(stickerItem: ResourceRoomBean) {

        for ((index, sticker) in adapter.data.withIndex()) {
            if (stickerItem.id == sticker.id) {
                if (sticker.type == 401) {
                    ToastUtil.show(getString(com.alneza.huitun.R.string.text_toast_sticker_cancel))
                } else {
                    sticker.isCheck = !sticker.isCheck
                    sticker.saveOrUpdate("id = ${sticker.id}")
                    adapter.notifyItemChanged(index)
                    refreshSelectedStickers()
                }
                break
            }
        }
    }

    /**
     * Sets up the grid, its spacing and the drag helper; the adapter must already hold the shared
     * lazy instance so drags and clicks act on the same data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            tabLayout.configTabLayoutConfig(::configTabLayout)
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 3)
                this.adapter = this@LiveDecorationStickerFragment.adapter

                (layoutManager as GridLayoutManager).let {
                    // Spacing comes from the common dimensions: 8dp between columns and at the
                    // edges, 20dp between rows.
                    addItemDecoration(
                        SpaceItemDecoration.SpaceItemDecorationBuilder(
                            it,
                            context
                        ).headSpacing(0)
                            .gridSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                            .tailSpacing(resources.getDimensionPixelSize(R.dimen.dp_20))
                            .sideSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                            .build()
                    )
                }

                // Without an item animator, notifyItemChanged from toggleSticker redraws the cell
                // directly instead of cross-fading it.
                itemAnimator = null


                itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // Not used
                    }

                    override fun isLongPressDragEnabled(): Boolean {
                        return true
                    }

                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {

                        val dragFlags: Int
                        val swipeFlags: Int

                        // A position of 0 returns no flags, so the add entry can never be picked
                        // up.
                        val position = viewHolder.adapterPosition

                        // Disable dragging and swiping for position 0
                        if (position == 0) {
                            return makeMovementFlags(0, 0)
                        }

                        // The layout manager set above is a GridLayoutManager, so items drag in
                        // all four directions; swiping is off in both branches, which keeps
                        // onSwiped unreachable.
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            dragFlags = ItemTouchHelper.UP or
                                    ItemTouchHelper.DOWN or
                                    ItemTouchHelper.LEFT or
                                    ItemTouchHelper.RIGHT
                            swipeFlags = 0
                        } else {
                            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                            swipeFlags = 0
                        }
                        return makeMovementFlags(dragFlags, swipeFlags)
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        // Disable drop to position 0
                        if (target.adapterPosition == 0) {
                            return false // Cancel the move
                        }
                        val fromPosition = viewHolder.adapterPosition
                        val toPosition = target.adapterPosition
                        // Adjacent swaps shift the dragged item step by step. Moving 2 to 5 swaps
                        // (2,3), (3,4), (4,5), so the item lands at 5 and items 3 to 5 move back
                        // one. Moving 5 to 2 swaps (5,4), (4,3), (3,2). Adapter positions are used
                        // directly as indexes into adapter.data.
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(this@LiveDecorationStickerFragment.adapter.data, i, i + 1)
                            }
                        } else {
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(this@LiveDecorationStickerFragment.adapter.data, i, i - 1)
                            }
                        }
                        // Only the move is announced here; ranks are saved once the drop finishes,
                        // in onItemDragEnd.
                        this@LiveDecorationStickerFragment.adapter.notifyItemMoved(fromPosition, toPosition)
                        return true
                    }

                    override fun clearView(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ) {
                        super.clearView(recyclerView, viewHolder)
                        // Runs when the dragged view is released, so the final order is persisted
                        // once per drag rather than on every step.
                        onItemDragEnd(viewHolder, viewHolder.adapterPosition - this@LiveDecorationStickerFragment.adapter.headerLayoutCount)
                    }

                    override fun onSelectedChanged(
                        viewHolder: RecyclerView.ViewHolder?,
                        actionState: Int
                    ) {
                        // Reports a drag start only for a non-idle state with a view holder; the
                        // idle call at the end of a drag is handled by clearView instead.
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                            onItemDragStart(
                                viewHolder,
                                viewHolder.adapterPosition - this@LiveDecorationStickerFragment.adapter.headerLayoutCount
                            )
                        }
                        super.onSelectedChanged(viewHolder, actionState)
                    }

                    override fun onMoved(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        fromPos: Int,
                        target: RecyclerView.ViewHolder,
                        toPos: Int,
                        x: Int,
                        y: Int
                    ) {
                        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                        // Positions passed on are adapter positions minus headerLayoutCount.
                        val fromPosition =
                            viewHolder.adapterPosition - this@LiveDecorationStickerFragment.adapter.headerLayoutCount
                        val toPosition = target.adapterPosition - this@LiveDecorationStickerFragment.adapter.headerLayoutCount
                        onItemDragMoving(viewHolder, fromPosition, target, toPosition)
                    }
                })
                itemTouchHelper.attachToRecyclerView(this)
            }
        }
    }



    /**
     * The drag start and move listener methods have no effect here; only onItemDragEnd acts.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    /**
     * Ignores the position argument and rewrites every item with a nonzero id so that rank equals
     * its list index. For example, an item dropped at index 3 is saved with rank 3. The checked
     * items are then republished in the new order and the whole grid is redrawn.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        adapter.data.forEachIndexed { index, resourceRoomBean ->
            if (resourceRoomBean.id != 0L) {
                resourceRoomBean.rank = index
                resourceRoomBean.saveOrUpdate("id = ${resourceRoomBean.id}")
                LogUtils.d("Updated sticker rank: id=${resourceRoomBean.id}, type=${resourceRoomBean.type}, new rank=$index")
            }
        }
        viewModel.completedResources.setValue(adapter.data.filter { it.isCheck }.toList())
        adapter.notifyDataSetChanged()
    }

    /**
     * Routes the tab layout's selection changes to onTabSelectChanged.
     */
    private fun configTabLayout(config: TabLayoutConfig) {
        config.onSelectIndexChange = { index, selected, byClick, changed ->
            onTabSelectChanged(index, selected, byClick, changed)
        }
    }

    private fun onTabSelectChanged(index: Int, selectIndexList: List<Int>, byClick: Boolean, changed: Boolean) {
        // first() throws NoSuchElementException if the selection list is empty.
        val selectedIndex = selectIndexList.first()

        if (changed) {
        } else { }
    }


}
