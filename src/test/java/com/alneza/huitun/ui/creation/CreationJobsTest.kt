/*
 * Robolectric tests of the creation activities against the BackendServer from
 * CreationTestEnv.start, which is stopped after each test. One test picks landscape on
 * CreationStartActivity and checks the size it passes to CreationDetailActivity as JSON. The other
 * builds CreationDetailActivity from a style-config JSON extra and sets the voice and dubbing text
 * as the input dialog would. It then generates the work and checks that the result reaches
 * CreationSuccessActivity, the user's works list, and the used-seconds count read through UserApi.
 */
package com.alneza.huitun.ui.creation

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.UserApi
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreationJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = CreationTestEnv.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startPicksLandscapeAndOpensTheComposerInThatSize() {
        val activity = Robolectric.buildActivity(CreationStartActivity::class.java).setup().get()
        // Waits for the size list; the portrait preview animating before any tap is the default
        // choice.
        CreationTestEnv.waitUntil { activity.viewModel.sizeListLiveData.value != null }
        assertTrue(activity.mBinding.portraitPreview.isMoving)

        // Tapping landscape moves the animation from the portrait preview to the landscape one, as
        // the next two asserts check.
        activity.mBinding.layoutLandscape.performClick()
        assertTrue(activity.mBinding.landscapePreview.isMoving)
        assertTrue(!activity.mBinding.portraitPreview.isMoving)
        activity.mBinding.btnStart.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreationDetailActivity::class.java.name, next.component!!.className)
        // The sizeStyle extra is a DrawStyleBean as JSON; a name starting with "Landscape" shows
        // the chosen size was passed on.
        val size = JSON.parseObject(next.getStringExtra("sizeStyle"), DrawStyleBean::class.java)
        assertTrue(size.styleName.startsWith("Landscape"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun composeAVideoFromACaseAndGetItInMyWorks() {
        val intent = Intent(BaseApplication.getContext(), CreationDetailActivity::class.java)
            .putExtra("styleConfigData", """{"avatarDrawStyleId":401,"sizeDrawStyleId":101,"backgroundDrawStyleId":501}""")
        val activity = Robolectric.buildActivity(CreationDetailActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        CreationTestEnv.waitUntil { vm.avatar.value != null && vm.background.value != null }
        assertEquals("Grace", vm.avatar.value!!.styleName)
        // The dubbing, as the input-text dialog hands it back.
        vm.voice.value = DrawStyleBean().apply { drawStyleId = 7201 }
        vm.dubbingText.value = "Welcome to our new shop on the corner."

        // Calls the generate handler directly and waits, since the success screen only starts
        // after the server's reply.
        activity.onGenerateClick()
        CreationTestEnv.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreationSuccessActivity::class.java.name, next.component!!.className)
        val work = JSON.parseObject(next.getStringExtra("artDetail"), ArtisticDetailBean::class.java)
        assertEquals(200, work.workResultStatus)
        assertTrue(work.workVideoUrl.endsWith(".avi"))
        // runBlocking calls UserApi from the test thread; the work just made must be the first
        // entry of the works list.
        val mine = runBlocking { UserApi.myAvatarVideoDrawWorkList(2020, 1) }
        assertEquals(work.drawWorkId, mine.first().drawWorkId)
        // 38 characters at 4 a second is 9.5 seconds, counted as 10 in limitVideoUsedWorkSecond.
        assertEquals(10L /* 38 characters at 4 a second */, runBlocking { UserApi.getMyMemberInfo() }.limitVideoUsedWorkSecond)
    }
}
