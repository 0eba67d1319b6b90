/*
 * Covers editing the logged-in user's profile and password through their activities, then checks
 * the result with direct UserApi calls instead of the screens. The picture path goes through
 * onImageSelected to an upload whose address lands in the view model's userInfo before save is
 * tapped. The password case proves the change by logging in again with the new password behind an
 * image captcha.
 */
package com.alneza.huitun.account

import com.alneza.huitun.R
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.other.EditPasswordActivity
import com.alneza.huitun.ui.other.UserInfoEditActivity
import com.zt.commonlib.base.BaseApplication
import encrypt.Md5Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ProfileTest {

    @Before
    fun setUp() {
        AccountBackend.start()
    }

    @Test
    fun aNewPictureAndNicknameAreSavedToTheProfile() {
        val me = AccountBackend.login("13800000008")
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        // The screen fills the user id from a load of its own; waiting for it means the form holds
        // the server's data before it is edited.
        AccountBackend.waitFor { edit.mBinding.tvUserId.text.toString() == me.toString() }

        // the picker hands back a picture, which is uploaded
        val picture = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        edit.onImageSelected(listOf(picture.path), emptyList())
        // Save is tapped only after the uploaded address has replaced headLogo, otherwise the old
        // picture would be saved.
        AccountBackend.waitFor { edit.viewModel.userInfo.get()!!.headLogo.contains("upload") }
        edit.mBinding.tvNickName.setText("  Lin  ")
        edit.mBinding.btnSave.performClick()

        // The nickname was typed with spaces on both sides, so "Lin" on the server shows it is
        // trimmed before saving.
        AccountBackend.waitFor { runBlocking { UserApi.userInfo() }.nickName == "Lin" }
        val uploaded = runBlocking { UserApi.userInfo() }.headLogo
        assertTrue(uploaded, uploaded.endsWith(picture.name))
    }

    @Test
    fun thePasswordChangesOnlyWhenBothEntriesMatch() {
        AccountBackend.login("13800000010")
        val edit = Robolectric.buildActivity(EditPasswordActivity::class.java).setup().get()
        edit.mBinding.etNewPassword.setText("secret99")
        edit.mBinding.etConfirmPassword.setText("secret98")
        edit.mBinding.btnSubmit.performClick()
        // secret99 and secret98 differ, so the mismatch toast is expected.
        assertEquals(str(R.string.text_new_password_not_match), ShadowToast.getTextOfLatestToast())

        edit.mBinding.etConfirmPassword.setText("secret99")
        edit.mBinding.btnSubmit.performClick()
        // The activity finishing is what the test takes as the change having gone through.
        AccountBackend.waitFor { edit.isFinishing }
        val login = runBlocking {
            val captcha = UserApi.loginImageCaptcha()
            // The test server is asked for the code behind the captcha token, standing in for a
            // user reading it off the image.
            val code = AccountBackend.server.imageCaptchaCode(captcha.imageCaptchaToken)
            // The password goes as the upper-case MD5 of the new text; a non-empty sessionId shows
            // the new password is the one now in force.
            UserApi.userLogin("13800000010", Md5Utils.getUpperCaseStringMD5("secret99"), "", captcha.imageCaptchaToken, code)
        }
        assertTrue(login.sessionId.isNotEmpty())
    }
}
