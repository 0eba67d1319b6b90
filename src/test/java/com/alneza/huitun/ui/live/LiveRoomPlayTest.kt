/*
 * Plays a live room under Robolectric. The room screen gets the room and its item list as JSON
 * extras, loops the items on its video view, and shows the background and stickers stored in
 * LitePal. ShadowMediaPlayer is told either that each item URL lasts 1000 ms with no preparation
 * delay or that opening it throws, so playback moves on by itself during the waits. The first test
 * builds the stored rows and config by hand. The second checks only that an item that cannot be
 * opened is passed over.
 */
package com.alneza.huitun.ui.live

import android.Manifest
import android.content.Intent
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.lite.LiveRoomConfig
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.network.api.CommonApi
import android.widget.ImageView
import java.io.File
import java.io.IOException
import org.junit.Assert.assertTrue
import org.litepal.LitePal
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore
import kotlinx.coroutines.runBlocking
import layer.LayerData
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveRoomPlayTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = LiveTestEnv.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theRoomPlaysItsItemsInTurnOverItsBackgroundWithItsStickers() {
        val room = LiveTestEnv.room("Live now")
        val items = listOf(LiveTestEnv.audioItem(room, "one.wav", 1.0), LiveTestEnv.audioItem(room, "two.wav", 1.0))
        // A 1000 ms duration with no preparation delay makes each item end a second after it
        // starts.
        items.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.workVideoUrl), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // What the decoration screen kept: an image background and a sticker placed low on the left.
        val bytes = ByteArray(100) { (it * 7).toByte() }
        // The uploaded file's content is replaced with the 100 known bytes, so the downloaded copy
        // can be compared byte for byte.
        val imageUrl = runBlocking { CommonApi.uploadImage(LiveTestEnv.wavFile("bg.png", 0.0).apply { writeBytes(bytes) }.absolutePath).url }
        val userId = MmkvStore.getLong("userId")
        // Saves a resource row for this room and user that points at the uploaded image, with rank
        // 1. Every row made here shares that image.
        fun row(type: Int, check: Boolean) = ResourceRoomBean().apply {
            soundLiveItemId = room.soundLiveItemId
            this.userId = userId
            resourcePath = imageUrl
            thumbnailPath = imageUrl
            this.type = type
            isCheck = check
            rank = 1
            save()
        }
        row(101, true)
        val sticker = row(301, true)
        // A second, unchecked sticker row is added, yet the test below still expects just one
        // sticker view.
        row(301, false)
        LiveRoomConfig().apply {
            soundLiveItemId = room.soundLiveItemId
            this.userId = userId
            bannerType = 101
            // The layer places the checked sticker at x 0.25 and y 0.75 of the stage.
            layerDataJson = JSON.toJSONString(listOf(LayerData().apply { resourceId = sticker.id; x = 0.25f; y = 0.75f }))
            save()
        }
        shadowOf(BaseApplication.getInstance()).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val intent = Intent(BaseApplication.getContext(), DigitalLiveRoomActivity::class.java)
            .putExtra("LiveResourceBean", JSON.toJSONString(room))
            .putExtra("LiveResourceVideoList", JSON.toJSONString(items))
        val activity = Robolectric.buildActivity(DigitalLiveRoomActivity::class.java, intent).setup().get()
        val binding = activity.mBinding
        LiveTestEnv.waitUntil { binding.videoView.getVideoUrl() == items[0].workVideoUrl }

        // The image background, fetched once into the room's files, shows as an image page.
        assertEquals(1, binding.viewpagerBackground.adapter!!.count)
        assertTrue(binding.viewpagerBackground.getChildAt(0) is ImageView)
        // The only type-101 row's locationPath must hold exactly the uploaded bytes.
        val kept = LitePal.where("type = ?", "101").findFirst(ResourceRoomBean::class.java)!!
        assertArrayEquals(bytes, File(kept.locationPath).readBytes())
        assertEquals(1, binding.stickerView.childCount)
        val layer = binding.stickerView.getChildAt(0)
        // x 0.25 is the sticker's centre: left edge plus half the width must equal a quarter of
        // the stage width, within 1 pixel.
        assertEquals(binding.stickerView.width * 0.25f, layer.x + layer.layoutParams.width / 2f, 1f)

        // When the first video ends the second plays, then the first again.
        LiveTestEnv.waitUntil { binding.videoView.getVideoUrl() == items[1].workVideoUrl }
        // After the second item ends, the list wraps back to the first.
        LiveTestEnv.waitUntil { binding.videoView.getVideoUrl() == items[0].workVideoUrl }
    }

    @Test
    fun aVideoThatCannotBeOpenedIsSkippedForTheNext() {
        val room = LiveTestEnv.room("Live now")
        val items = listOf(LiveTestEnv.audioItem(room, "bad.wav", 1.0), LiveTestEnv.audioItem(room, "good.wav", 1.0))
        // Opening the first URL throws IOException, so the screen must move on to the second item.
        ShadowMediaPlayer.addException(DataSource.toDataSource(items[0].workVideoUrl), IOException("bad"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(items[1].workVideoUrl), ShadowMediaPlayer.MediaInfo(1000, 0))
        shadowOf(BaseApplication.getInstance()).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val intent = Intent(BaseApplication.getContext(), DigitalLiveRoomActivity::class.java)
            .putExtra("LiveResourceBean", JSON.toJSONString(room))
            .putExtra("LiveResourceVideoList", JSON.toJSONString(items))
        val activity = Robolectric.buildActivity(DigitalLiveRoomActivity::class.java, intent).setup().get()
        LiveTestEnv.waitUntil { activity.mBinding.videoView.getVideoUrl() == items[1].workVideoUrl }
    }
}
