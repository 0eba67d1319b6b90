/*
 * Tests MainActivity and the screens reached from it, against StartBackend's server. They cover
 * the redirect to login for a missing or unknown session, bottom-bar navigation, the content and
 * menus of Home and Mine, the my-works list, double back to exit, and the settings actions. Most
 * tests log in through StartBackend.login before opening Main. StartTestSupport adds works or
 * switches off server flags directly. Page fragments are found by tag, list rows are clicked only
 * once their view holder is bound, and dialogs are read through ShadowDialog's latest dialog.
 */
package com.alneza.huitun.start

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.StartTestSupport
import com.alneza.huitun.R
import com.alneza.huitun.ui.login.LoginActivity
import com.alneza.huitun.ui.main.MainActivity
import com.alneza.huitun.ui.main.fragment.CreationFragment
import com.alneza.huitun.ui.main.fragment.HomeFragment
import com.alneza.huitun.ui.main.fragment.MineFragment
import com.alneza.huitun.ui.main.fragment.home.HomeTypeOneFragment
import com.alneza.huitun.ui.other.SettingManagerActivity
import com.alneza.huitun.ui.login.SplashActivity
import util.LocaleHelper
import com.alneza.huitun.widget.bottomnavigation.bethelbottom.BethelBottomNavigationBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zt.commonlib.ext.MmkvStore
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * A new server for each test instance, started when JUnit creates it.
     */
    private val server = StartBackend.start()

    /**
     * Built through create, start and resume, so Main's first session handling has begun when this
     * returns.
     */
    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The bar is the navigation container's first child; its children 0, 1 and 2 are Home, the
     * centre create button and Mine.
     */
    private fun bar(main: MainActivity) = main.mBinding.navigationContainer.getChildAt(0) as BethelBottomNavigationBar

    /**
     * Finds the page fragment by the tag "f" plus its page index; !! fails if that page has not
     * been created.
     */
    private fun fragment(main: MainActivity, page: Int) = main.supportFragmentManager.findFragmentByTag("f$page")!!

    private fun RecyclerView.clickRow(position: Int) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the click waits
        // for it.
        StartBackend.waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Depth-first search for the first RecyclerView. A leaf throws NoSuchElementException, which
     * runCatching turns into null at each level. first() throws the same exception when no child
     * has one.
     */
    private fun listIn(view: android.view.View): RecyclerView = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence()
            .mapNotNull { runCatching { listIn(view.getChildAt(it)) }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }

    @Test
    fun loggedOutMainOpensLogin() {
        val main = openMain()
        // With no stored session, Main starts Login at once.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsOpensTheLogInScreen() {
        // A user id and session that the server does not know.
        MmkvStore.mmkv().encode("userId", 4242L)
        MmkvStore.mmkv().encode("sessionId", "expired")
        val main = openMain()
        // Once the server refuses the session, it is removed and the user id reset to 0 before
        // Login starts.
        StartBackend.waitFor { MmkvStore.getString("sessionId") == null }
        StartBackend.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(0L, MmkvStore.getLong("userId"))
    }

    @Test
    fun barSwitchesHomeAndMineAndTheCentreButtonAsksBeforeCreating() {
        StartBackend.login("13900000011")
        val main = openMain()
        // With a session, nothing is started when Main opens.
        assertNull(shadowOf(main).nextStartedActivity)
        // Tab 2 (Mine) shows pager item 1 and tab 0 shows item 0; the centre tab has no page of
        // its own.
        bar(main).getChildAt(2).performClick()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertTrue(fragment(main, 1) is MineFragment)
        bar(main).getChildAt(0).performClick()
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertTrue(fragment(main, 0) is HomeFragment)

        // The centre button first asks in a dialog and starts nothing until the positive button is
        // pressed.
        bar(main).getChildAt(1).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartBackend.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("com.alneza.huitun.ui.creation.CreationDetailActivity", shadowOf(main).nextStartedActivity.component!!.className)
        // Starting creation leaves the pager on Home.
        assertEquals(0, main.mBinding.viewPager.currentItem)
    }

    @Test
    fun homeShowsTheFlaggedMenuAdsAndVipCardAndAMenuEntryOpensItsScreen() {
        StartBackend.login("13900000012")
        val main = openMain()
        val home = fragment(main, 0) as HomeFragment
        val grid = home.mBinding.recyclerView
        @Suppress("UNCHECKED_CAST") val menu = grid.adapter as BaseQuickAdapter<MenuItem, *>
        // The menu fills only after the server's answer arrives.
        StartBackend.waitFor { menu.data.isNotEmpty() }
        // server flags all on, local switches: no outside link (mobang)
        assertEquals(listOf(1, 7, 4, 9, 17, 8, 6, 3, 2, 16), menu.data.map { it.type })
        StartBackend.waitFor { home.viewModel.adList.value != null }
        // Three ads from the server; the banner has at least one child built from them.
        assertEquals(3, home.viewModel.adList.value!!.size)
        assertTrue(home.mBinding.bannerPager.getChildAt(0) != null)
        StartBackend.waitFor { home.mBinding.subtitleText.text.isNotEmpty() }
        // A user without membership sees the open-membership text.
        assertEquals(main.getString(R.string.text_open_vip), home.mBinding.subtitleText.text.toString())

        // Rows are found by menu type rather than position: type 2 opens the AI chat list and type
        // 6 opens the live screen.
        grid.clickRow(menu.data.indexOfFirst { it.type == 2 })
        assertEquals("com.alneza.huitun.ui.manuscript.AiChatGptListActivity", shadowOf(main).nextStartedActivity.component!!.className)
        grid.clickRow(menu.data.indexOfFirst { it.type == 6 })
        assertEquals("com.alneza.huitun.ui.live.DigitalMineLiveActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeKeepsTheLocallySwitchedMenuEntriesWhenTheAuthorizationCallFails() {
        StartBackend.login("13900000019")
        // Inside the block, the server's OEM answer for channel 424766 is switched off, so Home
        // keeps only its local entries.
        StartTestSupport.withoutOem(server, "424766") {
            val main = openMain()
            @Suppress("UNCHECKED_CAST") val menu = (fragment(main, 0) as HomeFragment).mBinding.recyclerView.adapter as BaseQuickAdapter<MenuItem, *>
            StartBackend.waitFor { menu.data.isNotEmpty() }
            // local switches only: creation, video extract, mine draw, choiceness
            assertEquals(listOf(1, 8, 6, 16), menu.data.map { it.type })
        }
    }

    /**
     * Logs in a user with a finished work and a newer failed one, and shows the my-works layout once
     * it lists them; gives the screen, the layout and the finished work's id.
     */
    private fun openMyWorks(phone: String): Triple<MainActivity, CreationFragment, Long> {
        val userId = StartBackend.login(phone)
        // The finished work (status 200) is added first and its id kept; the failed one (199) is
        // added after it, so it is newer.
        val done = StartTestSupport.addWork(server, userId, 200)
        StartTestSupport.addWork(server, userId, 199)
        val main = openMain()
        val works = CreationFragment.newInstance()
        // commitNow attaches the fragment at once, so its binding exists before the wait.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, works).commitNow()
        // the "create" cell, then the works, newest first
        StartBackend.waitFor { (works.mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        return Triple(main, works, done)
    }

    @Test
    fun myWorksLayoutListsTheUsersWorksAndDeletesOne() {
        val (_, works, done) = openMyWorks("13900000013")
        val userId = MmkvStore.getLong("userId")
        val list = works.mBinding.recyclerView
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<com.alneza.huitun.bean.ArtisticDetailBean, *>
        // Row 0 is the create cell and row 1 the newer failed work, so row 2 is the finished one.
        assertEquals(done, adapter.data[2].drawWorkId.toLong())

        StartBackend.waitFor { list.findViewHolderForAdapterPosition(2) != null }
        // Opens the options for the finished work.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.btn_more).performClick()
        // copy link | download | delete
        listIn(ShadowDialog.getLatestDialog().window!!.decorView).clickRow(2)
        // Choosing delete opens a confirming AlertDialog.
        StartBackend.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Two rows remain: the create cell and the failed work.
        StartBackend.waitFor { adapter.data.size == 2 }
        assertFalse(adapter.data.any { it.drawWorkId.toLong() == done })
        // The server also holds just one work for this user.
        assertEquals(1, StartTestSupport.workCount(server, userId))
    }

    @Test
    fun aFinishedWorkOpensItsPageAndAFailedOneShowsWhy() {
        val (main, works, done) = openMyWorks("13900000015")
        val list = works.mBinding.recyclerView
        // Clicking the failed work opens a dialog giving its reason instead of starting a screen.
        list.clickRow(1)  // newest first: the failed one
        StartBackend.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(textsIn(ShadowDialog.getLatestDialog().window!!.decorView).contains("The voice text was empty"))
        // Clears earlier starts so the next assertion sees only this click's activity.
        shadowOf(main).clearNextStartedActivities()
        list.clickRow(2)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("com.alneza.huitun.ui.creation.CreationSuccessActivity", opened.component!!.className)
        // The work is passed as JSON in the artDetail extra; its drawWorkId must be the finished
        // work's.
        assertTrue(opened.getStringExtra("artDetail")!!.contains("\"drawWorkId\":$done"))
    }

    @Test
    fun aFailedWorkShowsNoCover() {
        val (_, works, _) = openMyWorks("13900000020")
        val list = works.mBinding.recyclerView
        // null both when the row is unbound and when no image was set, so row 2 is awaited first.
        fun cover(position: Int) = list.findViewHolderForAdapterPosition(position)
            ?.itemView?.findViewById<android.widget.ImageView>(R.id.iv_creation_detail)?.drawable
        // newest first: row 1 failed (199), row 2 finished; both have a cover URL
        StartBackend.waitFor { cover(2) != null }
        // Row 1 is bound by then, so null here means that no image was set.
        assertNull(cover(1))
    }

    /**
     * Collects texts depth-first, including TextView subclasses such as buttons; any other view
     * adds nothing.
     */
    private fun textsIn(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mineShowsTheUserAndMemberInfoAndItsMenuOpensScreens() {
        val userId = StartBackend.login("13900000014")
        val main = openMain()
        bar(main).getChildAt(2).performClick()
        val mine = fragment(main, 1) as MineFragment
        // The server's nickname for this user ends with the phone's last four digits.
        StartBackend.waitFor { mine.mBinding.tvNickname.text.toString() == "User 0014" }
        assertEquals("ID:$userId", mine.mBinding.tvUserId.text.toString())
        // The renew button's text appears once member info has loaded; the fields below are read
        // after it.
        StartBackend.waitFor { mine.mBinding.btnRenew.text.isNotEmpty() }
        assertEquals(main.getString(R.string.text_open_vip_year), mine.mBinding.tvVipName.text.toString())
        // These are the values the server gives a new user; the unit is checked in the next test.
        assertEquals("60", mine.mBinding.tvRemainingTime.text.toString())
        assertEquals("10", mine.mBinding.tvAiWorkCount.text.toString())
        assertEquals(android.view.View.VISIBLE, mine.mBinding.llInviteRewards.visibility)

        @Suppress("UNCHECKED_CAST") val menu = mine.mBinding.rvList.adapter as BaseQuickAdapter<MenuItem, *>
        mine.mBinding.rvList.clickRow(menu.data.indexOfFirst { it.type == 2 })
        assertEquals("com.alneza.huitun.ui.feedback.FeedbackActivity", shadowOf(main).nextStartedActivity.component!!.className)
        mine.mBinding.rvList.clickRow(menu.data.indexOfFirst { it.type == 6 })
        assertEquals("com.alneza.huitun.ui.vip.VipDetailNewActivity", shadowOf(main).nextStartedActivity.component!!.className)
        // Opening these screens leaves the stored user unchanged.
        assertTrue(MmkvStore.getLong("userId") == userId)
    }

    @Test
    fun mineShowsMoreThanADayOfVideoInHours() {
        val userId = StartBackend.login("13900000030")
        // Makes the user a member whose remaining video is 100800 s.
        backend.TestPayments.makeMember(server, userId, 230, 100800)
        val main = openMain()
        bar(main).getChildAt(2).performClick()
        val mine = fragment(main, 1) as MineFragment
        // The hour unit appears only when the remaining time is more than a day.
        StartBackend.waitFor { mine.mBinding.tvRemainingUnit.text.toString() == main.getString(R.string.text_unit_hour) }
        // 100800 s is 28 hours.
        assertEquals("28", mine.mBinding.tvRemainingTime.text.toString())
    }

    @Test
    fun backLeavesOnlyWhenPressedTwiceInARow() {
        StartBackend.login("13900000031")
        val main = openMain()
        main.onBackPressed()
        // The first press only shows the exit toast.
        assertEquals(main.getString(R.string.text_toast_double_click_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // A second press right after the first finishes Main.
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeTypeOneShowsFourCasesAndTheUsersWorksAndOpensWhatItsButtonsName() {
        val userId = StartBackend.login("13900000017")
        // One finished work, so the user's list on this page shows one row.
        StartTestSupport.addWork(server, userId, 200)
        val main = openMain()
        val home = HomeTypeOneFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        @Suppress("UNCHECKED_CAST") val cases = home.mBinding.rvCase.adapter as BaseQuickAdapter<com.alneza.huitun.bean.DrawStyleBean, *>
        // The cases and the user's works load separately, so the wait covers both.
        StartBackend.waitFor { cases.data.isNotEmpty() && (home.mBinding.rvDraw.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertEquals(4, cases.data.size)
        shadowOf(main).clearNextStartedActivities()

        // Case row 1 opens creation, with that case's styleConfigData passed on as an extra.
        home.mBinding.rvCase.clickRow(1)
        val create = shadowOf(main).nextStartedActivity
        assertEquals("com.alneza.huitun.ui.creation.CreationDetailActivity", create.component!!.className)
        assertEquals(cases.data[1].styleConfigData, create.getStringExtra("styleConfigData"))
        home.mBinding.btnPelraLix.performClick()
        // The button opens the digital-human list.
        assertEquals("com.alneza.huitun.ui.digital.PelraLixListActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsLogOutAsksThenForgetsTheSessionAndOpensMain() {
        StartBackend.login("13900000016")
        val settings = Robolectric.buildActivity(SettingManagerActivity::class.java).setup().get()
        settings.mBinding.itemLogout.performClick()
        StartBackend.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // The session is still kept while the dialog is open.
        assertTrue(MmkvStore.getLong("userId") > 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartBackend.waitFor { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Confirming clears the user id and session and starts Main.
        assertEquals(0L, MmkvStore.getLong("userId"))
        assertNull(MmkvStore.getString("sessionId"))
    }

    @Test
    fun settingsLanguageIsKeptAndTheAppStartsAgainInIt() {
        // Switching language changes the JVM default locale, so it is restored in finally to keep
        // it out of later tests.
        val before = java.util.Locale.getDefault()
        try {
            StartBackend.login("13900000018")
            // Traditional Chinese (and English) are offered to the channel 424766 alone.
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            // Writes CHANNEL into the application meta-data that the shadow package manager
            // returns.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("CHANNEL", "424766")
            // default | 简体中文 | 繁体中文 | English: the row, the language, then Home's chat entry and Mine's feedback row in it.
            for ((row, language, texts) in listOf(Triple(1, "zh-CN", listOf("AI对话", "意见反馈")), Triple(2, "zh-HK", listOf("AI對話", "意見反饋")))) {
                // A new settings screen each round, since the last one started the app again.
                val settings = Robolectric.buildActivity(SettingManagerActivity::class.java).setup().get()
                settings.mBinding.itemLanguage.performClick()
                // Row 1 picks zh-CN and row 2 zh-HK.
                listIn(ShadowDialog.getLatestDialog().window!!.decorView).clickRow(row)
                val again = shadowOf(settings).nextStartedActivity
                assertEquals(SplashActivity::class.java.name, again.component!!.className)
                // The restart clears the task through FLAG_ACTIVITY_CLEAR_TASK.
                assertTrue(again.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
                assertEquals(language, LocaleHelper.getLanguage())
                val splash = Robolectric.buildActivity(SplashActivity::class.java, again).setup().get()
                // The splash screen's configuration already uses the chosen language.
                assertEquals(language, splash.resources.configuration.locales[0].toLanguageTag())

                val main = openMain()
                @Suppress("UNCHECKED_CAST") val menu = (fragment(main, 0) as HomeFragment).mBinding.recyclerView.adapter as BaseQuickAdapter<MenuItem, *>
                StartBackend.waitFor { menu.data.isNotEmpty() }
                // Home's type-2 entry and Mine's type-2 row show their text in the chosen
                // language.
                assertEquals(texts[0], menu.data.first { it.type == 2 }.title)
                bar(main).getChildAt(2).performClick()
                @Suppress("UNCHECKED_CAST") val rows = (fragment(main, 1) as MineFragment).mBinding.rvList.adapter as BaseQuickAdapter<MenuItem, *>
                assertEquals(texts[1], rows.data.first { it.type == 2 }.title)
            }
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    @Test
    fun settingsClearCacheDeletesTheCachedFiles() {
        StartBackend.login("13900000021")
        val settings = Robolectric.buildActivity(SettingManagerActivity::class.java).setup().get()
        // A 2 KB file inside a subfolder, so clearing must reach nested files.
        val junk = java.io.File(settings.cacheDir, "junk/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        settings.mBinding.itemClearCache.performClick()
        StartBackend.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The success text formatted with an empty argument; startsWith accepts whatever text
        // follows it in the real toast.
        val cleared = settings.getString(R.string.text_toast_clear_cache_success, "")
        StartBackend.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(cleared) == true }
        // The file is gone once the success toast is shown.
        assertFalse(junk.exists())
    }
}
