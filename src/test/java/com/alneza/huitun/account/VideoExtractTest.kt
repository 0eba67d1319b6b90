package com.alneza.huitun.account

import com.alneza.huitun.R
import android.provider.MediaStore
import com.alneza.huitun.ui.videoextract.VideoExtractSuccessActivity
import com.alneza.huitun.ui.videoextract.VideoExtractUrlActivity
import com.zt.commonlib.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoExtractTest {

    @Before
    fun setUp() {
        AccountBackend.start()
        AccountBackend.login("13800000002")
    }

    @Test
    fun aSharedLinkIsExtractedAndItsVideoSavedToTheGallery() {
        val extract = Robolectric.buildActivity(VideoExtractUrlActivity::class.java).setup().get()
        extract.mBinding.urlEdit.setText("3.5 Look at this https://v.example.com/s/AbC12/ copy and open the app")
        extract.mBinding.titleText.performClick()
        // the success dialog closes by itself and then opens the result page
        var opened: android.content.Intent? = null
        AccountBackend.waitFor { shadowOf(extract).nextStartedActivity?.also { opened = it } != null }
        assertEquals(VideoExtractSuccessActivity::class.java.name, opened!!.component!!.className)

        val result = Robolectric.buildActivity(VideoExtractSuccessActivity::class.java, opened).setup().get()
        result.mBinding.saveButton.performClick()
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(str(R.string.text_toast_save_success), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(result.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME).endsWith(".mp4"))
    }

    @Test
    fun textWithoutALinkIsNotExtracted() {
        val extract = Robolectric.buildActivity(VideoExtractUrlActivity::class.java).setup().get()
        extract.mBinding.urlEdit.setText("   ")
        extract.mBinding.titleText.performClick()
        assertEquals(str(R.string.text_toast_input_video_url), ShadowToast.getTextOfLatestToast())
    }
}
