/*
 * Wraps the app's HTTP endpoints as single calls built on RxHttp. Most methods are suspend
 * functions. Each one builds a GET or form POST and adds any fixed or caller-supplied parameters.
 * It then converts the reply into the named bean type with toAwaitResponse and suspends on await
 * until the data or an error arrives. The methods hold no state, so they can be called in any
 * order from any coroutine. getMemberPriceList with no argument instead returns an RxJava
 * Observable, and its request is only sent once a caller subscribes.
 */
package com.alneza.huitun.network.api

import com.alneza.huitun.bean.AdNoticeBean
import com.alneza.huitun.bean.AppH5Info
import com.alneza.huitun.bean.FeedBackBean
import com.alneza.huitun.bean.InviteConfigBean
import com.alneza.huitun.bean.InviteRewardBean
import com.alneza.huitun.bean.InviteRewardUserBean
import com.alneza.huitun.bean.OemConfigBean
import com.alneza.huitun.bean.OemInstitutionAuthBean
import com.alneza.huitun.bean.UpgradeBean
import com.alneza.huitun.bean.VipInfoBean
import com.alneza.huitun.bean.WellKnownWordBean
import com.alneza.huitun.network.ResourceUrl

import io.reactivex.rxjava3.core.Observable

import java.io.File

import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toDownloadAwait
import rxhttp.toObservableResponse

/**
 * Errors from the request or from unwrapping the response surface as exceptions thrown from await,
 * so callers must catch them. The two getMemberPriceList overloads hit the same endpoint: the
 * Observable version sends no parameters, while the suspend version adds memberModelType and the
 * caller's memberShowType. downLoadFile tags the request with its own URL so the caller can cancel
 * it by that string. It turns off RxHttp's shared parameter assembly for this one request. It
 * passes false so the file at saveTo is not appended to, gives an empty progress callback, and
 * returns the saved file's path. The upload methods send multipart forms, where fileName is the
 * last path segment: "/sdcard/pic/a.jpg" sends "a.jpg" as the file name.
 */
object CommonApi {

    //appUpgrade
    suspend fun getAppUpgrade() =
        RxHttp.get("api/AppCommon_appUpgrade")
                .add("deviceSysVersion", "1.0")
                .add("device", "Android")
                .add("appType", "3003")
                .toAwaitResponse<UpgradeBean>().await()

    //添加反馈
    suspend fun addFeedBack(title: String, content: String, images: String) =
        RxHttp.postForm("api/FeedBack_addFeedBack")
                .add("title", title)
                .add("content", content)
                .add("images", images)
                .toAwaitResponse<String>().await()

    //您自己的投诉回复状态及回复
    suspend fun getSelfFeedBack(page: Int) =
        RxHttp.postForm("api/FeedBack_selfFeedBack")
                .add("pageNo", page)
                .toAwaitResponse<List<FeedBackBean>>().await()


    //广告弹窗     htAppFirstScreenPopupAdList
    suspend fun getScreenPopupAdList() =
        RxHttp.postForm("api/Ad_htAppFirstScreenPopupAdList")
                .toAwaitResponse<List<AdNoticeBean>>().await()

    //广告列表     htAppFirstScreenRotaryAdList
    suspend fun getScreenRotaryAdList() =
        RxHttp.postForm("api/Ad_htAppFirstScreenRotaryAdList")
                .toAwaitResponse<List<AdNoticeBean>>().await()

    //appH5Info
    suspend fun getAppH5Info() =
        RxHttp.get("api/Complex_appH5Info")
                .toAwaitResponse<AppH5Info>().await()

    //我的全部邀请奖励列表
    suspend fun myCommissionRewardList() =
        RxHttp.get("api/ShareRegisterInfo_myCommissionRewardList")
                .toAwaitResponse<List<InviteRewardBean>>().await()

    //我的所有邀请用户列表
    suspend fun myShareRegisterUserList() =
        RxHttp.get("agentapi/ShareRegister_userList")
                .toAwaitResponse<InviteRewardUserBean>().await()
    //wellKnownWordList
    suspend fun getWellKnownWord() =
        RxHttp.get("/api/WellKnownWord_wellKnownWordList")
                .toAwaitResponse<List<WellKnownWordBean>>().await()

    //下载文件，以下载地址作为tag
    suspend fun downLoadFile(downLoadUrl: String, saveTo: String): String = RxHttp.get(downLoadUrl)
            .setAssemblyEnabled(false)
            .tag(downLoadUrl)
            .toDownloadAwait(saveTo, false, 1) { }.await()

    //OEM代理商信息
    suspend fun getSzrOemInstitution() =
        RxHttp.get("api/AgenterOemInstitution_getSzrOemInstitution")
                .add("oemInstitutionNo", "424766")
                .toAwaitResponse<OemConfigBean>().await()

    //VIP价格列表
    fun getMemberPriceList(): Observable<List<VipInfoBean>> =
        RxHttp.get("api/MemberOrder_openedMemberPriceList")
                .toObservableResponse<List<VipInfoBean>>()

    //VIP信息
    suspend fun getMemberPriceList(showType: Int) =
        RxHttp.get("api/MemberOrder_openedMemberPriceList")
                .add("memberModelType", 400)
                .add("memberShowType", showType)
                .toAwaitResponse<List<VipInfoBean>>().await()

    //OEM机构认证信息
    suspend fun oemInstitutionAuth() =
        RxHttp.get("api/AgenterOemInstitution_oemInstitutionAuth")
                .add("oemInstitutionNo", "424766")
                .toAwaitResponse<OemInstitutionAuthBean>().await()

    //扩展配置列表
    suspend fun extConfigList() =
        RxHttp.get("api/AgenterOemInstitution_extConfigList")
                .toAwaitResponse<List<InviteConfigBean>>().await()

    //上传图片
    suspend fun uploadImage(filePath: String) = RxHttp.postForm("/YmUpload_image")
            .setMultiForm()
            .add("isCompress", "0")
            .add("isCutImage", "0")
            .add("fileContentType", "image/jpeg")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()

    //上传视频
    suspend fun uploadVideo(filePath: String) = RxHttp.postForm("/YmUpload_videoFile")
            .setMultiForm()
            .add("fileContentType", "video/mp4")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()

    //上传音频
    suspend fun uploadAudio(filePath: String) = RxHttp.postForm("/YmUpload_soundFile")
            .setMultiForm()
            .add("fileContentType", "audio/mp3")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()
}
