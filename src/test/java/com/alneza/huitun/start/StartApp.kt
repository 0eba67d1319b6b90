package com.alneza.huitun.start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alneza.huitun.R
import com.alneza.huitun.ui.login.LoginActivity
import com.alneza.huitun.ui.login.SplashActivity
import com.alneza.huitun.ui.main.MainActivity
import com.alneza.huitun.widget.bottomnavigation.bethelbottom.BethelBottomNavigationBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start, shown as text (README: "Start the app"): the backend stand-in, App, then
 * SplashActivity on a first start with its policy popup; agreeing opens Main, which asks a
 * logged-out user to log in; logging in by phone code (the code the stand-in sent) opens Main with
 * Home, then Mine. Each screen is printed as the visible texts of its view tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StartBackend.start()
        println("Backend stand-in at ${server.url()}\n")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("SplashActivity (first start)", splash)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.btn_agree).performClick()
        popup.findViewById<View>(R.id.btn_policy_sure).performClick()
        StartBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        val main = launch(shadowOf(splash).nextStartedActivity, MainActivity::class.java)
        val login = launch(shadowOf(main).nextStartedActivity, LoginActivity::class.java)
        StartBackend.waitFor { login.mBinding.tabLayout.childCount == 3 }
        show("LoginActivity (opened by Main: nobody is logged in)", login)

        val phone = "13800138000"
        login.mBinding.etPhone.setText(phone)
        login.mBinding.ivAgree.performClick()
        login.mBinding.btnGetCode.performClick()
        StartBackend.waitFor { server.loginCode(phone) != null }
        login.mBinding.etCode.setText(server.loginCode(phone))
        login.mBinding.btnLogin.performClick()
        StartBackend.waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val home = launch(shadowOf(login).nextStartedActivity, MainActivity::class.java)
        StartBackend.waitFor { texts(home.window.decorView).any { it.contains("AI chat") } }
        show("MainActivity: Home (logged in as $phone)", home)
        (home.mBinding.navigationContainer.getChildAt(0) as BethelBottomNavigationBar).getChildAt(2).performClick()
        StartBackend.waitFor { texts(home.window.decorView).any { it.startsWith("ID:") && it.length > 3 } }
        show("MainActivity: Mine", home)
    }

    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        check(intent.component?.className == type.name) { "expected ${type.name}, got $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(title: String, activity: Activity) {
        StartBackend.waitFor { true }
        println("=== $title")
        texts(activity.window.decorView).forEach { println("  $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("  [popup]")
            texts(dialog.window!!.decorView).forEach { println("    $it") }
        }
        println()
    }

    /** The texts a user sees, in view-tree order (an empty field shows its hint in brackets). */
    private fun texts(view: View): List<String> {
        if (!view.isShown || (view !is ViewGroup && !view.getGlobalVisibleRect(Rect()))) return emptyList()
        return when (view) {
            is EditText -> listOf(if (view.text.isNullOrEmpty()) "[${view.hint ?: ""}]" else "[${view.text}]")
            is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
