/*
 * Edits the layered decoration of a live room, a background plus stickers on a layer view, and
 * stores it per room and user through LitePal. The LiveResourceBean arrives as JSON in the intent
 * and is passed to two pager fragments, background and sticker. View model LiveData drives the
 * screen: selectedResource and pendingResources set the layer background, completedResources binds
 * sticker layers merged with previously saved layer JSON, and currentTab sets the banner text.
 * Layer changes, each completedResources binding and the save button all write the layer list into
 * the LiveRoomConfig row matching soundLiveItemId and the stored userId. The pager sits in a panel
 * that opens and closes by animating its height between 0 and panelHeight.
 */
package com.alneza.huitun.ui.live

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import animation.HeightAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.LiveRoomConfig
import com.alneza.huitun.ui.live.fragment.LiveDecorationBackgroundFragment
import com.alneza.huitun.ui.live.fragment.LiveDecorationStickerFragment
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveDecorationViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.MmkvStore as KvStore
import layer.LayerData
import org.litepal.LitePal
import app.watermark.FragmentListAdapter as DecorationPagerAdapter
import image.loadImage
import ui.ActivityDigitalLiveDecorationBinding

class DigitalLiveDecorationActivity :
    BaseActivity<DigitalLiveDecorationViewModel, ActivityDigitalLiveDecorationBinding>() {

    /**
     * If parsing throws, an empty LiveResourceBean is used instead, so the fragments and database
     * queries still receive an object.
     */
    val liveResource by lazy {
        // 解析LiveResourceBean
        try {
            JSON.parseObject(
                intent.getStringExtra("LiveResourceBean"),
                object : TypeReference<LiveResourceBean>() {}
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LiveResourceBean()
        }
    }
    /**
     * Order matters: index 0 is the background page and index 1 the sticker page, matching the
     * indices passed to switchTab.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initData(bundle: Bundle?) {
        // The pager adapter built in initView is given this list, so it has to be filled before
        // then.
        fragments.add(LiveDecorationBackgroundFragment.newInstance(liveResource))
        fragments.add(LiveDecorationStickerFragment.newInstance(liveResource))
    }

    override fun initListener(bundle: Bundle?) {
        viewModel.currentTab.observe(this) {
            // Values other than 1, 2 and 3 leave the banner text unchanged; this file itself only
            // sets 3.
            when (it) {
                1 -> {
                    mBinding.bannerText.text = ""
                }

                2 -> {
                    mBinding.bannerText.text = resources.getString(R.string.text_drag_video_sequence)
                }

                3 -> {
                    mBinding.bannerText.text = resources.getString(R.string.text_drag_image_sequence)
                }
            }
        }

        // 背景图
        viewModel.selectedResource.observe(this) { background ->
            if (background != null) {
                // This observer and the pendingResources one both replace the same background, so
                // whichever emits last decides what is shown.
                mBinding.layerView.setBackground(ImageView(this).apply {
                    loadImage(
                        this@DigitalLiveDecorationActivity, background.thumbnailPath
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                })
            } else {
                // With no selection, the background becomes a fresh 1×1 bitmap, which clears the
                // previous image.
                mBinding.layerView.setBackground(ImageView(this).apply {
                    this.setImageBitmap(
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    )
                })
            }
        }

        viewModel.pendingResources.observe(this) { layerLayer ->
            if (layerLayer?.isNotEmpty() == true) {
                mBinding.layerView.setBackground(ImageView(this).apply {
                    loadImage(
                        this@DigitalLiveDecorationActivity, layerLayer[0].thumbnailPath
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                })
            } else {
                mBinding.layerView.setBackground(ImageView(this).apply {
                    this.setImageBitmap(
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    )
                })
            }
        }
        // 贴纸区域选择
        viewModel.completedResources.observe(this) { resourceRoomList ->
            LogUtils.d("selectStickerResource triggered, resources: ${resourceRoomList.map { "id=${it.id}, type=${it.type}" }}")
            // Reads the saved config for this room and the user id stored in MMKV under "userId",
            // the same key pair that saveLayerData writes.
            val findFirst =
                LitePal.where(
                    "soundLiveItemId = ? and userId = ?",
                    liveResource.soundLiveItemId.toString(),
                    KvStore.default().decodeLong("userId").toString()
                )
                    .findFirst(LiveRoomConfig::class.java)
            // Stays null when there is no saved row or no layer JSON, and then the layers bind
            // against an empty list.
            val layerData =
                if (findFirst?.layerDataJson != null) JSON.parseArray(
                    findFirst.layerDataJson,
                    LayerData::class.java
                ) else null
            mBinding.layerView.bindLayers(resourceRoomList, layerData ?: emptyList())
            // Saves right after binding, so the stored row matches the freshly bound resource
            // list.
            saveLayerData(mBinding.layerView.getLayerData())
        }
    }

    override fun initView(bundle: Bundle?) {

        // 初始化ViewPager适配器（包含背景/贴纸）
        DecorationPagerAdapter(mActivity.supportFragmentManager, this.lifecycle, fragments).apply {
            mBinding.viewPager.run {
                // Swiping is disabled, so pages change only through switchTab. A limit of 4
                // exceeds the two pages, so both fragments are kept.
                isUserInputEnabled = false
                this.adapter = this@apply
                this.offscreenPageLimit = 4
                this.registerOnPageChangeCallback(PageChangeCallback())
                notifyDataSetChanged()
            }
        }

        // Each layer change is written straight to the database.
        mBinding.layerView.setOnLayerChanged {
            handleLayerChanged(it)
        }

        mBinding.closeButton.setOnClickListener {
            hidePanel()
        }

        // Tab切换逻辑
        mBinding.tabs.backgroundTabView.setOnClickListener {
            switchTab(0)
        }
        mBinding.tabs.stickerTabView.setOnClickListener {
            switchTab(1)
        }
        mBinding.saveButton.setOnClickListener {
            saveLayerData(mBinding.layerView.getLayerData())
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_digital_live_decoration
    }

    private fun handleLayerChanged(layers: List<LayerData>) {
        saveLayerData(layers)
    }

    private fun switchTab(index: Int) {
        // Tapping the tab of the page already shown while the panel is open closes the panel;
        // otherwise it selects the tab and opens the panel.
        if (index == mBinding.viewPager.currentItem && mBinding.panelContainer.layoutParams.height > 0) {
            hidePanel()
        } else {
            // 更新图标和文字颜色
            resetTabs()
            when (index) {
                0 -> {
                    mBinding.tabs.backgroundIcon.setImageResource(R.mipmap.icon_creation_tab_background_selector)
                    mBinding.tabs.backgroundLabel.setTextColor(getColorById(R.color.color_ae95e8))
                    mBinding.panelTitle.text = getString(R.string.text_select_background)
                }

                1 -> {
                    mBinding.tabs.stickerIcon.setImageResource(R.mipmap.icon_creation_tab_digital_selector)
                    mBinding.tabs.stickerLabel.setTextColor(getColorById(R.color.color_ae95e8))
                    mBinding.panelTitle.text = getString(R.string.text_select_sticker)
                    // Only the sticker tab sets currentTab; choosing the background tab leaves its
                    // previous value.
                    viewModel.currentTab.value = 3
                }
            }
            // 切换ViewPager的当前页面
            mBinding.viewPager.setCurrentItem(index, false)
            // 面板未展开时以动画展开
            if (mBinding.panelContainer.layoutParams.height <= 0) {
                // The panel opens from height 0 to panelHeight only when it is closed; switching
                // tabs while it is open just changes the page.
                HeightAnimator.animateHeight(mBinding.panelContainer, 0, panelHeight, 300)
            }
        }
    }

    /**
     * Updates the first row matching the room and user, or creates a new row with both ids if none
     * exists. saveOrUpdate with the same condition then updates the matching rows, or inserts when
     * none match.
     */
    fun saveLayerData(layers: List<LayerData>) {
        val findFirst =
            LitePal.where(
                "soundLiveItemId = ? and userId = ?",
                liveResource.soundLiveItemId.toString(),
                KvStore.default().decodeLong("userId").toString()
            )
                .find(LiveRoomConfig::class.java)
        val config = if (findFirst.isEmpty()) {
            LiveRoomConfig().apply {
                this.soundLiveItemId = liveResource.soundLiveItemId
                this.userId = KvStore.default().decodeLong("userId")
                bannerType = viewModel.selectedType.value ?: 101
                layerDataJson = JSON.toJSONString(layers)
            }
        } else {
            findFirst.first().apply {
                bannerType = viewModel.selectedType.value ?: 101
                layerDataJson = JSON.toJSONString(layers)
            }
        }
        config.saveOrUpdate(
            "soundLiveItemId = ? and userId = ?",
            liveResource.soundLiveItemId.toString(),
            KvStore.default().decodeLong("userId").toString()
        )
    }

    fun hidePanel() {
        // Collapses only when the panel is open, but always resets the tab icons and labels to
        // their normal look.
        if (mBinding.panelContainer.layoutParams.height > 0) {
            HeightAnimator.animateHeight(mBinding.panelContainer, panelHeight, 0, 600)
        }
        resetTabs()
    }

    fun resetTabs() {
        mBinding.tabs.stickerIcon.setImageResource(R.mipmap.icon_creation_tab_digital_normal)
        mBinding.tabs.backgroundIcon.setImageResource(R.mipmap.icon_creation_tab_background_normal)
        mBinding.tabs.stickerLabel.setTextColor(getColorById(R.color.color_cacaca))
        mBinding.tabs.backgroundLabel.setTextColor(getColorById(R.color.color_cacaca))
    }

    class PageChangeCallback : ViewPager2.OnPageChangeCallback()

    companion object {
        /**
         * Computed once when the companion object is initialised. Example: a screen 2320 px high
         * gives a 1000 px panel.
         */
        val panelHeight = (ScreenUtils.getScreenHeight() / 2.32f).toInt()

        fun start(context: Context, liveResourceBean: LiveResourceBean) {
            context.startActivity(
                Intent(
                    context,
                    DigitalLiveDecorationActivity::class.java
                ).apply {
                    // The bean is sent as JSON under the key "LiveResourceBean", which
                    // liveResource parses back.
                    putExtra(
                        "LiveResourceBean",
                        JSON.toJSONString(liveResourceBean)
                    )
                }
            )
        }
    }
}
