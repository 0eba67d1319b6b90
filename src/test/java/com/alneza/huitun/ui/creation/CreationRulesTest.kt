/*
 * Checks two creation rules under Robolectric. First, a dubbing request longer than the account's
 * remaining video time is refused with a toast and leaves usage and the work list untouched.
 * Second, dragging the digital human on a ZoomContainer shifts its rectangle in video pixels by
 * the scaled drag. The first test starts the backend itself and stops it in finally, and the
 * second uses no backend.
 */
package com.alneza.huitun.ui.creation

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import backend.BackendServer
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.widget.ZoomContainer
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class CreationRulesTest {

    @Test
    fun aVideoLongerThanTheTimeLeftIsRefusedAndCostsNothing() {
        val server: BackendServer = CreationTestEnv.start()
        try {
            val intent = Intent(BaseApplication.getContext(), CreationDetailActivity::class.java)
                .putExtra("styleConfigData", """{"avatarDrawStyleId":401,"sizeDrawStyleId":101}""")
            val activity = Robolectric.buildActivity(CreationDetailActivity::class.java, intent).setup().get()
            val vm = activity.viewModel
            CreationTestEnv.waitUntil { vm.avatar.value != null }
            // Only the voice's id is set, and the typed text alone decides the length.
            vm.voice.value = DrawStyleBean().apply { drawStyleId = 7201 }
            // 61 seconds of speech at 4 characters a second; the free plan has 60.
            vm.dubbingText.value = "a".repeat(244)

            activity.onGenerateClick()
            CreationTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough video time left" }

            // The refused request must leave the used seconds at 0.
            assertEquals(0L, runBlocking { UserApi.getMyMemberInfo() }.limitVideoUsedWorkSecond)
            // The work list call must throw, and UploadError must turn its exception into code -1.
            // If the call succeeds, exceptionOrNull()!! fails the test.
            assertEquals(-1, runCatching { runBlocking { UserApi.myAvatarVideoDrawWorkList(2020, 1) } }
                .exceptionOrNull()!!.let { com.zt.commonlib.network.UploadError(it).code })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDigitalHumanIsSentWhereItWasDraggedAndScaledOnTheCanvas() {
        // The plain activity only supplies a context for the views.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val canvas = ZoomContainer(activity)
        val human = FrameLayout(activity)
        canvas.addView(human, FrameLayout.LayoutParams(-1, -1))
        canvas.setRatio(9, 16)
        // Width is fixed at 270 and height capped at 600. At 9:16 the height is 270 × 16 / 9 =
        // 480, which fits the cap.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        canvas.layout(0, 0, canvas.measuredWidth, canvas.measuredHeight)
        assertEquals(480, canvas.height)
        // Before any change, the zoom rect covers the whole 1080 × 1920 video.
        assertEquals(Rect(0, 0, 1080, 1920), canvas.getZoomRect(1080, 1920))

        canvas.setZoomRect(Rect(270, 480, 810, 1440), 1080, 1920)  // half size, in the middle
        val t = SystemClock.uptimeMillis()
        // Down, move and up go to the container itself, so its own touch handling drags the child.
        // Canvas-to-video scale is 1080 / 270 = 4.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150f, 120f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150f, 120f, 0))

        // Moved by (50, 20) canvas pixels: (200, 80) in the 1080 x 1920 video.
        assertEquals(Rect(470, 560, 1010, 1520), canvas.getZoomRect(1080, 1920))
    }
}
