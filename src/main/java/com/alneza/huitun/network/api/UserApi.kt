/*
 * Wraps the server's member, account, drawing-work, verification and login endpoints as one-call
 * functions built on RxHttp. Each function builds a GET or form POST and adds its parameters. It
 * then either suspends until RxHttp's response parser yields the declared type (toAwaitResponse
 * plus await) or returns an Observable of that type (toObservableResponse). The object holds no
 * state, so every call is an independent request. Endpoints with an Ob twin, such as userInfo and
 * userInfoOb, hit the same path so callers can pick coroutine or Rx style.
 */
package com.alneza.huitun.network.api

import android.os.Build
import device.DeviceInfo
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.BalanceInfo
import com.alneza.huitun.bean.CaptchaImageBean
import com.alneza.huitun.bean.DrawDraftCount
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.LoginInfo
import com.alneza.huitun.bean.ReferralInfo
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.bean.VerifyStatusBean
import com.alneza.huitun.bean.VipStateInfo
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toObservableResponse

object UserApi {

    /**
     * Suspends the calling coroutine until the member status response is parsed into VipStateInfo.
     */
    suspend fun getMyMemberInfo(): VipStateInfo {
        return RxHttp.get("/api/Member_myMemberInfo")
            .toAwaitResponse<VipStateInfo>()
            .await()
    }
    /**
     * Same endpoint as getMyMemberInfo, for Rx callers; the generic type of toObservableResponse
     * is inferred from the declared return type.
     */
    fun getMyMemberInfoOb(): Observable<VipStateInfo> {
        return RxHttp.get("/api/Member_myMemberInfo")
            .toObservableResponse()
    }

    /**
     * Sends userName together with userNameType and returns the server's reply string; the
     * captcha-login overload of userLogin takes the same pair, so callers should pass the same
     * userNameType to both.
     */
    suspend fun loginCaptcha(userName:String,userNameType:Int): String {
        return RxHttp.get("/api/Login_loginCaptcha")
            .add("userName",userName)
            .add("userNameType",userNameType)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * Takes no parameters; each call requests a fresh image captcha.
     */
    suspend fun loginImageCaptcha(): CaptchaImageBean{
        return RxHttp.get("/api/ImageCaptca_findImageCaptcha")
            .toAwaitResponse<CaptchaImageBean>()
            .await()
    }

    /**
     * Both form fields are always sent, so a caller changing only one must still pass the current
     * value of the other.
     */
    suspend fun modifyMyInfo(nickName:String,headLogo:String): String {
        return RxHttp.postForm("/api/Member_modifyMyInfo")
            .add("nickName",nickName)
            .add("headLogo",headLogo)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * Form POST carrying only the new password; the reply string is returned unchanged.
     */
    suspend fun modifyResetPass(newPassWord:String): String {
        return RxHttp.postForm("/api/Member_modifyResetPass")
            .add("newPassWord",newPassWord)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * Suspending fetch of the balance data; myAccountInfoOb below reads the same path for Rx
     * callers.
     */
    suspend fun myAccountInfo(): BalanceInfo{
        return RxHttp.get("api/Tran_myAccountInfo")
            .toAwaitResponse<BalanceInfo>()
            .await()
    }
    fun myAccountInfoOb(): Observable<BalanceInfo> {
        return RxHttp.get("api/Tran_myAccountInfo")
            .toObservableResponse()
    }

    /**
     * Returns one page of works filtered by workType; callers advance pageNo to load further
     * pages.
     */
    suspend fun myAlbumDrawWorkList(workType:Int,pageNo:Int): List<DrawStyleBean>{
        return RxHttp.get("api/DrawWork_myAlbumDrawWorkList")
            .add("workType",workType)
            .add("pageNo",pageNo)
            .toAwaitResponse<List<DrawStyleBean>>()
            .await()
    }

    /**
     * Same paging scheme as myAlbumDrawWorkList, but parsed into ArtisticDetailBean items.
     */
    suspend fun myAvatarVideoDrawWorkList(workType:Int,pageNo:Int): List<ArtisticDetailBean>{
        return RxHttp.get("api/DrawWork_myAvatarVideoDrawWorkList")
            .add("workType",workType)
            .add("pageNo",pageNo)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

    /**
     * Returns the draft count for one composeWorkType value, the same filter that
     * myDraftDrawWorkList takes.
     */
    suspend fun myDraftDrawWorkCount(composeWorkType:Int): DrawDraftCount
    {
        return RxHttp.get("api/DrawWork_myDraftDrawWorkCount")
            .add("composeWorkType",composeWorkType)
            .toAwaitResponse<DrawDraftCount>()
            .await()
    }

    /**
     * Takes pageNo first and composeWorkType second, the reverse of the workType-first order used
     * by the album list calls.
     */
    suspend fun myDraftDrawWorkList(pageNo:Int,composeWorkType:Int): List<ArtisticDetailBean>
    {
        return RxHttp.get("api/DrawWork_myDraftDrawWorkList")
            .add("pageNo",pageNo)
            .add("composeWorkType",composeWorkType)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

    /**
     * i is sent as pageNo and j as composeWorkType, which defaults to 1; for example
     * myDrawWorkList(2) sends pageNo=2 and composeWorkType=1.
     */
    suspend fun myDrawWorkList(i: Int,j:Int = 1): List<ArtisticDetailBean> {
        return RxHttp.get("api/DrawWork_myDrawWorkList")
            .add("pageNo",i)
            .add("composeWorkType",j)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

    /**
     * Form POST with no fields; the whole referral list comes back in one response, with no
     * paging.
     */
    suspend fun myReferralInfo(): List<ReferralInfo> {
        return RxHttp.postForm("/api/ShareRegisterInfo_myReferralInfo")
            .toAwaitResponse<List<ReferralInfo>>()
            .await()
    }

    /**
     * Parameter order and paging match myAlbumDrawWorkList.
     */
    suspend fun myVideoAlbumimgDrawWorkList(workType: Int,pageNo: Int): List<DrawStyleBean> {
        return RxHttp.get("api/DrawWork_myVideoAlbumimgDrawWorkList")
            .add("workType",workType)
            .add("pageNo",pageNo)
            .toAwaitResponse<List<DrawStyleBean>>()
            .await()
    }

    /**
     * Offered only as an Observable, so coroutine callers must bridge it themselves.
     */
    fun realNameVerifyStatus(): Observable<VerifyStatusBean> {
        return RxHttp.get("/api/Verify_realNameVerifyStatus")
            .toObservableResponse()
    }

    suspend fun resetPassCaptcha(userName:String): String {
        return RxHttp.get("/api/Login_resetPassCaptcha")
            .add("userName",userName)
            .toAwaitResponse<String>()
            .await()
    }
    /**
     * captcha is expected to be the code delivered after resetPassCaptcha; all three values go as
     * form fields.
     */
    suspend fun resetPassWord(userName:String,passWord:String,captcha:String): String {
        return RxHttp.postForm("/api/Login_resetPassWord")
            .add("userName",userName)
            .add("passWord",passWord)
            .add("captcha",captcha)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * All five values are sent as plain form strings, including the three image fields, exactly as
     * the caller passes them.
     */
    suspend fun upRealNameInfo(realName:String,identityNum:String,idFrontImage:String,idBackImage:String,personalImage:String): String {
        return RxHttp.postForm("/api/Verify_upRealNameInfo")
            .add("realName",realName)
            .add("identityNum",identityNum)
            .add("idFrontImage",idFrontImage)
            .add("idBackImage",idBackImage)
            .add("personalImage",personalImage)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * Suspending fetch of the logged-in member's profile; userInfoOb is its Rx twin.
     */
    suspend fun userInfo(): UserInfo {
        return RxHttp.get("/api/Member_myInfo")
            .toAwaitResponse<UserInfo>()
            .await()
    }

    fun userInfoOb(): Observable<UserInfo> {
        return RxHttp.get("/api/Member_myInfo")
            .toObservableResponse()
    }

    /**
     * Password-login overload, told apart from the captcha one by its five parameters. It adds
     * fixed device fields whose values are read on every call, plus the image captcha token and
     * code.
     */
    suspend fun userLogin(userName: String, passWord: String, channelId: String,imageCaptchaToken:String,imageCaptchaCode:String): LoginInfo{
        return RxHttp.postForm("/api/Login_passLogin")
            .add("userName",userName)
            .add("passWord",passWord)
            .add("device","Android")
            .add("deviceSysVersion",Build.VERSION.RELEASE)
            .add("deviceCode",DeviceInfo.deviceCode())
            .add("channelId",channelId)
            .add("usePl",DeviceInfo.usePl())
            .add("imageCaptchaToken",imageCaptchaToken)
            .add("imageCaptchaCode",imageCaptchaCode)
            .toAwaitResponse<LoginInfo>()
            .await()
    }

    /**
     * Captcha-login overload sending the same device fields as password login, with captcha and
     * userNameType in place of the password and image captcha.
     */
    suspend fun userLogin(userName: String, captcha: String, channelId: String,userNameType:Int): LoginInfo{
        return RxHttp.postForm("/api/Login_capLogin")
            .add("userName",userName)
            .add("captcha",captcha)
            .add("device","Android")
            .add("deviceSysVersion",Build.VERSION.RELEASE)
            .add("deviceCode",DeviceInfo.deviceCode())
            .add("channelId",channelId)
            .add("usePl",DeviceInfo.usePl())
            .add("userNameType",userNameType)
            .toAwaitResponse<LoginInfo>()
            .await()
    }
}
