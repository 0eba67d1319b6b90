/*
 * Covers creating and listing live rooms under Robolectric, with the backend from LiveTestEnv. The
 * creation test picks the second digital-human style and submits. It then checks the single stored
 * room's name and the style id inside its avatarConfigData. The list test makes two rooms, checks
 * that they appear newest first behind the adapter's leading entry, and deletes one.
 */
package com.alneza.huitun.ui.live

import android.content.Intent
import app.live.adapter.DigitalMineLiveAdapter
import backend.BackendServer
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import style.DrawStyleAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveRoomsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = LiveTestEnv.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRoomIsCreatedWithTheChosenDigitalHuman() {
        val intent = Intent(BaseApplication.getContext(), DigitalLiveCreationActivity::class.java).putExtra("title", "Morning show")
        val activity = Robolectric.buildActivity(DigitalLiveCreationActivity::class.java, intent).setup().get()
        val adapter = activity.adapter as DrawStyleAdapter
        // Waits until the styles load and one is selected by default, then selects a different
        // style at index 1.
        LiveTestEnv.waitUntil { adapter.data.size > 1 && adapter.selectedStyle.drawStyleId != 0L }
        adapter.selectStyle(adapter.data[1].drawStyleId)

        activity.mBinding.submitButton.performClick()
        LiveTestEnv.waitUntil { activity.isFinishing }

        // single() fails unless exactly one room exists.
        val rooms = runBlocking { DrawStyleApi.findSoundLiveItemList(1, 501, null) }
        assertEquals("Morning show", rooms.single().itemName)
        assertTrue(rooms.single().avatarConfigData.contains("\"avatarDrawStyleId\":" + adapter.data[1].drawStyleId))
    }

    @Test
    fun myRoomsShowEachRoomWithItsDigitalHumanAndADeletedRoomLeaves() {
        LiveTestEnv.room("Room A")
        LiveTestEnv.room("Room B")
        val activity = Robolectric.buildActivity(DigitalMineLiveActivity::class.java).setup().get()
        val adapter: DigitalMineLiveAdapter = activity.mAdapter
        // Three entries: one leading entry and the two rooms, newest first.
        LiveTestEnv.waitUntil { adapter.data.size == 3 }
        assertEquals(listOf("Room B", "Room A"), adapter.data.drop(1).map { it.itemName })
        assertTrue(adapter.data[1].avatarDrawStyleBean.styleImage.startsWith(server.url()))

        // Removing entry 1 (Room B) must shrink the list and leave only Room A on the server.
        activity.viewModel.removeDrawWork(adapter.data[1])
        LiveTestEnv.waitUntil { adapter.data.size == 2 }
        assertEquals("Room A", runBlocking { DrawStyleApi.findSoundLiveItemList(1, 501, null) }.single().itemName)
    }
}
