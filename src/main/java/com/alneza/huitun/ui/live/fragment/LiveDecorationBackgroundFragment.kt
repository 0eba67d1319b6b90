/*
 * Shows two grids of live-room background resources, images on top and videos below, switched by a
 * tab; in each grid the cell at position 0 opens a media picker. Picked files are uploaded through
 * UploadFileManager, and the resulting ResourceRoomBean entries go to the shared
 * DigitalLiveDecorationViewModel, whose LiveData streams then fill the two adapters. Tapping any
 * other cell toggles its isCheck flag, stores it with LitePal and republishes the selection to the
 * view model. The video grid can be reordered by long-press drag, and the new order is sent to the
 * view model when a drag ends. initData must decode the LiveResourceBean argument before
 * initListener starts loading, because the loads, both pickers and restoreTabFromConfig all read
 * it.
 */
package com.alneza.huitun.ui.live.fragment

import app.live.adapter.LiveBackgroundImageAdapter
import app.live.adapter.LiveBackgroundVideoAdapter
import android.Manifest
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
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
import com.alneza.huitun.bean.lite.LiveRoomConfig
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveDecorationViewModel
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import engine.ImageCompressEngine as PictureCompressEngine
import engine.GlideEngine as PictureImageEngine
import files.FilePathHelper
import app.permission.PermissionRequestHandler
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import com.chad.library.adapter.base.listener.OnItemDragListener as ItemDragListener
import org.litepal.LitePal
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import com.angcyo.tablayout.DslTabLayoutConfig as TabConfig
import toast.ToastUtil as ToastHelper
import ui.FragmentLiveDecorationBackgroundBinding
import com.zt.commonlib.ext.MmkvStore as MmkvHelper
import com.alneza.huitun.R as AppR

/**
 * Implements ItemDragListener so the ItemTouchHelper callback built in initView can report drag
 * end, selection and moves back to this fragment through the same methods.
 */
class LiveDecorationBackgroundFragment : BaseFragment<DigitalLiveDecorationViewModel, FragmentLiveDecorationBackgroundBinding>(),
    ItemDragListener {

    /**
     * Created on first access, which happens in initView when it is set on the top grid; the click
     * handler below refers back to mAdapterImage, which is this same instance.
     */
    private val mAdapterImage: LiveBackgroundImageAdapter by lazy {
        LiveBackgroundImageAdapter().apply {
            // Position 0 is the add cell that starts permission request, picker and upload; every
            // other position is a stored image resource whose selection is toggled.
            setOnItemClickListener { _, _, position ->
                if (position == 0) {
                    // Nothing happens when the fragment is no longer attached to an activity,
                    // since the permission request and picker both need one.
                    activity?.let { activity ->
                        PermissionRequester.with(activity)
                            .permission(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA
                                )
                            )
                            .interceptor(PermissionRequestHandler())
                            .request(object : PermissionCallback {
                                // Any denial, including one marked do-not-ask-again, only shows a
                                // toast; the picker is not opened.
                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    ToastHelper.show("当前暂无权限")
                                }

                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    // A partial grant is treated like a denial, so the picker
                                    // opens only when every requested permission was granted.
                                    if (!allGranted) {
                                        ToastHelper.show("当前暂无权限")
                                        return
                                    }
                                    // Lets the user pick between one and nine images; the compress
                                    // engine may fill compressPath on each result, which the path
                                    // loop below prefers.
                                    PictureSelector.create(activity)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setImageEngine(PictureImageEngine.create())
                                        .setCompressEngine(PictureCompressEngine())
                                        .setMaxSelectNum(9)
                                        .setMinSelectNum(1)
                                        .isOriginalControl(true)
                                        .isOpenClickSound(true)
                                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                                            override fun onResult(result: ArrayList<LocalMedia>) {
                                                // An empty result only shows a failure toast and
                                                // uploads nothing.
                                                if (result.isEmpty()) {   //返回数据为空
                                                    ToastHelper.show("选择图片失败")
                                                } else {
                                                    //优先发送压缩的图片
                                                    val filePaths = ArrayList<String>()
                                                    // Compressed output is used when present and
                                                    // realPath otherwise: three results where only the
                                                    // second was compressed give [real0, compressed1,
                                                    // real2], in pick order.
                                                    for (c in result) {
                                                        if (!TextUtils.isEmpty(c.compressPath)) {
                                                            filePaths.add(c.compressPath)
                                                        }else{
                                                            filePaths.add(c.realPath)
                                                        }
                                                    }

                                                    if (filePaths.isEmpty()) return

                                                    // The catch covers exceptions thrown while
                                                    // uploadSequential is being called; failures it
                                                    // reports through onError go to the dialog in that
                                                    // callback instead.
                                                    try {
                                                        // 使用自定义的顺序上传方式
                                                        UploadFileManager.get().uploadSequential(
                                                            filePaths = filePaths,
                                                            onSuccess = { pathList ->
                                                                dismissLoading()
                                                                showSuccessMsgDialog(
                                                                    activity.resources.getString(AppR.string.text_toast_upload_success),
                                                                    {
                                                                        // Beans are built only after the user acknowledges
                                                                        // the success dialog; an empty pathList adds
                                                                        // nothing.
                                                                        if (pathList.isNotEmpty()) {
                                                                            val soundLiveBackgroundList =
                                                                                ArrayList<ResourceRoomBean>()
                                                                            for (url in pathList) {
                                                                                // One bean is made per uploaded url, tied to the
                                                                                // current live item and to the user id read from
                                                                                // MMKV under the key userId; the url serves as both
                                                                                // resource and thumbnail path.
                                                                                val soundLiveBackgroundItemBean =
                                                                                    ResourceRoomBean()
                                                                                soundLiveBackgroundItemBean.soundLiveItemId =
                                                                                    mLiveResourceBean.getSoundLiveItemId()
                                                                                soundLiveBackgroundItemBean.userId =
                                                                                    MmkvHelper.getMmkv().decodeLong("userId")
                                                                                soundLiveBackgroundItemBean.resourcePath =
                                                                                    url
                                                                                soundLiveBackgroundItemBean.thumbnailPath =
                                                                                    url
                                                                                // Type 101 is the value this fragment puts on image
                                                                                // resources; it is also passed to publishImages and
                                                                                // matched in restoreTabFromConfig.
                                                                                soundLiveBackgroundItemBean.type =
                                                                                    101
                                                                                // Every bean in one batch gets the same rank, the
                                                                                // image count when the dialog callback runs: with 4
                                                                                // cells shown, uploading 3 images ranks all three as
                                                                                // 4.
                                                                                soundLiveBackgroundItemBean.rank =
                                                                                    mAdapterImage.data.size
                                                                                soundLiveBackgroundList.add(
                                                                                    soundLiveBackgroundItemBean
                                                                                )
                                                                            }
                                                                            // The whole batch is handed to the view model in one
                                                                            // call rather than one call per image.
                                                                            viewModel.saveAndSortResources(
                                                                                101,
                                                                                soundLiveBackgroundList
                                                                            )
                                                                        }
                                                                    }
                                                                )
                                                            },
                                                            onError = {
                                                                dismissLoading()
                                                                showErrorMsgDialog(
                                                                    activity.getString(AppR.string.text_toast_upload_fail)
                                                                )
                                                            },
                                                            onProgress = { progress, total ->
                                                                // 可以在这里更新进度UI
                                                            }
                                                        )
                                                    } catch (e: Exception) {
                                                        // The stack trace is printed and the user sees the
                                                        // same upload-failed dialog as for onError.
                                                        e.printStackTrace()
                                                        showErrorMsgDialog(
                                                            activity.getString(AppR.string.text_toast_upload_fail)
                                                        )
                                                    }
                                                }
                                            }

                                            override fun onCancel() {}
                                        })
                                }
                            })
                    }
                } else {
                    // Flips selection on the tapped image; several images can be checked in the
                    // adapter at once, but publishCheckedImage forwards only the last checked one.
                    mAdapterImage.data[position].isCheck = !mAdapterImage.data[position].isCheck

                    // This notifyItemChanged is the adapter's own method, since the handler runs
                    // inside apply on the adapter.
                    notifyItemChanged(position)

                    // LitePal saveOrUpdate with the condition id = <item id> writes the new
                    // isCheck to the stored row for this item, so the selection is still there
                    // when the list is loaded again.
                    mAdapterImage.getItem(position).saveOrUpdate("id = " + mAdapterImage.getItem(position).id)

                    // The view model is updated on every toggle, including when the last check is
                    // removed, which publishes null.
                    publishCheckedImage()
                }
            }
        }
    }

    /**
     * Same structure as the image adapter, but for videos: one video per pick, a cover frame taken
     * locally, and a single bean saved per upload.
     */
    private val mAdapterVideo: LiveBackgroundVideoAdapter by lazy {
        LiveBackgroundVideoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position == 0) {
                    // Nothing happens when the fragment has no activity, as in the image grid.
                    activity?.let { activity ->
                        PermissionRequester.with(activity)
                            .permission(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.CAMERA
                                )
                            )
                            .interceptor(PermissionRequestHandler())
                            .request(object : PermissionCallback {
                                // A denial only shows a toast; the picker is not opened.
                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    ToastHelper.show("当前暂无权限")
                                }

                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    // As with images, the picker opens only when every requested
                                    // permission was granted.
                                    if (!allGranted) {
                                        ToastHelper.show("当前暂无权限")
                                    } else {
                                        // Only one video can be chosen, so filePaths holds at most
                                        // one path and only filePaths[0] is used below.
                                        PictureSelector.create(activity)
                                            .openGallery(SelectMimeType.ofVideo())
                                            .setImageEngine(PictureImageEngine.create())
                                            .setCompressEngine(PictureCompressEngine())
                                            .setMaxSelectNum(1)
                                            .setMinSelectNum(1)
                                            .isOriginalControl(true)
                                            .isOpenClickSound(true)
                                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: ArrayList<LocalMedia>) {
                                                    // An empty result shows a failure toast and stops
                                                    // here.
                                                    if (result.isEmpty()) {
                                                        ToastHelper.show("选择视频失败")
                                                    } else {
                                                        val filePaths = ArrayList<String>()
                                                        // Same path choice as for images: compressPath when
                                                        // non-empty, otherwise realPath.
                                                        for (c in result) {
                                                            if (!TextUtils.isEmpty(c.compressPath)) {
                                                                filePaths.add(c.compressPath)
                                                            } else {
                                                                filePaths.add(c.realPath)
                                                            }
                                                        }

                                                        if (filePaths.isEmpty()) return

                                                        // The cover comes from the chosen video:
                                                        // getFrameAtTime at 1 microsecond with
                                                        // OPTION_CLOSEST_SYNC returns the sync frame nearest
                                                        // the start of the video, or null if no frame can be
                                                        // decoded.
                                                        val media = MediaMetadataRetriever()
                                                        val frameAtTime = try {
                                                            media.setDataSource(filePaths[0])
                                                            media.getFrameAtTime(
                                                                1,
                                                                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                                            )
                                                        } finally {
                                                            media.release()
                                                        }
                                                        // FilePathHelper supplies a new image path for the
                                                        // cover; requireContext throws if the fragment was
                                                        // detached by the time the picker returns.
                                                        val file = File(FilePathHelper.createImagePath(requireContext()))
                                                        try {
                                                            val os = FileOutputStream(file)
                                                            val bos = BufferedOutputStream(os)
                                                            // The cover is written as JPEG at quality 50; when
                                                            // no frame was returned the ?. call skips writing,
                                                            // and the file is left empty.
                                                            frameAtTime?.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                                                            // Flushing and closing before the upload starts
                                                            // makes sure the whole cover is on disk when
                                                            // uploadVideo reads it by path.
                                                            bos.flush()
                                                            bos.close()

                                                            // The loading indicator shown here is dismissed in
                                                            // both onSuccess and onError below.
                                                            showLoading("正在上传")

                                                            // The upload is started through the view model's
                                                            // launchUpload; video and cover are sent together
                                                            // and onSuccess receives both uploaded paths.
                                                            viewModel.launchUpload {
                                                                UploadFileManager.get().uploadVideo(
                                                                    videoPath = filePaths[0],
                                                                    coverPath = file.absolutePath,
                                                                    onSuccess = { videoPath, coverPath ->
                                                                        dismissLoading()
                                                                        showSuccessMsgDialog(
                                                                            "上传成功",
                                                                            {
                                                                                // One bean per upload: resourcePath is the uploaded
                                                                                // video and thumbnailPath the uploaded cover, and
                                                                                // the bean is built only after the user closes the
                                                                                // success dialog.
                                                                                val soundLiveBackgroundItemBean =
                                                                                    ResourceRoomBean()
                                                                                soundLiveBackgroundItemBean.soundLiveItemId =
                                                                                    mLiveResourceBean.getSoundLiveItemId()
                                                                                soundLiveBackgroundItemBean.userId =
                                                                                    MmkvHelper.getMmkv().decodeLong("userId")
                                                                                soundLiveBackgroundItemBean.resourcePath =
                                                                                    videoPath
                                                                                soundLiveBackgroundItemBean.thumbnailPath =
                                                                                    coverPath
                                                                                // Type 201 is the value this fragment puts on video
                                                                                // resources, matching updateRanks201, selectedType
                                                                                // on the video tab and restoreTabFromConfig.
                                                                                soundLiveBackgroundItemBean.type =
                                                                                    201
                                                                                // Rank is the current video count, for example 5
                                                                                // when five cells are shown.
                                                                                soundLiveBackgroundItemBean.rank =
                                                                                    mAdapterVideo.data.size
                                                                                // Unlike images, the single video bean goes to
                                                                                // saveResource rather than a batch publish call.
                                                                                viewModel.saveResource(
                                                                                    soundLiveBackgroundItemBean
                                                                                )
                                                                            }
                                                                        )
                                                                    },
                                                                    onError = {
                                                                        dismissLoading()
                                                                        showErrorMsgDialog(
                                                                            "上传失败"
                                                                        )
                                                                    },
                                                                    onProgress = { videoProgress, coverProgress ->
                                                                        // 可以在这里更新进度UI
                                                                    }
                                                                )
                                                            }
                                                        } catch (e: Exception) {
                                                            // Reached when writing the cover file or starting
                                                            // the upload throws; the stack trace is printed and
                                                            // an error dialog is shown.
                                                            e.printStackTrace()
                                                            showErrorMsgDialog("上传出错")
                                                        }
                                                    }
                                                }

                                                override fun onCancel() {}
                                            })
                                    }
                                }
                            })
                    }
                } else {
                    // Unlike the image grid, every checked video stays selected:
                    // publishCheckedVideos sends all of them.
                    mAdapterVideo.data[position].isCheck = !mAdapterVideo.data[position].isCheck

                    notifyItemChanged(position)

                    // Stores the new isCheck for this video through LitePal, using the item's id
                    // as the update condition.
                    mAdapterVideo.getItem(position).saveOrUpdate("id = " + mAdapterVideo.getItem(position).id)

                    // The pending list in the view model is refreshed on every toggle, so it
                    // always matches the checked cells.
                    publishCheckedVideos()
                }
            }
        }
    }

    /**
     * Called from the callback's clearView after each drag; it sends the whole video list in its
     * current order to updateRanks201, so the stored order follows what onMove left in the adapter
     * data. pos is only passed to p0_2.m.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        LogUtils.dTag("onItemDrag", "onItemDragEnd -> pos : $pos")
        viewModel.updateRanks201(mLiveResourceBean,mAdapterVideo.data)
    }

    /**
     * Nothing is done per drag step here; the list itself is reordered in the callback's onMove.
     */
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        fromPos: Int,
        target: RecyclerView.ViewHolder?,
        toPos: Int
    ) {
    }

    companion object {
        /**
         * Serialises the bean to JSON with fastjson under the key LiveResourceBean, the same key
         * initData reads back.
         */
        fun newInstance(liveResourceBean: LiveResourceBean) = LiveDecorationBackgroundFragment().apply {
            val arg = Bundle()
            arg.putString("LiveResourceBean", JSON.toJSONString(liveResourceBean))
            arguments = arg
        }
    }

    /**
     * Set only in initData, and only when the argument JSON is non-empty; a read before that, or
     * after an empty argument, throws UninitializedPropertyAccessException.
     */
    private lateinit var mLiveResourceBean: LiveResourceBean

    /**
     * Set in initView to the helper that drives drag reordering of the video grid.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was created without arguments, so newInstance
        // is the expected way to create it.
        val json = requireArguments().getString("LiveResourceBean")
        if (!json.isNullOrEmpty()) {
            // The TypeReference makes fastjson parse straight into LiveResourceBean.
            mLiveResourceBean = JSON.parseObject(
                json,
                object : TypeReference<LiveResourceBean>() {}
            )
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Observers are registered before the two load calls at the end, which read
        // mLiveResourceBean and so need initData to have run first.
        viewModel.resourceUpdates101.observe(this,
            Observer {
                // Items from resourceUpdates101 are appended to the image grid; the !! throws if
                // the stream emits null.
                mAdapterImage.addData(it!!)
            })
        viewModel.resourceUpdates201.observe(this,
            Observer {
                // Items from resourceUpdates201 are appended to the video grid in the same way.
                mAdapterVideo.addData(it!!)
            })
        // A full list replaces the image grid's contents and then the saved tab is restored; both
        // list observers do this, so restoreTabFromConfig runs after each list arrives.
        viewModel.resources101.observe(this, Observer {
            mAdapterImage.setList(it)
            restoreTabFromConfig()
        })
        // A full list from resources301 replaces the video grid's contents, followed by the same
        // tab restore.
        viewModel.resources201.observe(this, Observer {
            mAdapterVideo.setList(it)
            restoreTabFromConfig()
        })
        viewModel.loadResources101(mLiveResourceBean)
        viewModel.loadResources201(mLiveResourceBean)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tab selection changes are routed through configTabLayout to onTabSelected.
        mBinding.tabLayout.configTabLayoutConfig {
            configTabLayout(this)
        }
        mBinding.recyclerViewTop.apply {
            // Three columns; 8 dp between columns and at the sides, 20 dp between rows, and no
            // extra space at the outer edge.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterImage
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager,
                    context
                ).headSpacing(0)
                    .gridSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .tailSpacing(
                        resources.getDimensionPixelSize(R.dimen.dp_20)
                    ).sideSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .build()
            )
            // With no item animator, notifyItemChanged after a selection toggle redraws the cell
            // at once without the default change animation.
            itemAnimator = null
        }

        mBinding.recyclerViewBottom.apply {
            // The video grid uses the same three-column layout and spacing as the image grid.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterVideo
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager,
                    context
                ).headSpacing(0)
                    .gridSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .tailSpacing(
                        resources.getDimensionPixelSize(R.dimen.dp_20)
                    ).sideSpacing(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .build()
            )
            // Animator removed here too, so toggles and drag moves are not animated by the
            // RecyclerView itself.
            itemAnimator = null
        }

        // Every callback method below works on mAdapterVideo's data, which matches the helper
        // being attached only to recyclerViewBottom.
        val callback = object : ItemTouchHelper.Callback() {

            /**
             * 当用户与元素的交互结束并且itemView恢复到其状态时会调用这个方法。
             * clearView()是清除之前 所有UI更改的最佳位置
             * @param recyclerView
             * @param viewHolder
             */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // clearView runs once the released item has settled, so this is where the final
                // order is saved through onItemDragEnd; the position passed has the adapter's
                // header count subtracted.
                this@LiveDecorationBackgroundFragment.onItemDragEnd(
                    viewHolder,
                    viewHolder.adapterPosition - mAdapterVideo.headerLayoutCount
                )
            }

            // 创建拖拽和滑动标识（滑动此处都为默认）
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The add cell at adapter position 0 gets no drag or swipe flags, so it can never
                // be picked up.
                if (viewHolder.adapterPosition == 0) {
                    return makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.ACTION_STATE_IDLE)
                } else {
                    // In a grid the item can be dragged in all four directions; a linear layout
                    // would allow only up and down; swiping is off in both cases.
                    return if (recyclerView.layoutManager is GridLayoutManager) {
                        val dragFlags =
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        makeMovementFlags(dragFlags, 0)
                    } else {
                        val LinearDragFlags = ItemTouchHelper.DOWN or ItemTouchHelper.UP
                        val LinearSwipeFlags = 0
                        makeMovementFlags(LinearDragFlags, LinearSwipeFlags)
                    }
                }
            }

            // Dragging starts on a long press anywhere on the cell, with no separate handle.
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }


            // No swipe flags are set, so this is never reached with a swipe.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            /**
             * 如果你拖动一个item时还要发生一些其他的动作，可以在这里实现
             * @param viewHolder
             * @param actionState
             */
            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // 不在闲置状态
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    // Forwards a non-idle selection, such as the start of a drag, to
                    // onItemDragStart, with the header count subtracted from the position.
                    this@LiveDecorationBackgroundFragment.onItemDragStart(
                        viewHolder,
                        viewHolder.adapterPosition - mAdapterVideo.headerLayoutCount
                    )
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Refusing target 0 keeps the add cell first even when another cell is dragged
                // over it.
                if (target.adapterPosition == 0) {
                    return false
                }
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Adjacent swaps move the dragged item and shift the cells between by one. From 2
                // to 5: swaps (2,3), (3,4), (4,5) leave the item at 5 and the old 3..5 at 2..4.
                // From 5 to 2: swaps (5,4), (4,3), (3,2).
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mAdapterVideo.data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mAdapterVideo.data, i, i - 1)
                    }
                }
                // notifyItemMoved tells the grid only this item moved; returning true marks the
                // move as accepted, and ItemTouchHelper then calls onMoved.
                mAdapterVideo.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            /**
             * 重写行为方法,onMove交换后的位置。
             */
            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {
                // The base onMoved runs first, then the move is forwarded with header-adjusted
                // positions.
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

                // onItemDragMoving has an empty body in this fragment, so this forward has no effect.
                this@LiveDecorationBackgroundFragment.onItemDragMoving(
                    viewHolder, viewHolder.adapterPosition - mAdapterVideo.headerLayoutCount,
                    target, target.adapterPosition - mAdapterVideo.headerLayoutCount
                )
            }
        }
        val helper = ItemTouchHelper(callback)
        itemTouchHelper = helper

        // Only the video grid gets the helper, so image cells cannot be reordered by dragging.
        helper.attachToRecyclerView(mBinding.recyclerViewBottom)
    }

    /**
     * Receives the start of a drag from onSelectedChanged; the body is empty.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

    }

    override fun layoutId(): Int {
        // Layout resource taken from the app's R, imported as AppR to keep it apart from the
        // common library's R used for dimensions.
        return AppR.layout.fragment_live_decoration_background
    }

    fun restoreTabFromConfig() {
        // Finds this user's stored LiveRoomConfig rows for the current live item, matching
        // soundLiveItemId and the MMKV userId; the last row found decides the tab.
        val liveRoomConfigs: List<LiveRoomConfig> = LitePal.where(
            "soundLiveItemId = ? and userId = ?",
            mLiveResourceBean.soundLiveItemId.toString(),
            MmkvHelper.getMmkv().decodeLong("userId").toString()
        ).find(
            LiveRoomConfig::class.java
        )
        if (liveRoomConfigs.isNotEmpty()) {
            // bannerType 101 selects the image tab and republishes the checked image; 201 selects
            // the video tab and republishes the checked videos; any other value, or no rows at
            // all, leaves the tab unchanged.
            when (liveRoomConfigs.last().bannerType) {
                101 -> {
                    mBinding.tabLayout.setCurrentItem(0, true, true)
                    publishCheckedImage()
                }

                201 -> {
                    mBinding.tabLayout.setCurrentItem(1, true, true)
                    publishCheckedVideos()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends which tab is showing each time the fragment resumes: index 0 sets currentTab to
        // 1 and index 1 sets it to 2; any other index leaves it unchanged.
        when (mBinding.tabLayout.currentItemIndex) {
            0 -> viewModel.currentTab.value = 1
            1 -> viewModel.currentTab.value = 2
        }
    }

    fun publishCheckedImage() {
        var checkedItem: ResourceRoomBean? = null
        // The last checked item wins: with checks at positions 2 and 4, item 4 is published, and
        // null is published when nothing is checked.
        mAdapterImage.data.forEach { item ->
            if (item.isCheck) {
                checkedItem = item
            }
        }

        viewModel.selectedResource.value = checkedItem
    }

    fun publishCheckedVideos() {
        val checkedList = ArrayList<ResourceRoomBean>()
        // Collects every checked video in adapter order, giving an empty list when none is
        // checked.
        mAdapterVideo.data.forEach { item ->
            if (item.isCheck) {
                checkedList.add(item)
            }
        }

        // The list object is new on every call, so observers receive a fresh value even when the
        // contents are the same.
        viewModel.pendingResources.value = checkedList
    }

    override fun initStatusBar() {
    }

    override fun isShareVM() = true

    private fun configTabLayout(config: TabConfig) {
        // Every selection change of the tab layout is handed to onTabSelected with all four
        // arguments.
        config.onSelectIndexChange = { oldIndex, selectIndexList, isSelect, fromUser ->
            onTabSelected(oldIndex, selectIndexList, isSelect, fromUser)
        }
    }

    private fun onTabSelected(
        oldIndex: Int, selectIndexList: List<Int>,
        isSelect: Boolean, fromUser: Boolean
    ) {
        // Only the first selected index is used; first() throws if the selection list is empty.
        val newIndex = selectIndexList.first()
        // Only selections made by the user switch the visible grid and update currentTab and
        // selectedType.
        if (fromUser) {
            when (newIndex) {
                // Tab 0 shows the image grid with currentTab 1 and selectedType 101, and tab 1
                // shows the video grid with currentTab 2 and selectedType 201; these type values
                // match the ones put on uploaded beans.
                0 -> {
                    mBinding.recyclerViewTop.visibility = View.VISIBLE
                    mBinding.recyclerViewBottom.visibility = View.GONE
                    viewModel.currentTab.value = 1
                    viewModel.selectedType.value = 101
                    publishCheckedImage()
                }

                1 -> {
                    mBinding.recyclerViewTop.visibility = View.GONE
                    mBinding.recyclerViewBottom.visibility = View.VISIBLE
                    viewModel.currentTab.value = 2
                    viewModel.selectedType.value = 201
                    publishCheckedVideos()
                }
            }
        }
    }
}
