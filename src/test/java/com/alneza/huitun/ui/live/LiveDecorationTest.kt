/*
 * Exercises the live-room decoration screen under Robolectric, with a backend and a room from
 * LiveTestEnv made before each test. Helpers read what the screen stored locally through LitePal.
 * rows filters resource rows by room, logged-in user and type in rank order. config reads the
 * room's LiveRoomConfig, and savedLayers parses its layer JSON. open starts the activity with the
 * room as JSON and shows the background panel, whose adapters the tests drive together with the
 * picker's result listener.
 */
package com.alneza.huitun.ui.live

import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.live.adapter.LiveBackgroundImageAdapter
import app.live.adapter.LiveBackgroundVideoAdapter
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.LiveRoomConfig
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.ui.live.fragment.LiveDecorationBackgroundFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore
import java.io.File
import layer.LayerData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveDecorationTest {
    private lateinit var server: BackendServer
    private lateinit var room: LiveResourceBean

    @Before
    fun setUp() {
        server = LiveTestEnv.start()
        room = LiveTestEnv.room("Decorated show")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Filters by room, the user id stored at login and type, sorted by ascending rank, so the list
     * order matches the grid order.
     */
    private fun rows(type: Int) = LitePal.where(
        "soundLiveItemId = ? and userId = ? and type = ?", room.soundLiveItemId.toString(),
        MmkvStore.getLong("userId").toString(), type.toString()
    ).order("rank asc").find(ResourceRoomBean::class.java)

    /**
     * The !! makes every read fail if the screen has not written a config for this room.
     */
    private fun config() = LitePal.where("soundLiveItemId = ?", room.soundLiveItemId.toString()).findFirst(LiveRoomConfig::class.java)!!

    private fun savedLayers() = JSON.parseArray(config().layerDataJson, LayerData::class.java)

    /** The decoration screen with its background panel open. */
    private fun open(): Pair<DigitalLiveDecorationActivity, LiveDecorationBackgroundFragment> {
        val intent = Intent(BaseApplication.getContext(), DigitalLiveDecorationActivity::class.java)
            .putExtra("LiveResourceBean", JSON.toJSONString(room))
        val activity = Robolectric.buildActivity(DigitalLiveDecorationActivity::class.java, intent).setup().get()
        // The tab click adds the panel's fragment later. The wait stores it in fragment once the
        // fragment has a view.
        activity.mBinding.tabs.backgroundTabView.performClick()
        var fragment: Fragment? = null
        LiveTestEnv.waitUntil { fragment = activity.supportFragmentManager.findFragmentByTag("f0"); fragment?.view != null }
        return activity to fragment as LiveDecorationBackgroundFragment
    }

    @Test
    fun anUploadedBackgroundIsPickedAndTheRoomsStickerLayerIsSaved() {
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val (activity, fragment) = open()
        // The room's digital human is its default sticker, fetched and shown as a layer.
        LiveTestEnv.waitUntil { rows(401).size == 1 && activity.mBinding.layerView.getLayerData().size == 1 }
        assertTrue(File(rows(401).single().locationPath).length() > 0)
        // Dragging the sticker a quarter of the stage to the right moves its saved place with it.
        val stage = activity.mBinding.layerView
        val layer = stage.getChildAt(stage.childCount - 1)
        val from = stage.getLayerData().single().x
        // Drags from x 100 to 100 + width / 4 at a fixed y. The saved x is a fraction of the stage
        // width, so it must grow by 0.25 within 0.01; on a 400-pixel stage that is 100 pixels.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to stage.width / 4f, MotionEvent.ACTION_UP to stage.width / 4f).forEach {
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, 100f + it.second, 100f, 0))
        }
        assertEquals(from + 0.25f, savedLayers().single().x, 0.01f)

        val images = fragment.mBinding.recyclerViewTop.adapter as LiveBackgroundImageAdapter
        LiveTestEnv.pickerReady()
        // Item 0 opens the picker. The test answers it by calling the picker's result listener
        // with a 64-byte file.
        images.getOnItemClickListener()!!.onItemClick(images, View(activity), 0)
        val picked = File(activity.cacheDir, "stage.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picked.absolutePath }))
        // The upload adds the picked image as item 1, which the next click selects.
        LiveTestEnv.waitUntil { images.data.size == 2 }
        images.getOnItemClickListener()!!.onItemClick(images, View(activity), 1)

        // Saving must write one checked type-101 row with a path on the backend and set bannerType
        // to 101. The saved layers must also still point only at the sticker row.
        activity.mBinding.saveButton.performClick()
        val background = rows(101).single()
        assertTrue(background.isCheck && background.resourcePath.startsWith(server.url()))
        assertEquals(101, config().bannerType)
        assertEquals(listOf(rows(401).single().id), savedLayers().map { it.resourceId })
    }

    @Test
    fun backgroundVideosKeepTheOrderTheyAreDraggedIntoAndFillTheVideoGrid() {
        val (activity, fragment) = open()
        val videos = fragment.mBinding.recyclerViewBottom.adapter as LiveBackgroundVideoAdapter
        // Saves three type-201 rows for this room and user. They get ranks 1, 2 and 3 in the order
        // given.
        activity.viewModel.saveAndSortResources(201, listOf("v1", "v2", "v3").map { name ->
            ResourceRoomBean().apply {
                soundLiveItemId = room.soundLiveItemId
                userId = MmkvStore.getLong("userId")
                resourcePath = server.url() + "img/upload/video/$name.mp4"
                type = 201
            }
        })
        // Four items: the grid's leading entry plus the three videos, so grid index i + 1 holds
        // row i.
        LiveTestEnv.waitUntil { videos.data.size == 4 }
        assertEquals(listOf(1, 2, 3), rows(201).map { it.rank })

        // v3 dragged to the front: the grid's order is stored as the ranks and read back.
        val dragged = listOf(videos.data[0], videos.data[3], videos.data[1], videos.data[2])
        activity.viewModel.updateRanks201(room, dragged)
        assertEquals(listOf("v3", "v1", "v2"), rows(201).map { it.resourcePath.substringAfterLast('/').removeSuffix(".mp4") })
        // Past its leading entry, the view model's list must follow the stored rank order, and so
        // must the grid once it refreshes.
        assertEquals(rows(201).map { it.id }, activity.viewModel.resources201.value!!.drop(1).map { it.id })
        LiveTestEnv.waitUntil { videos.data.drop(1).map { it.id } == rows(201).map { it.id } }
    }
}
