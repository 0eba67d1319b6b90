/*
 * Robolectric tests that drive the AI drawing screens against the in-process backend of
 * ChatDrawBackend, then check both what the screens show and what the server holds. Before each
 * test, login points the app at that server and signs in a new user, so the user's works and
 * drafts start empty. The drawings helper seeds finished works or drafts through DrawStyleApi.
 * Each test builds activities with Robolectric, clicks real views or popup entries through
 * clickInLatestDialog, and follows started intents into the next activity. Replies arrive on other
 * threads, so anything that depends on one is awaited with ChatDrawBackend.waitFor, which keeps
 * running the main looper until the condition holds.
 */
package com.alneza.huitun.chatdraw

import android.widget.TextView
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Environment
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.ImageBusinessInfo
import com.alneza.huitun.config.drawconfig.LocationFromType
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.drawing.WelnoTiaCreateActivity
import com.alneza.huitun.ui.drawing.WelnoTiaCreateSuccessActivity
import com.alneza.huitun.ui.drawing.WelnoTiaDraftBoxActivity
import com.alneza.huitun.ui.drawing.WelnoTiaDraftDetailPageActivity
import com.alneza.huitun.ui.drawing.WelnoTiaWorksDetailActivity
import com.alneza.huitun.ui.drawing.WelnoTiaWorksListActivity
import com.alneza.huitun.ui.drawing.fragment.ArtisticDetailPageFragment
import com.alneza.huitun.ui.drawing.fragment.ArtisticDraftDetailPageFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.zt.commonlib.base.BaseApplication
import fragment.WelnoTiaCreateTextFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.drawing.adapter.WelnoTiaDraftBoxAdapter
import ui.drawing.adapter.WelnoTiaWorksListAdapter
import java.io.File

/**
 * Runs under BaseApplication, whose getInstance supplies the context that
 * ChatDrawBackend.startAndLogin hands to RxHttpManager and LitePal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiDrawingTest {
    /**
     * The first four bytes of a PNG file: 0x89, then the letters P, N and G. They are kept as a
     * List<Byte> so that assertEquals compares contents; two byte arrays would be equal only if
     * they were the same object.
     */
    private val PNG = listOf<Byte>(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())

    /** The device's album, as MediaStore answers a save: each picture kept in a file of its own, and counted. */
    class AlbumStore : ContentProvider() {
        // Counts the inserts so far and is never reset, so readers compare it against a value
        // taken before the save. @Volatile lets the polling test thread see an increment made on
        // another thread.
        companion object { @Volatile var saved = 0 }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        // Each insert takes the next count as its id, so the first save returns the collection uri
        // ending in /1 and the second /2. None of the values passed in are kept.
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, (++saved).toLong())
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Every open makes a fresh temporary .jpg, so whatever is written to an inserted uri goes
        // to a file of its own. parseMode turns a mode string such as "w" into open flags.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("album", ".jpg"), ParcelFileDescriptor.parseMode(mode))
    }

    @Before
    fun login() {
        // A new phone number, and so a new user, for every test. The exact counts asserted below
        // rely on that user having no earlier works or drafts.
        ChatDrawBackend.startAndLogin()
    }

    /** Drawings made through the API, done (a drawing takes a second); saved ones are in my works. */
    private fun drawings(count: Int, saved: Boolean): List<Long> = runBlocking {
        val ids = (1..count).map { DrawStyleApi.createWelnoTiaWork(null, null, null, null, null, "picture $it", 10, null, null)!!.drawWorkId }
        // The second a drawing takes, plus 100 ms, so the drawings are done before they are saved
        // or looked at.
        Thread.sleep(1100)
        // complementDrawWork moves each drawing into my works; it runs after the pause, once the
        // drawings are done.
        if (saved) ids.forEach { DrawStyleApi.complementDrawWork(it) }
        ids
    }

    @Test
    fun drawsAPictureFromTheTextAndTheChosenStyle() {
        val activity = Robolectric.buildActivity(WelnoTiaCreateActivity::class.java).setup().get()
        // single fails the test if the create screen hosts no text form, or more than one.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<WelnoTiaCreateTextFragment>().single()
        // Style index 1 is chosen below, so at least two styles must have loaded; the models must
        // be there for the VIP lookup.
        ChatDrawBackend.waitFor { form.styleAdapter.data.size > 1 && form.modelAdapter.data.isNotEmpty() }
        // The VIP-only model carries its badge.
        val rows = form.mBinding.rvModel
        // Position of the first model whose isVipExclusive flag is 1.
        val vipOnly = form.modelAdapter.data.indexOfFirst { it.isVipExclusive() == 1 }
        ChatDrawBackend.waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_vip).visibility)
        // RecyclerView binds only the rows it lays out, so the VIP row is scrolled into view
        // before its holder can be found.
        rows.scrollToPosition(vipOnly)
        ChatDrawBackend.waitFor { rows.findViewHolderForAdapterPosition(vipOnly) != null }
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(vipOnly)!!.itemView.findViewById<View>(R.id.iv_vip).visibility)
        form.mBinding.etPrompt.setText("A red fox in the snow")
        val style = form.styleAdapter.getItem(1)
        // The style is selected on the adapter directly instead of by tapping its tile.
        form.styleAdapter.selectedStyleId = style.drawStyleId
        activity.findViewById<TextView>(R.id.btn_create).performClick()

        // peekNextStartedActivity leaves the intent in place and nextStartedActivity on the next
        // line takes it, so the toolbar check below sees the start that follows.
        ChatDrawBackend.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WelnoTiaCreateSuccessActivity::class.java.name, intent.component!!.className)
        // The toolbar's "My works" opens the works list.
        val menu = shadowOf(activity).optionsMenu
        menu.findItem(com.zt.commonlib.R.id.item_1).actionView!!.findViewById<TextView>(R.id.text).performClick()
        assertEquals(WelnoTiaWorksListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The success screen receives the work as fastjson text in the "work" extra.
        val work = com.alibaba.fastjson.JSON.parseObject(intent.getStringExtra("work"), ArtisticDetailBean::class.java)
        assertEquals(200, work.workResultStatus)
        // The image path carries the work's id after text drawn from the prompt. The assertion
        // message is the actual url, so a failure shows it.
        assertTrue(work.workImage, work.workImage.contains("/img/A-red-fox-in-no.${work.drawWorkId}-"))
        // Asks the server which style the new work was drawn in, to check that the style picked on
        // the adapter reached the request.
        assertEquals(style.styleName, runBlocking { DrawStyleApi.getSingleDrawWorkStyleInfo(work.drawWorkId).styleName })
    }

    @Test
    fun waitingForADrawingEndsInTheFailureWhenItsResultCannotBeFetched() {
        val activity = Robolectric.buildActivity(WelnoTiaCreateActivity::class.java).setup().get()
        // One unsaved drawing, already done, for the success screen to wait on.
        val id = drawings(1, saved = false).single()
        // the network goes away while the drawing is awaited
        val online = Url.baseUrl
        // ServerSocket(0) takes a free port and use closes it again, so the url points at a port
        // with nothing listening on it.
        Url.baseUrl = "http://localhost:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        try {
            // Starts waiting on the drawing from the create activity while the url is unreachable.
            WelnoTiaCreateSuccessActivity.waitForWork(activity, id)
            ChatDrawBackend.waitFor { ShadowToast.showedToast(activity.getString(R.string.text_art_create_fail)) }
        } finally {
            // Url.baseUrl is shared by every request in the process, so it is put back even when
            // the wait times out; otherwise later tests would reach the dead port.
            Url.baseUrl = online
        }
    }

    @Test
    fun worksListShowsTheDraftsTileAndPagesUntilMinusOne() {
        // Twelve saved works, for two pages, plus one draft for the drafts tile.
        drawings(12, saved = true)
        drawings(1, saved = false)
        val activity = Robolectric.buildActivity(WelnoTiaWorksListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as WelnoTiaWorksListAdapter
        // More than the drafts tile alone means the first page of works is in.
        ChatDrawBackend.waitFor { adapter.data.size > 1 }
        ChatDrawBackend.waitFor {
            // Each time a page finishes loading, the next one is requested, until the list reports
            // End after the last page.
            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) adapter.loadMoreModule.loadMoreToLoading()
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        // Tile 0 is the drafts tile; then the 12 works, newest first, from two pages.
        assertEquals(13, adapter.data.size)
        // The one unsaved drawing is the single draft counted on the tile.
        assertEquals(1, adapter.data[0].draftNumber)
        // picture 12 was created last, so it comes first, and picture 1 comes last.
        assertEquals("picture 12", adapter.data[1].inputPrompt)
        assertEquals("picture 1", adapter.data[12].inputPrompt)
    }

    @Test
    fun draftBoxDeletesTheSelectedDrafts() {
        // Two drafts, with their ids listed oldest first.
        val ids = drawings(2, saved = false)
        val activity = Robolectric.buildActivity(WelnoTiaDraftBoxActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as WelnoTiaDraftBoxAdapter
        ChatDrawBackend.waitFor { adapter.data.size == 2 }
        activity.findViewById<TextView>(R.id.edit_button).performClick()
        // Waits for edit mode and for the list to finish laying out, so the holder found at
        // position 0 is current and shows its select control.
        ChatDrawBackend.waitFor { adapter.isEditMode && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_select).performClick()
        activity.findViewById<TextView>(R.id.delete_button).performClick()
        // Confirms the deletion in the dialog that the delete button opens.
        clickInLatestDialog(activity.getString(R.string.text_dialog_delete_works_btn_sure))

        // The field name publicDarwWorkCount is the API's own. The draft count falling to 1 means
        // one of the two drafts is gone.
        ChatDrawBackend.waitFor { runBlocking { UserApi.myDraftDrawWorkCount(1).publicDarwWorkCount } == 1 }
        // The draft left is ids[0], so position 0 held ids[1]: drafts are listed newest first.
        assertEquals(listOf(ids[0]), runBlocking { UserApi.myDraftDrawWorkList(1, 1).map { it.drawWorkId } })
    }

    @Test
    fun draftDetailSavesTheDraftToMyWorksAndDrawsItAgain() {
        drawings(1, saved = false)
        // Taken before the screens run, to compare the id and prompt afterwards.
        val draft = runBlocking { UserApi.myDraftDrawWorkList(1, 1) }
        val box = Robolectric.buildActivity(WelnoTiaDraftBoxActivity::class.java).setup().get()
        val list = box.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until row 0 is bound with its click handler; a click before that would start
        // nothing.
        ChatDrawBackend.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.hasOnClickListeners() == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(box).nextStartedActivity
        // Built from the captured intent, so the detail screen gets the extras that the box
        // passed.
        val activity = Robolectric.buildActivity(WelnoTiaDraftDetailPageActivity::class.java, intent).setup().get()
        // Waits for the page fragment to be resumed before its binding is used.
        ChatDrawBackend.waitFor { activity.supportFragmentManager.fragments.any { it is ArtisticDraftDetailPageFragment && it.isResumed } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ArtisticDraftDetailPageFragment>().first()

        // The image in the toolbar's action view opens the dialog that offers to save to works.
        shadowOf(activity).optionsMenu.findItem(com.zt.commonlib.R.id.item_1).actionView!!
            .findViewById<View>(com.zt.commonlib.R.id.image).performClick()
        clickInLatestDialog(activity.getString(R.string.text_art_save_to_works))
        // Saving takes the draft out of the box: the draft count drops to 0, and my works holds
        // exactly that one work.
        ChatDrawBackend.waitFor { runBlocking { UserApi.myDraftDrawWorkCount(1).publicDarwWorkCount } == 0 }
        assertEquals(draft[0].drawWorkId, runBlocking { UserApi.myDrawWorkList(1, 1).single().drawWorkId })

        // layoutFour on the page draws the draft again. The result comes back as a different work
        // with the same prompt.
        page.mBinding.layoutFour.performClick()
        ChatDrawBackend.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val again = com.alibaba.fastjson.JSON.parseObject(shadowOf(activity).nextStartedActivity.getStringExtra("work"), ArtisticDetailBean::class.java)
        assertTrue(again.drawWorkId != draft[0].drawWorkId)
        assertEquals(draft[0].inputPrompt, again.inputPrompt)
    }

    @Test
    fun workDetailShowsTheDrawingDownloadsItAndDeletesIt() {
        drawings(1, saved = true)
        val works = Robolectric.buildActivity(WelnoTiaWorksListActivity::class.java).setup().get()
        val list = works.findViewById<RecyclerView>(R.id.recyclerView)
        ChatDrawBackend.waitFor {
            (list.adapter as WelnoTiaWorksListAdapter).data.size == 2 && list.findViewHolderForAdapterPosition(1)?.itemView is CardView
        }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(WelnoTiaWorksDetailActivity::class.java, shadowOf(works).nextStartedActivity).setup().get()
        ChatDrawBackend.waitFor {
            // Waits for the size label to be filled, a sign that the page is showing the work.
            detail.supportFragmentManager.fragments.filterIsInstance<ArtisticDetailPageFragment>().any { it.isResumed && it.mBinding.tvArtPicSize.text.isNotEmpty() }
        }
        val page = detail.supportFragmentManager.fragments.filterIsInstance<ArtisticDetailPageFragment>().first()
        assertEquals("Size: 512 × 512 ()", page.mBinding.tvArtPicSize.text.toString())
        assertEquals("picture 1", page.mBinding.tvArtWorkTitle.text.toString())

        shadowOf(detail.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        page.mBinding.layoutDownload.performClick()
        // Picks the download option labelled text_star_download_cus.
        clickInLatestDialog(detail.getString(R.string.text_star_download_cus))
        // The picture is fetched into the app's pictures folder (the album step after it needs a
        // media store, which Robolectric's does not take "image/*" for).
        val pictures = detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Waits for a file that has bytes in it, since the file can exist before its contents are
        // written.
        ChatDrawBackend.waitFor { pictures.listFiles()?.any { it.length() > 0 } == true }
        // single also checks that exactly one file was downloaded.
        val saved = pictures.listFiles()!!.single().readBytes()
        assertEquals(PNG, saved.copyOf(4).toList())

        // The toolbar image opens a menu with delete, and delete then asks for confirmation.
        shadowOf(detail).optionsMenu.findItem(com.zt.commonlib.R.id.item_1).actionView!!
            .findViewById<View>(com.zt.commonlib.R.id.image).performClick()
        clickInLatestDialog(detail.getString(R.string.text_btn_delete))
        clickInLatestDialog(detail.getString(R.string.text_dialog_delete_works_btn_sure))
        // The detail screen finishes itself once the work is deleted.
        ChatDrawBackend.waitFor { detail.isFinishing }
        // With its only work gone, the user's first page of works can no longer be fetched, so the
        // call throws.
        assertTrue(runCatching { runBlocking { UserApi.myDrawWorkList(1, 1) } }.isFailure)
    }

    @Test
    fun hdDownloadFetchesTheHdImageAndRecordsIt() {
        drawings(1, saved = true)
        val work = runBlocking { UserApi.myDrawWorkList(1, 1) }.single()
        // A bare activity used only to call start from; the intent it fires is taken and replayed
        // into the detail screen.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WelnoTiaWorksDetailActivity.start(host, listOf(work), 1, 0, LocationFromType.IMAGE_DRAW_LIST)
        val detail = Robolectric.buildActivity(WelnoTiaWorksDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ChatDrawBackend.waitFor { detail.supportFragmentManager.fragments.filterIsInstance<ArtisticDetailPageFragment>().any { it.isResumed } }
        val page = detail.supportFragmentManager.fragments.filterIsInstance<ArtisticDetailPageFragment>().first()

        // Registers AlbumStore under MediaStore's authority, so saving to the album reaches it.
        Robolectric.setupContentProvider(AlbumStore::class.java, MediaStore.AUTHORITY)
        shadowOf(detail.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        page.mBinding.layoutDownload.performClick()
        // Chooses the HD download.
        clickInLatestDialog(detail.getString(R.string.text_star_download_hd))
        // The HD image (the stand-in's workHdImage) is downloaded and recorded for the work.
        ChatDrawBackend.waitFor { LitePal.where("drawWorkId = ?", work.drawWorkId.toString()).find(ImageBusinessInfo::class.java).isNotEmpty() }
        // Exactly one record exists for the work, and its HD image url is the work's image url.
        val row = LitePal.where("drawWorkId = ?", work.drawWorkId.toString()).find(ImageBusinessInfo::class.java).single()
        assertEquals(work.workImage, row.workHDImage)
    }
}
