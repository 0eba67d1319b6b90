/*
 * Shows the user's own digital card works in a paged, pull-to-refresh list and plays a work's
 * video inline inside the tapped row. The view model fetches pages and removes works. initListener
 * observes those results, replacing or appending list data and advancing page, while the refresh
 * layout and the adapter's load-more feed new page requests back in. A single VideoView built in
 * setupPlayer is moved between rows: playPosition detaches it, inserts it into the tapped row's
 * player container and records playingPosition. Lifecycle pauses, row detachment and deletion all
 * go through stopVideo, which forces portrait and clears playingPosition.
 */
package com.alneza.huitun.ui.digitalcard

import adapters.DigitalCardMineAdapter
import app.video.VideoDownloader
import com.lxj.xpopup.XPopup
import image.downloadImage
import java.io.File
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardMineViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.CustomListBinding
import media.picker.ConfirmDialogHelper
import media.picker.MainThreadRunner
import toast.ToastUtil as ToastHelper
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class DigitalCardMineActivity :
    BaseActivity<DigitalCardMineViewModel, CustomListBinding>() {


    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras, so all content comes from
         * the view model's page loads.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DigitalCardMineActivity::class.java))
        }
    }

    /**
     * The one shared player: it is created only in setupPlayer and reparented into whichever row
     * is playing, not built per row.
     */
    private var videoView: VideoView? = null
    private var controller: StandardVideoController? = null
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    /**
     * Next page to request. A refresh resets it to 1, and the list observer increments it after
     * each delivered page. After the refresh result arrives, page is 2, so the next load-more asks
     * for page 2.
     */
    private var page = 1
    /** The load-more request still running; a refresh cancels it so it cannot land as page 1. */
    private var loadMoreJob: Job? = null
    private val adapter: DigitalCardMineAdapter by lazy { createAdapter() }


    // 视频播放位置
    private var playingPosition = -1
    /**
     * Row to restart in onResume. It is copied from playingPosition only when the state listener
     * sees state 0; while it is -1, resumeVideo does nothing.
     */
    private var resumePosition = -1


    /**
     * Built lazily on first access of adapter. Only the two registered child ids reach the
     * child-click listener: the more button opens a save/delete sheet, and the player container
     * starts inline playback.
     */
    private fun createAdapter(): DigitalCardMineAdapter {
        return DigitalCardMineAdapter().apply {
            addChildClickViewIds(R.id.btn_more, R.id.player_container)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_more -> {
                        // The sheet's callback index follows the array order: 0 is save and 1 is
                        // delete.
                        XPopup.Builder(context)
                            .asBottomList(
                                "", arrayOf(
                                    getString(R.string.text_save_location),
                                    getString(R.string.text_btn_delete)
                                ),
                                null, -1, { index, _ ->
                                    if (index == 0) {
                                        //保存
                                        if (!getItem(position).workVideoUrl.isNullOrEmpty()) {
                                            // Download and album save run in one request block, so
                                            // the success toast appears only after both steps have
                                            // returned.
                                            viewModel.launchRequest({
                                                val savePath: String = getItem(position).workVideoUrl
                                                check(VideoDownloader(mContext).downloadAndSaveVideo(savePath, File(savePath).name)) { getString(R.string.text_toast_download_fail) }
                                                ToastHelper.show(getString(R.string.text_toast_save_success))
                                            }, {
                                                ToastHelper.show(it.errorMessage())
                                            }, {

                                            }, true)

                                        } else {
                                            // Without a video URL the cover image is saved, falling
                                            // back to the input image when the cover is empty;
                                            // downloadImage tells when it is saved.
                                            if (!getItem(position).workCoverImage.isNullOrEmpty()) {
                                                downloadImage(context, getItem(position).workCoverImage)
                                            } else {
                                                downloadImage(context, getItem(position).workInputImage)
                                            }
                                        }
                                    } else if (index == 1) {
                                        //删除
                                        lifecycleScope.launch {
                                            // confirm suspends until the user answers, which is
                                            // why it runs inside a lifecycleScope coroutine rather
                                            // than directly in the sheet callback.
                                            val isTure = ConfirmDialogHelper.confirm(
                                                mContext,
                                                getString(R.string.text_toast_delete_sure),
                                                getString(R.string.text_toast_delete_tip),
                                                resources.getString(R.string.text_btn_cancel),
                                                resources.getString(R.string.text_btn_delete)
                                            )
                                            if (isTure) {
                                                // Playback stops before removal so that
                                                // playingPosition is cleared before the list shifts.
                                                // Otherwise it would point at whichever row moves
                                                // into the deleted index.
                                                stopVideo()
                                                // The removal result comes back through removeEvent,
                                                // whose observer drops the item from the adapter.
                                                viewModel.removeDrawWork(getItem(position))
                                            }
                                        }
                                    }

                                }, R.layout.dialog_bottom_impl_list,
                                R.layout.item_dialog_adapter_text_match
                            ).show()
                    }
                    R.id.player_container -> {
                        playPosition(position)
                    }
                    else -> {

                    }
                }
            }

            setOnItemClickListener { _, _, _ ->

            }
            // Load-more passes false, so the request uses the page value the observer has already
            // advanced.
            loadMoreModule.setOnLoadMoreListener { loadPage(false) }
        }

    }

    /**
     * Only a refresh touches page here; advancing it is left to the list observer once results
     * arrive.
     */
    private fun loadPage(isRefresh: Boolean) {
        if (isRefresh) {
            loadMoreJob?.cancel()
            page = 1
            viewModel.getStyleCardMineList(page)
        } else {
            loadMoreJob = viewModel.getStyleCardMineList(page)
        }
    }


    /**
     * Assembles the single player once: the state listener, then the controller with its error,
     * complete, control and gesture components, then the link to the view. It runs in initView
     * before any row can be tapped. Until then, videoView and controller are null and every safe
     * call on them does nothing.
     */
    private fun setupPlayer() {
        videoView = VideoView(mContext).apply {
            setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // On state 0 the player removes itself from its row on the main thread. It
                    // also hands its position to resumePosition so onResume can restart that row.
                    if (playState == 0) {
                        MainThreadRunner.run {
                            removeFromParent(videoView!!)
                        }
                        // 记录上一次的播放位置
                        resumePosition = playingPosition
                        playingPosition = -1
                    }
                }
            })
        }
        controller = StandardVideoController(mContext)

        errorView = ErrorView(mContext)
        controller?.addControlComponent(errorView!!)
        completeView = CompleteView(mContext)
        controller?.addControlComponent(completeView!!)

        val titleView = VodControlView(mContext)
        controller?.addControlComponent(titleView)
        val gestureView = GestureView(mContext)
        controller?.addControlComponent(gestureView)
        controller?.setEnableOrientation(true)

        videoView?.setVideoController(controller)

    }


    /**
     * A pause fully stops playback rather than pausing it, so the row loses the player and
     * playingPosition becomes -1.
     */
    private fun pauseVideo() {
        stopVideo()
    }

    /**
     * Leaves resumePosition untouched, so onResume can still restart the row recorded by the state
     * listener.
     */
    private fun stopVideo() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        playingPosition = -1
    }


    /**
     * Only a FrameLayout parent is handled. A null view, a view with no parent, or any other
     * parent type leaves things unchanged.
     */
    private fun removeFromParent(videoView: View?) {
        if (videoView == null) return;
        val parent = videoView.parent as? FrameLayout ?: return
        parent.removeView(videoView)
    }


    /**
     * Replays the remembered row through playPosition unless that row has left the list or is not
     * on screen; playPosition skips it if that row is already playing.
     */
    private fun resumeVideo() {
        if (resumePosition == -1) return
        if (resumePosition !in adapter.data.indices) return
        if (adapter.getViewByPosition(resumePosition, R.id.player_container) !is FrameLayout) return
        if (adapter.getViewByPosition(resumePosition, R.id.prepare_view) !is PrepareView) return
        playPosition(resumePosition)
    }


    /**
     * A tap on the row already playing is ignored; any other playing row is stopped first. For
     * example, with row 2 playing, tapping row 5 stops row 2, sets row 5's URL, registers row 5's
     * prepare view, reparents the player into row 5 and sets playingPosition to 5.
     */
    private fun playPosition(position: Int) {
        if (playingPosition == position) {
            return
        }
        if (playingPosition != -1) {
            stopVideo()
        }
        val bean: ArtisticDetailBean = adapter.data[position] as ArtisticDetailBean
        videoView?.setUrl(bean.workVideoUrl)
        controller?.let {
            val prepareView =
                adapter.getViewByPosition(position, R.id.prepare_view) as PrepareView
            it.addControlComponent(prepareView, true)
        }

        // A view can have only one parent, and addView throws for a child that is still attached
        // elsewhere, so it must be detached first.
        removeFromParent(videoView)

        val playerContainer =
            adapter.getViewByPosition(position, R.id.player_container) as FrameLayout
        // Index 0 places the player beneath any children the row layout already puts in the
        // container.
        playerContainer.addView(videoView, 0)
        videoView?.start()
        playingPosition = position

    }

    /**
     * Also ends the pull-to-refresh animation whenever the base class hides its refresh loading.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun initListener(savedInstanceState: Bundle?) {
        // When page is 1, the result answers a refresh and replaces the list. Other pages are
        // appended, and an empty page ends load-more. page is incremented in both cases, so the
        // following request asks for the next page.
        viewModel.styleCardList.observe(this) { value ->
            if (page == 1) {
                adapter.setList(value)
            } else {
                adapter.addData(value!!)
                if (value.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            page++
        }
        // Delete succeeded: a message dialog is shown and the emitted item is removed from the
        // adapter.
        viewModel.removeEvent.observe(this) {
            showSuccessMsgDialog(getString(R.string.text_toast_delete_success))
            adapter.remove(it)
        }
    }



    override fun layoutId(): Int {
        return R.layout.activity_custom_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine_digital_card))

        setupPlayer()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DigitalCardMineActivity.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .sideSpacing(0)
                    .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_15))
                    .build()
            )

            // Inflated against the RecyclerView with attachToRoot false, so it takes the list's
            // layout params but is attached only by the adapter as its empty view.
            val emptyView = layoutInflater.inflate(
                R.layout.view_empty_data_img_wrap, this, false
            )
            this@DigitalCardMineActivity.adapter.setEmptyView(emptyView)
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {

                }
                // When a row leaves the window, the player is stopped only if it is the first
                // child of that row's player_container and is not full screen. The check is
                // posted through MainThreadRunner.
                override fun onChildViewDetachedFromWindow(view: View) {
                    MainThreadRunner.run {

                        val playTopContainer = view.findViewById<FrameLayout>(R.id.player_container) ?: return@run
                        val child = playTopContainer.getChildAt(0)
                        child?.let {
                            if (child == videoView) {
                                videoView?.let {
                                    if (!videoView!!.isFullScreen) {
                                        stopVideo()
                                    }
                                }
                            }
                        }
                    }

                }
            })

        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadPage(true)
        }
    }

    /**
     * autoRefresh triggers the refresh listener, so the first load goes through loadPage(true)
     * with page reset to 1.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }



    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * After the base resume, the row recorded in resumePosition is restarted, if there is one.
     */
    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

}
