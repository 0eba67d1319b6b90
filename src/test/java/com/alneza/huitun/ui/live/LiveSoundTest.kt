/*
 * Runs DigitalLiveSoundActivity, the screen listing a live room's audio items, under Robolectric
 * against the in-process BackendServer. Each test gets a fresh server and a logged-in user from
 * LiveTestEnv.start, a new room, and audio items uploaded through the app's own API. It then opens
 * the screen with the room as JSON in the "LiveResourceBean" extra. The adapter holds one leading
 * entry ahead of the items, so checks read its data from index 1.
 */
package com.alneza.huitun.ui.live

import android.content.Intent
import app.live.adapter.DigitalLiveSoundAdapter
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveSoundTest {
    private lateinit var server: BackendServer
    private lateinit var room: LiveResourceBean

    @Before
    fun setUp() {
        // The server must be up and logged in before room() runs, because the room is created
        // through the app's API.
        server = LiveTestEnv.start()
        room = LiveTestEnv.room("Evening show")
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): Pair<DigitalLiveSoundActivity, DigitalLiveSoundAdapter> {
        val intent = Intent(BaseApplication.getContext(), DigitalLiveSoundActivity::class.java)
            .putExtra("LiveResourceBean", JSON.toJSONString(room))
        val activity = Robolectric.buildActivity(DigitalLiveSoundActivity::class.java, intent).setup().get()
        return activity to activity.mBinding.recyclerView.adapter as DigitalLiveSoundAdapter
    }

    /**
     * Reads the room's items back from the server in its stored order, which shows what a drag
     * saved.
     */
    private fun serverOrder() = runBlocking { DrawStyleApi.findSoundLiveItemList(1, 501, room.soundLiveItemId) }.map { it.itemName }

    @Test
    fun theRoomsAudioItemsAreListedReadyAndADragMovesOne() {
        listOf("a.wav" to 1.0, "b.wav" to 2.5, "c.wav" to 0.5).forEach { LiveTestEnv.audioItem(room, it.first, it.second) }
        val (activity, adapter) = open()
        // Loading is asynchronous, so the test waits for four entries: the leading one plus the
        // three items.
        LiveTestEnv.waitUntil { adapter.data.size == 4 }
        assertEquals(listOf("a.wav", "b.wav", "c.wav"), adapter.data.drop(1).map { it.itemName })
        assertEquals(listOf(200, 200, 200), adapter.data.drop(1).map { it.itemStatus })
        // Durations come back in milliseconds: WAVs of 1.0, 2.5 and 0.5 seconds give 1000, 2500
        // and 500.
        assertEquals(listOf(1000L, 2500L, 500L), adapter.data.drop(1).map { it.itemDuration })

        // c dragged to the front, as the grid's drag callback moves it, then dropped.
        Collections.swap(adapter.data, 3, 2)
        // Two adjacent swaps move c from index 3 to index 1: [first, a, b, c] becomes [first, a,
        // c, b], then [first, c, a, b].
        Collections.swap(adapter.data, 2, 1)
        // The drop reports position 1, and the wait below passes once the server lists c, a, b.
        activity.onItemDragEnd(null, 1)
        LiveTestEnv.waitUntil { serverOrder() == listOf("c.wav", "a.wav", "b.wav") }
    }

    @Test
    fun startStreamingPlaysTheItemsThePlayModeChooses() {
        repeat(12) { LiveTestEnv.audioItem(room, "line$it.wav", 0.3) }
        val (activity, adapter) = open()
        // Twelve items come in two pages; the list stops at the end instead of asking forever.
        LiveTestEnv.waitUntil { adapter.data.size == 13 }

        // With page 0, the test expects all twelve items to be handed on, each with a video
        // address on the test server.
        activity.viewModel.pageLiveData.set(0)
        activity.mBinding.btnStartStreaming.performClick()
        val all = JSON.parseArray(shadowOf(activity).nextStartedActivity.getStringExtra("LiveResourceVideoList"), LiveResourceBean::class.java)
        assertEquals((0 until 12).map { "line$it.wav" }, all.map { it.itemName })
        assertTrue(all.all { it.workVideoUrl.startsWith(server.url()) })

        activity.viewModel.pageLiveData.set(2)
        activity.mBinding.btnStartStreaming.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Index 5 is the fifth item after the leading entry, which is line4.wav, as asserted
        // below.
        adapter.selectedItemId = adapter.data[5].soundLiveItemId
        activity.mBinding.btnStartStreaming.performClick()
        val single = JSON.parseArray(shadowOf(activity).nextStartedActivity.getStringExtra("LiveResourceVideoList"), LiveResourceBean::class.java)
        assertEquals(listOf("line4.wav"), single.map { it.itemName })
    }
}
