/*
 * Drives the creation screens under Robolectric against an in-process backend. The tests cover
 * three paths: picking a device recording, building a dubbed video from a local audio file and an
 * uploaded background, and playing and saving a finished work. setUp starts the backend and logs
 * in through CreationTestEnv, then writes the WAV file, and tearDown stops the backend. Picked
 * sounds travel as EventBus messages with code 1054. The detail screen hands its finished work to
 * the next activity as an artDetail JSON extra, which the test parses back.
 */
package com.alneza.huitun.ui.creation

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.alneza.huitun.ui.creation.fragment.CreationBackgroundFragment
import creation.adapter.CreationBackgroundCustomAdapter
import creation.adapter.SoundSelectAdapter
import event.EventMessage
import java.io.File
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/**
 * In paused looper mode, posted and delayed main-thread work does not run on its own, so the tests
 * wait for async results through CreationTestEnv.waitUntil, which idles the main looper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreationMediaTest {
    private lateinit var server: BackendServer

    /** The device's audio files, as MediaStore answers: one recording. */
    class AudioStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA)).apply {
                addRow(arrayOf("greeting", "greeting.wav", recording.path))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Collects the data of each code-1054 message while this test is registered on the bus.
     */
    private val picked = mutableListOf<Any?>()

    @Subscribe
    fun onPicked(msg: EventMessage<*>) {
        if (msg.code == 1054) picked.add(msg.data)
    }

    @Before
    fun setUp() {
        server = CreationTestEnv.start()
        // A 2-second WAV (8 kHz, 16 bit, mono) standing for a recording on the device.
        recording = File.createTempFile("greeting", ".wav")
        // Sample bytes: 2 s × 8000 samples/s × 2 bytes = 32000. The 44-byte header follows the PCM
        // WAV layout: RIFF size 36 + 32000, a 16-byte fmt chunk with format 1, one channel, 8000
        // Hz, byte rate 16000, block align 2 and 16 bits, then the data size. The zero-filled
        // samples are silence.
        val data = 2 * 8000 * 2
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data).array()
        recording.writeBytes(header + ByteArray(data))
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun soundSelectListsTheDeviceAudioAndSendsThePickedFile() {
        // Registered under the MediaStore authority before the activity starts, so the activity's
        // audio query reaches AudioStore.
        Robolectric.setupContentProvider(AudioStore::class.java, MediaStore.AUTHORITY)
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(SoundSelectListActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerView
        // Waits for the single AudioStore row, then calls the click listener directly at position
        // 0 instead of sending a touch.
        CreationTestEnv.waitUntil { list.adapter!!.itemCount == 1 }

        val adapter = list.adapter as SoundSelectAdapter
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)

        // single() fails unless exactly one 1054 message arrived, and its url must be the path
        // from the provider's DATA column.
        assertEquals(recording.path, (picked.single() as SoundSelectAdapter.SoundItem).url)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dubbingWithALocalAudioFileAndAnUploadedBackground() {
        val intent = Intent(BaseApplication.getContext(), CreationDetailActivity::class.java)
            .putExtra("styleConfigData", """{"avatarDrawStyleId":402,"sizeDrawStyleId":102}""")
        val activity = Robolectric.buildActivity(CreationDetailActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        // Both styles named in styleConfigData must load before an image or audio is fed in.
        CreationTestEnv.waitUntil { vm.avatar.value != null && vm.sizeStyle.value != null }

        // The picked image comes back from the gallery; the background tab lists it after the upload cell.
        val image = File.createTempFile("beach", ".png").apply { writeBytes(CreationTestEnv.javaClass.getResourceAsStream("/robolectric.properties")!!.readBytes()) }
        // Feeds the gallery result to the activity directly. The file's bytes come from a
        // classpath resource, and only its name is checked below.
        activity.onImageSelected(listOf(image.path), emptyList())
        val backgrounds = activity.supportFragmentManager.fragments.filterIsInstance<CreationBackgroundFragment>().single()
        backgrounds.mBinding.tabLayout.setCurrentItem(1)
        val custom = backgrounds.mBinding.recyclerView.adapter as CreationBackgroundCustomAdapter
        // Two entries: the upload cell at 0 and the uploaded image at 1, which the click then
        // selects as the background.
        CreationTestEnv.waitUntil { custom.data.size == 2 }
        custom.getOnItemClickListener()!!.onItemClick(custom, backgrounds.mBinding.recyclerView, 1)
        // createTempFile puts a random part between prefix and suffix, as in beach123.png, so the
        // contains("beach") branch is the one that normally matches.
        assertTrue(custom.getItem(1).workImage.endsWith("beach.png") || custom.getItem(1).workImage.contains("beach"))
        assertEquals(custom.getItem(1).drawWorkId, vm.background.value!!.drawWorkId)

        // The recording as SoundSelectListActivity hands it over.
        EventBus.getDefault().post(EventMessage(1054, SoundSelectAdapter.SoundItem("greeting", "greeting.wav", recording.path)))
        assertEquals(recording.path, vm.localAudio.value!!.path)
        activity.onGenerateClick()
        CreationTestEnv.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val work = JSON.parseObject(shadowOf(activity).nextStartedActivity.getStringExtra("artDetail"), ArtisticDetailBean::class.java)
        assertTrue(work.workAudioUrl.contains("greeting") && work.workAudioUrl.endsWith(".wav"))
        // The usage counter must read 2, the length in seconds of the WAV built in setUp.
        assertEquals(2L, runBlocking { UserApi.getMyMemberInfo() }.limitVideoUsedWorkSecond)
    }

    @Test
    fun successPlaysAndSavesTheVideo() {
        val work = runBlocking {
            // Creates and fetches the work through the API, so the success screen gets a full
            // detail without going through the detail screen. The !! fails the test if creation
            // returns null.
            val id = DrawStyleApi.createAvatarVideoDrawWork(401, 7202, 502, 0, 101, 1f, 80, "Lesson one", null, 0, 0, 1080, 1920)!!.drawWorkId
            DrawStyleApi.getCreateDrawWorkDetail(id)
        }
        val activity = Robolectric.buildActivity(CreationSuccessActivity::class.java,
            Intent(BaseApplication.getContext(), CreationSuccessActivity::class.java).putExtra("artDetail", JSON.toJSONString(work))
        ).setup().get()

        activity.mBinding.btnPlayer.performClick()
        // Playing must load exactly the work's video URL into the player.
        assertEquals(work.workVideoUrl, activity.mBinding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        activity.mBinding.btnSaveVideo.performClick()
        CreationTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_toast_save_success) }
    }

    companion object {
        /**
         * Kept in the companion so AudioStore, which Robolectric instantiates itself, can read it.
         * Every setUp assigns a new file.
         */
        lateinit var recording: File
    }
}
