/*
 * Full-screen popup for picking a sound. It has a left list of sound types and a right, paged list
 * of sounds filtered by the chosen type and the top tab. Attaching to the window starts
 * getLeftSoundType, which loads the left pages one after another. Its first page selects the first
 * type and calls getRightSoundType(true). Changing the type or the tab reloads the right list from
 * page one, and scrolling to the end appends the next right page. Confirming hands the right
 * adapter's selected sound to complateCall.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import countrycode.LeftSoundTypeAdapter
import countrycode.RightSoundTypeAdapter
import decoration.SpaceItemDecoration
import com.zt.commonlib.network.UploadError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil as ToastHelper
import toast.ToastUtil

/**
 * 创作声音选择
 */
class DialogCreationSoundSelect(
    context: Context,
    selectSound: DrawStyleBean,
    val complateCall: ((DrawStyleBean) -> Unit)? = null
) :
    FullScreenPopupView(context) {

    /** 当前选择的声音 */
    val selectSound = selectSound

    /** 声音播放器 */
    var mediaPlayer: MediaPlayer? = null

    /** 关闭按钮 */
    private val mBtnClose: ImageView by lazy { findViewById(R.id.iv_close) }

    /** 左侧列表 */
    private val mRvLeft: RecyclerView by lazy { findViewById(R.id.recyclerView_left) }

    /** 右侧列表 */
    private val mRvRight: RecyclerView by lazy { findViewById(R.id.recyclerView_right) }

    /** 选中右侧声音 */
    private val mBtnSure: TextView by lazy { findViewById(R.id.toolbar_right_btn) }

    /** 顶部Tab */
    private val tabLayout: DslTabLayout by lazy { findViewById(R.id.tab_layout) }

    /** 左侧声音类型适配器 */
    private val mLeftAdapter: LeftSoundTypeAdapter by lazy {
        // Clicking a type with a non-zero id that differs from the current one switches the right
        // list's filter.
        LeftSoundTypeAdapter().apply {
            setOnItemClickListener { adapter,  view,  position ->
                if(getItem(position).drawStyleId != 0L && getSelectedType().drawStyleId != getItem(position).drawStyleId) {
                    // Stops any preview first, so a sound from the old list does not keep playing
                    // after that list is replaced.
                    mRightAdapter.stopPlay()
                    setSelectedType(getItem(position).drawStyleId)
                    // Passing true resets rightPageIndex to 1, so the new type's first page
                    // replaces the list instead of being appended.
                    getRightSoundType(true)
                }
            }
        }
    }

    /** 右侧声音类型适配器 */
    private val mRightAdapter: RightSoundTypeAdapter by lazy {
        RightSoundTypeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (getSelectedSound().drawStyleId != getItem(position).drawStyleId) {
                    stopPlay()
                    setSelectedSound(getItem(position))
                }
            }

            // 加载更多
            loadMoreModule.setOnLoadMoreListener {
                // Passing false keeps rightPageIndex, which the last successful load already
                // advanced, so the next page is requested and appended.
                getRightSoundType(false)
            }
        }
    }

    /**
     * Next left page to request; it starts at 1 and grows by one after each page that is shown.
     */
    private var leftPageIndex = 1

    /**
     * Next right page to request; it is reset to 1 whenever the type or the tab changes.
     */
    private var rightPageIndex = 1

    override fun onCreate() {
        super.onCreate()

        // 点击关闭
        mBtnClose.setOnClickListener {
            dismiss()
        }

        // 选中右侧声音
        mBtnSure.setOnClickListener {
            ThreadUtils.runOnUiThread {
                mRightAdapter.getSelectedSound().drawStyleId
                // Confirms only when the selected sound has a non-zero id; with id 0 a toast asks
                // for a choice and the popup stays open.
                if (mRightAdapter.getSelectedSound().drawStyleId != 0L) {
                    // 将选中的声音回调出去
                    complateCall?.invoke(mRightAdapter.getSelectedSound())
                    dismiss()
                } else {
                    ToastHelper.show(resources.getString(R.string.text_toast_select_tone))
                }
            }
        }

        // 左侧列表
        mRvLeft.layoutManager = LinearLayoutManager(mRvLeft.context)
        mRvLeft.adapter = mLeftAdapter
        mRvLeft.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                mRvLeft.layoutManager as LinearLayoutManager,
                mRvLeft.context
            )
                .tailSpacing(0)
                .build()
        )

        // 右侧列表
        mRvRight.layoutManager = LinearLayoutManager(mRvRight.context)
        mRvRight.adapter = mRightAdapter
        // The right list gets dp_20 of space at the top and bottom and dp_10 between items, while
        // the left list only sets a zero divider.
        mRvRight.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                mRvRight.layoutManager as LinearLayoutManager,
                mRvRight.context
            )
                .tailSpacing(0)
                .headSpacing(mRvRight.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .tailSpacing(mRvRight.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                .headSpacing(mRvRight.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .build()
        )

        // 设置选中音色
        mRightAdapter.setSelectedSound(selectSound)

        // 顶部Tab
        tabLayout.configTabLayoutConfig {
            // Only notified changes reload the list; the right request reads
            // tabLayout.currentItemIndex itself, so the index arguments are not used here.
            onSelectIndexChange = { index, selectIndexList, userInvoke, notify ->
                selectIndexList.first()

                if (notify) {
                    // 重新加载右侧数据
                    getRightSoundType(true)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_creation_sound_select
    }

    override fun onDismiss() {
        // Stops playback before the popup goes away, so audio does not outlive it.
        mRightAdapter.stopPlay()
        super.onDismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 加载左侧声音类型
        getLeftSoundType()
    }

    /**
     * 获取左侧声音列表数据
     */
    private fun getLeftSoundType() {
        lifecycleScope.launch {
            coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        // Fetches one left page on the IO dispatcher. After the page is shown on
                        // Main, the function calls itself for the next page, so the loop continues
                        // until a request throws or the popup closes.
                        val mLeftResultList = DrawStyleApi.getDrawStyleList(
                            leftPageIndex,
                            null,
                            2020,
                            null,
                            null
                        ).filterNotNull()
                        withContext(Dispatchers.Main) {
                            // Results that arrive after the popup is hidden or dismissed are
                            // dropped, which also ends the loop.
                            if (isShow && !isDismiss) {
                                // Page 1 replaces the list and selects its first type. For
                                // example, types [A, B] select A and load A's sounds from right
                                // page 1. Later pages are only appended and do not change the
                                // selection.
                                if (leftPageIndex == 1) {
                                    mLeftAdapter.setList(mLeftResultList)
                                    // 默认选中第一个
                                    mLeftAdapter.setSelectedType(mLeftResultList.first().drawStyleId)
                                    // 重新加载右侧数据
                                    getRightSoundType(true)
                                } else {
                                    mLeftAdapter.addData(mLeftResultList)
                                }
                                leftPageIndex++
                                getLeftSoundType()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // An error whose UploadError code is -1 ends the loop silently; any other
                    // error shows its message while the popup is open.
                    if (isShow && !isDismiss && UploadError(e).code != -1) {
                        ToastUtil.show(e.message)
                    }
                }
            }
        }
    }

    /**
     * 加载右侧声音类型
     */
    fun getRightSoundType(isReset: Boolean) {
        if (isReset) {
            // Resetting to page 1 makes the next response replace the right list.
            rightPageIndex = 1
        }
        val pageIndex = rightPageIndex
        val typeId = mLeftAdapter.getSelectedType().drawStyleId
        lifecycleScope.launch {
            coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        // 发送请求
                        val mRightResultList = DrawStyleApi.getDrawStyleList(
                            pageIndex,
                            null,
                            2021,
                            typeId,
                            null
                        ).filterNotNull()

                        withContext(Dispatchers.Main) {
                            if (isShow && !isDismiss && pageIndex == rightPageIndex && typeId == mLeftAdapter.getSelectedType().drawStyleId) {
                                // 设置到适配器
                                if (pageIndex == 1) {
                                    mRightAdapter.setList(mRightResultList)
                                } else {
                                    mRightAdapter.addData(mRightResultList)
                                }
                                // Advances only after a success, so after pages 1 and 2 the next
                                // load-more asks for page 3.
                                rightPageIndex++

                                mRightAdapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (isShow && !isDismiss && pageIndex == rightPageIndex && typeId == mLeftAdapter.getSelectedType().drawStyleId) {
                        // Code -1 is treated as the end of the data. On page 1 the right list is
                        // cleared, on later pages nothing is added, and loadMoreEnd stops further
                        // load-more calls.
                        if (UploadError(e).code == -1) {
                            if (pageIndex == 1) {
                                mRightAdapter.setList(ArrayList())
                            }
                            else {
                                mRightAdapter.addData(ArrayList())
                            }

                            // 加载完成
                            mRightAdapter.loadMoreModule.loadMoreEnd()
                        }
                        else {
                            // Other errors show their message and mark the load-more as failed.
                            ToastUtil.show(e.message)
                            mRightAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }
            }
        }
    }

}
