/*
 * Tests the AI role chats: a role is fetched with DrawStyleApi and opened through the dialogue
 * activity's launcher, prompts are sent from its fragment, and replies are awaited until they
 * report finished. Prompts and replies are also stored in LitePal per user, and each new prompt
 * carries the role's earlier prompt, which the reply text quotes. The list screen orders roles by
 * the last chat and opens them on a tap or offers to clear them on a long press. The reply polling
 * flow and the daily quota are checked both directly and through the screen.
 */
package com.alneza.huitun.chatdraw

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.alneza.huitun.R
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.network.api.DrawStyleApi
import app.manuscript.aichat.AiChatGptListFragment
import com.alneza.huitun.ui.manuscript.AiChatGptDialogueActivity
import com.alneza.huitun.ui.manuscript.AiChatGptListActivity
import com.alneza.huitun.ui.manuscript.fragment.AiChatGptDialogueFragment
import com.alneza.huitun.ui.manuscript.viewmodel.AiChatGptDialogueViewModel
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiChatTest {
    /**
     * Set by startAndLogin before each test and used to filter the LitePal rows.
     */
    private var userId = 0L

    @Before
    fun login() {
        userId = ChatDrawBackend.startAndLogin()
    }

    /**
     * Only rows with chatType 1 and a positive id count, so rows such as the id -2 row of a
     * refused prompt are skipped; null comes back until the nth reply exists.
     */
    private fun reply(fragment: AiChatGptDialogueFragment, n: Int) =
        fragment.adapter.data.filter { it.chatType == 1 && it.id > 0 }.getOrNull(n)

    /**
     * Goes through the fragment's own field and button, as a user would.
     */
    private fun send(fragment: AiChatGptDialogueFragment, prompt: String) {
        fragment.mBinding.etContent.setText(prompt)
        fragment.mBinding.btnSend.performClick()
    }

    /** Opens the chat with the role named name the way the app does (its launcher). */
    private fun openChat(name: String): AiChatGptDialogueFragment {
        // single fails the test if no role, or more than one, has that name.
        val role = runBlocking { DrawStyleApi.getDrawStyleList(1, null, 1010) }.single { it.styleName == name }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare host activity lets the launcher start the dialogue; the intent it started then
        // builds the real screen, so the extras match what the app passes.
        AiChatGptDialogueActivity.launcher.start(host, role)
        val dialogue = Robolectric.buildActivity(AiChatGptDialogueActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The dialogue activity must hold exactly one dialogue fragment.
        return dialogue.supportFragmentManager.fragments.filterIsInstance<AiChatGptDialogueFragment>().single()
    }

    @Test
    fun chatsWithARoleReadingEachReplyAsItComes() {
        val chat = openChat("Poet")
        send(chat, "moonlight over quiet water")
        // A reply is treated as finished once isTrainingSuccess reaches 2.
        ChatDrawBackend.waitFor { reply(chat, 0)?.isTrainingSuccess == 2 }
        val first = reply(chat, 0)!!
        assertTrue(first.responseText, first.responseText.startsWith("Moonlight drifts where the evening goes,\n"))
        assertTrue(first.responseText.endsWith("and water is all the poem knows."))

        // The conversation goes on: the earlier prompt travels with the next one.
        send(chat, "a second verse")
        ChatDrawBackend.waitFor { reply(chat, 1)?.isTrainingSuccess == 2 }
        assertTrue(reply(chat, 1)!!.responseText.startsWith("Going on from \"moonlight over quiet water\": "))
        val stored = LitePal.where("userId = ?", userId.toString()).find(ChatAiContentBean::class.java)
        // Rows are stored in send order, each prompt as chatType 100 followed by its reply as 1,
        // twice.
        assertEquals(listOf(100, 1, 100, 1), stored.map { it.chatType })
        // Both prompts are recorded with sendSuccess 1.
        assertEquals(listOf(1, 1), stored.filter { it.chatType == 100 }.map { it.sendSuccess })
        // createTime is stored as text in the form yyyy-MM-dd HH:mm:ss, down to whole seconds.
        assertTrue(stored.all { it.createTime.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })
    }

    @Test
    fun aChatGoesOnFromItsOwnRoleAfterChattingWithAnother() {
        val poet = openChat("Poet")
        send(poet, "moonlight")
        ChatDrawBackend.waitFor { reply(poet, 0)?.isTrainingSuccess == 2 }
        val assistant = openChat("Assistant")
        send(assistant, "how far is the moon")
        ChatDrawBackend.waitFor { reply(assistant, 0)?.isTrainingSuccess == 2 }

        send(poet, "a second verse")
        ChatDrawBackend.waitFor { reply(poet, 1)?.isTrainingSuccess == 2 }
        // The poet's next reply quotes the poet's earlier prompt rather than the assistant's, so
        // each role keeps its own history.
        assertTrue(reply(poet, 1)!!.responseText, reply(poet, 1)!!.responseText.startsWith("Going on from \"moonlight\": "))
    }

    @Test
    fun theChatListPutsTheRoleLastChattedWithFirstAndATapOpensItsChat() {
        val chat = openChat("Poet")
        send(chat, "a short one")
        ChatDrawBackend.waitFor { reply(chat, 0)?.isTrainingSuccess == 2 }

        val screen = Robolectric.buildActivity(AiChatGptListActivity::class.java).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<AiChatGptListFragment>().single()
        ChatDrawBackend.waitFor { list.adapter.data.size == 3 }
        // All three roles are listed, with Poet, the one just chatted with, first.
        assertEquals(listOf("Poet", "Assistant", "Translator"), list.adapter.data.map { it.styleName })
        ChatDrawBackend.waitFor { list.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(AiChatGptDialogueActivity::class.java.name, opened.component!!.className)
        // The role travels as JSON in the drawStyleBean extra.
        assertTrue(opened.getStringExtra("drawStyleBean")!!.contains("\"styleName\":\"Poet\""))
    }

    @Test
    fun aLongPressOnAChatAsksToClearItWithoutOpeningIt() {
        val screen = Robolectric.buildActivity(AiChatGptListActivity::class.java).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<AiChatGptListFragment>().single()
        ChatDrawBackend.waitFor { list.adapter.data.size == 3 }
        ChatDrawBackend.waitFor { list.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // A finger held on the row past the long-press time, then lifted.
        val row = list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val down = SystemClock.uptimeMillis()
        // The DOWN event lands at (1,1); the main looper is then run 100 ms past the long-press
        // timeout so the long-press callback fires before UP.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // The long press must not also count as a click, so no activity is started.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun twoPromptsSentInTheSameSecondAreBothResolvedAndTheNextGoesOnFromTheSecond() {
        val chat = openChat("Poet")
        // createTime counts whole seconds: start early in one so both prompts and both replies share it.
        while (System.currentTimeMillis() % 1000 > 100) Thread.sleep(5)
        send(chat, "first")
        send(chat, "second")
        // Both replies are awaited together, by counting finished reply rows.
        ChatDrawBackend.waitFor { chat.adapter.data.count { it.chatType == 1 && it.id > 0 && it.isTrainingSuccess == 2 } == 2 }
        val prompts = LitePal.where("userId = ? AND chatType = ?", userId.toString(), "100").find(ChatAiContentBean::class.java)
        assertEquals(listOf(1, 1), prompts.map { it.sendSuccess })

        send(chat, "third")
        ChatDrawBackend.waitFor { reply(chat, 2)?.isTrainingSuccess == 2 }
        // The third prompt continues from "second", the later of the two prompts sent in the same
        // second.
        assertTrue(reply(chat, 2)!!.responseText, reply(chat, 2)!!.responseText.startsWith("Going on from \"second\": "))
    }

    @Test
    fun replyPollingStopsOnceTheWorkLeavesThePendingStatuses() = runBlocking {
        val work = DrawStyleApi.createWelnoTiaWorkDeepseek(null, null, null, null, null, "how far is the moon", 40, null, 611, 3728)
        // toList collects the flow to its end, so the test returns only if polling stops on its
        // own.
        val polls = AiChatGptDialogueViewModel().getOriginalDrawWorkDetailFlow(work.drawWorkId, 10L).toList()
        // Two polls at status 100 come before a final 200; the flow ends at the first status
        // outside the pending ones.
        assertEquals(listOf(100, 100, 200), polls.map { it.workResultStatus })
        val text = polls.last().workText
        assertTrue(text, text.contains("how far is the moon"))
        // The text grows between polls, each longer text starting with the one before it.
        assertTrue(polls[0].workText.length < polls[1].workText.length && text.startsWith(polls[1].workText))
    }

    @Test
    fun aChatBeyondTheDaysQuotaFailsAndOffersVip() {
        runBlocking {
            // Ten chats made directly use up the day's quota before the screen sends an eleventh.
            repeat(10) { DrawStyleApi.createWelnoTiaWorkDeepseek(null, null, null, null, null, "question $it", 40, null, 611, 3728) }
        }
        val chat = openChat("Assistant")
        send(chat, "one more question")
        // The row with id -2 appears once the prompt has been refused.
        ChatDrawBackend.waitFor { chat.adapter.data.any { it.id == -2L } }
        val prompt = chat.adapter.data.single { it.chatType == 100 }
        // sendSuccess 2 marks the prompt as failed, and the undercount message is kept on it.
        assertEquals(2, prompt.sendSuccess)
        assertEquals(chat.getString(R.string.text_toast_undercount), prompt.failedMessage)
    }
}
