/*
 * Robolectric tests, with BaseApplication and a paused looper, of four creation popups shown
 * through XPopup on a bare AppCompatActivity. Each test uses the BackendServer returned by
 * CreationTestEnv.start and stops it afterward. A test opens a popup, waits with
 * CreationTestEnv.waitUntil for the popup's server replies, drives its views, and checks what the
 * popup hands back through its callback. The results checked are the text-input dialog's text and
 * voice, the voice picker's chosen voice, and the video-to-text dialog's extracted text or its
 * restored button after a bad link.
 */
package com.alneza.huitun.ui.creation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.dialog.DialogCreationInputText
import com.alneza.huitun.dialog.DialogCreationSoundSelect
import com.alneza.huitun.dialog.DialogCreationVideoToText
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseApplication
import countrycode.LeftSoundTypeAdapter
import countrycode.RightSoundTypeAdapter
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreationDialogsTest {
    /**
     * A fresh server per test, stopped in tearDown.
     */
    private lateinit var server: BackendServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        server = CreationTestEnv.start()
        // A plain AppCompatActivity hosts the popups; no screen of the app is needed.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun inputTextTakesTheDefaultVoiceAndHandsBackTheText() {
        var result: List<Any?>? = null
        // Opens with empty text, speed 1.0f, volume 80 and no voice. The callback packs its four
        // values into one list so a single assertEquals checks them all.
        val dialog = DialogCreationInputText(activity, "", 1.0f, 80, null) { text, speed, volume, voice ->
            result = listOf(text, speed, volume, voice.drawStyleId)
        }
        XPopup.Builder(activity).asCustom(dialog).show()
        // With no voice given, the dialog takes one from the server's list. Waiting for the name
        // to end in "Warm female" means that reply has been applied before the text is typed.
        CreationTestEnv.waitUntil { dialog.findViewById<TextView>(R.id.tv_sound_name).text.endsWith("Warm female") }

        dialog.findViewById<EditText>(R.id.et_content).setText("Hello and welcome")
        dialog.findViewById<TextView>(R.id.toolbar_right_btn).performClick()

        // 7201 is Warm female, the first voice in the list, so the default voice is the list's
        // first entry.
        assertEquals(listOf("Hello and welcome", 1.0f, 80, 7201L), result)
    }

    @Test
    fun inputTextKeepsTheVoiceItOpensWithWhenTheVoiceListArrives() {
        var voice: Long? = null
        val chosen = DrawStyleBean().apply { drawStyleId = 7202L; styleName = "Calm male" }
        val dialog = DialogCreationInputText(activity, "Hi", 1.0f, 80, chosen) { _, _, _, v -> voice = v.drawStyleId }
        XPopup.Builder(activity).asCustom(dialog).show()
        // The voice list (Warm female 7201, then Calm male 7202) has come back and been applied.
        CreationTestEnv.waitUntil { dialog.lifecycleScope.coroutineContext.job.children.none() }

        dialog.findViewById<TextView>(R.id.toolbar_right_btn).performClick()

        // Getting 7202 and not 7201 shows the arriving list did not replace the voice given at
        // open with its first entry.
        assertEquals(7202L, voice)
    }

    @Test
    fun voicePickerListsTheVoicesOfACategoryAndReturnsTheChosenOne() {
        var picked: DrawStyleBean? = null
        val dialog = DialogCreationSoundSelect(activity, DrawStyleBean()) { picked = it }
        XPopup.Builder(activity).asCustom(dialog).show()
        val left = dialog.findViewById<RecyclerView>(R.id.recyclerView_left).adapter as LeftSoundTypeAdapter
        val right = dialog.findViewById<RecyclerView>(R.id.recyclerView_right).adapter as RightSoundTypeAdapter
        // The first page is in and its load-more has settled.
        CreationTestEnv.waitUntil { right.data.size == 2 && !right.loadMoreModule.isLoading }

        // Position 1 on the left selects the second category. The right list then reloads to its
        // single voice, Bright girl, whose click and confirm are expected to return 7203.
        left.getOnItemClickListener()!!.onItemClick(left, activity.window.decorView, 1)
        CreationTestEnv.waitUntil { right.data.map { it.styleName } == listOf("Bright girl") }
        right.getOnItemClickListener()!!.onItemClick(right, activity.window.decorView, 0)
        dialog.findViewById<TextView>(R.id.toolbar_right_btn).performClick()
        CreationTestEnv.waitUntil { picked != null }

        assertEquals(7203L, picked!!.drawStyleId)
    }

    @Test
    fun videoToTextReadsTheTextOfTheLink() {
        var text: String? = null
        val dialog = DialogCreationVideoToText(activity) { text = it }
        XPopup.Builder(activity).asCustom(dialog).show()
        CreationTestEnv.waitUntil { dialog.isShow }

        // The link is built on the test server's own URL, so the extraction request goes to it and
        // comes back with the text checked below.
        dialog.findViewById<EditText>(R.id.et_content).setText(server.url() + "share/how-to-bake-bread.mp4")
        dialog.findViewById<android.view.View>(R.id.btn_extract).performClick()
        CreationTestEnv.waitUntil { text != null }

        assertEquals("Share how to bake bread.", text)
    }

    @Test
    fun videoToTextOffersTheExtractButtonAgainAfterAFailedExtraction() {
        val dialog = DialogCreationVideoToText(activity) { }
        XPopup.Builder(activity).asCustom(dialog).show()
        CreationTestEnv.waitUntil { dialog.isShow }

        // Text that is not a link ends with the "Enter a video link" toast. The button must then
        // be enabled again and its label back to text_extract_copy, so the user can retry.
        dialog.findViewById<EditText>(R.id.et_content).setText("not a link")
        val button = dialog.findViewById<View>(R.id.btn_extract)
        button.performClick()
        CreationTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "Enter a video link" }

        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.text_extract_copy), dialog.findViewById<TextView>(R.id.tv_extract).text.toString())
    }
}
