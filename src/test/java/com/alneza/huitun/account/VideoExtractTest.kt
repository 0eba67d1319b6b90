/*
 * Runs the video extraction flow for a logged-in user: shared text containing a link is submitted
 * on the URL screen, which starts the success screen, whose save button writes the video into the
 * gallery. Saves are checked through the inserts the shadow content resolver records, or, with
 * RefusingStore registered under the MediaStore authority, through the error toast shown when the
 * gallery gives back no row. Text without a link is stopped at once with a toast.
 */
package com.alneza.huitun.account

import com.alneza.huitun.R
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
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

    /** A gallery that refuses every new row: insert answers null. */
    class RefusingStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        /**
         * The second test relies on the save treating this null Uri as a refused insert and
         * showing the error toast.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        AccountBackend.start()
        AccountBackend.login("13800000002")
    }

    @Test
    fun aSharedLinkIsExtractedAndItsVideoSavedToTheGallery() {
        val extract = Robolectric.buildActivity(VideoExtractUrlActivity::class.java).setup().get()
        // The link sits inside other share text, so the screen has to pick it out of free text
        // rather than take the whole field as a URL.
        extract.mBinding.urlEdit.setText("3.5 Look at this https://v.example.com/s/AbC12/ copy and open the app")
        // Tapping the title text starts the extraction.
        extract.mBinding.titleText.performClick()
        // the success dialog closes by itself and then opens the result page
        var opened: android.content.Intent? = null
        // Reading nextStartedActivity removes it from the shadow's queue, so it is kept in opened
        // the first time it is non-null.
        AccountBackend.waitFor { shadowOf(extract).nextStartedActivity?.also { opened = it } != null }
        assertEquals(VideoExtractSuccessActivity::class.java.name, opened!!.component!!.className)

        val result = Robolectric.buildActivity(VideoExtractSuccessActivity::class.java, opened).setup().get()
        result.mBinding.saveButton.performClick()
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(str(R.string.text_toast_save_success), ShadowToast.getTextOfLatestToast())
        // single() also fails unless exactly one insert was made.
        val saved = shadowOf(result.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME).endsWith(".mp4"))
    }

    @Test
    fun aSaveTheGalleryRefusesShowsTheErrorToast() {
        // Registered before the screens are built, so their content resolver reaches this provider
        // for MediaStore URIs.
        Robolectric.setupContentProvider(RefusingStore::class.java, MediaStore.AUTHORITY)
        val extract = Robolectric.buildActivity(VideoExtractUrlActivity::class.java).setup().get()
        extract.mBinding.urlEdit.setText("3.5 Look at this https://v.example.com/s/AbC12/ copy and open the app")
        extract.mBinding.titleText.performClick()
        var opened: android.content.Intent? = null
        AccountBackend.waitFor { shadowOf(extract).nextStartedActivity?.also { opened = it } != null }

        val result = Robolectric.buildActivity(VideoExtractSuccessActivity::class.java, opened).setup().get()
        result.mBinding.saveButton.performClick()
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(str(R.string.text_toast_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textWithoutALinkIsNotExtracted() {
        val extract = Robolectric.buildActivity(VideoExtractUrlActivity::class.java).setup().get()
        // Blank input gets its toast straight away, so no wait is needed before the assertion.
        extract.mBinding.urlEdit.setText("   ")
        extract.mBinding.titleText.performClick()
        assertEquals(str(R.string.text_toast_input_video_url), ShadowToast.getTextOfLatestToast())
    }
}
