/*
 * Adds sound items to a live room under Robolectric, either from picked audio files or from typed
 * text voiced with a chosen voice. setUp starts the backend, makes a room and registers on
 * EventBus. onEvent records the code of every EventMessage it receives. items reads the room's
 * items back from the server and gives an empty list if that call fails. Each test waits for the
 * add screen to finish, then checks the items created.
 */
package com.alneza.huitun.ui.live

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zt.commonlib.base.BaseApplication
import event.EventMessage
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveSoundAddTest {
    private lateinit var server: BackendServer
    private lateinit var room: LiveResourceBean
    /**
     * Generic types are erased, so EventBus delivers any EventMessage here whatever its data type.
     */
    private val events = ArrayList<Int>()

    @Subscribe
    fun onEvent(msg: EventMessage<String>) {
        events.add(msg.code)
    }

    @Before
    fun setUp() {
        server = LiveTestEnv.start()
        room = LiveTestEnv.room("Night show")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun open(): DigitalLiveSoundAddActivity {
        val intent = Intent(BaseApplication.getContext(), DigitalLiveSoundAddActivity::class.java)
            .putExtra("LiveResourceBean", JSON.toJSONString(room))
        return Robolectric.buildActivity(DigitalLiveSoundAddActivity::class.java, intent).setup().get()
    }

    private fun items() = runBlocking {
        runCatching { DrawStyleApi.findSoundLiveItemList(1, 501, room.soundLiveItemId) }.getOrDefault(mutableListOf())
    }

    @Test
    fun pickedAudioFilesAreUploadedAndBecomeReadyItems() {
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = open()
        LiveTestEnv.pickerReady()
        activity.mBinding.audioViewParent.performClick()
        // The picker hands back the two files the user chose.
        val picked = listOf(LiveTestEnv.wavFile("intro.wav", 1.5), LiveTestEnv.wavFile("offer.wav", 2.0))
        // Delivers the picker's result by calling its listener directly, with two WAV files of 1.5
        // s and 2 s.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(picked.map { LocalMedia().apply { realPath = it.absolutePath } }))

        LiveTestEnv.waitUntil { activity.isFinishing }
        // Exactly one event, code 3061, must be posted for the whole batch.
        assertEquals(listOf(3061), events)
        // Durations are stored in milliseconds and in the order picked: 1.5 s becomes 1500 and 2 s
        // becomes 2000.
        assertEquals(listOf("intro.wav" to 1500L, "offer.wav" to 2000L), items().map { it.itemName to it.itemDuration })
        // Every item must have status 200 and a video URL ending in .avi.
        assertTrue(items().all { it.itemStatus == 200 && it.workVideoUrl.endsWith(".avi") })
    }

    @Test
    fun typedTextIsVoicedWithTheChosenVoiceAndBecomesAnItem() {
        val activity = open()
        activity.mBinding.editNameViewParent.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The popup's views are found from the root view of its EditText.
        val popup = dialog.findViewById<EditText>(R.id.et_content).rootView
        val voiceName = popup.findViewById<TextView>(R.id.tv_sound_name)
        // The first of the default voices is chosen when they arrive.
        LiveTestEnv.waitUntil { voiceName.text.toString().substringAfter(": ").isNotEmpty() }
        popup.findViewById<EditText>(R.id.et_content).setText("欢迎来到直播间，今天的好物马上开始")
        popup.findViewById<TextView>(R.id.toolbar_right_btn).performClick()

        LiveTestEnv.waitUntil(30000) { activity.isFinishing }
        // single() fails unless the room has exactly one item.
        val item = items().single()
        assertEquals(200, item.itemStatus)
        // Sixteen syllables and a pause take a few seconds to say.
        assertTrue(item.itemDuration > 2000L)
    }
}
