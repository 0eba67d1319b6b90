/*
 * Wraps the server's draw-style, draw-work and sound-live-item endpoints as one stateless object:
 * each method builds a single RxHttp GET or form POST, attaches its parameters, and parses the
 * reply into a bean. Most methods are suspend functions ending in await(), which throws when the
 * request fails, while a few use tryAwait() to return null instead, and two return an RxJava
 * Observable for callers not using coroutines. Optional arguments are sent only when non-null, or
 * for some ids and flags only when non-zero or equal to 1, so the server sees a missing key rather
 * than an empty value. The methods that fetch DrawWork_singleDrawWork differ only in whether they
 * re-send the request every 3 seconds, how many times, and which stop predicate ends the loop. The
 * object holds no fields, and no call depends on another having run first.
 */
package com.alneza.huitun.network.api

import com.alneza.huitun.bean.ArtisticDetailAdditionalBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.ArtisticHdBean
import com.alneza.huitun.bean.DefaultWordBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.DrawWorkResult
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.AldaTorStyleBean
import io.reactivex.rxjava3.core.Observable
import rxhttp.RxHttp
import rxhttp.repeat
import rxhttp.toAwaitResponse
import rxhttp.toObservableResponse
import rxhttp.tryAwait

object DrawStyleApi {

    /**
     * Fetches one page of draw styles as a coroutine call, throwing on failure. pageNo, styleType
     * and sceneType are always passed to add, so their defaults of 1 and 101 go out unless the
     * caller overrides them. The other four filters are skipped entirely when null; for example,
     * getDrawStyleList(2) sends only pageNo=2, styleType=1, sceneType=101 and isMyExclusive=0.
     */
    suspend fun getDrawStyleList(
        pageNo: Int, isHot: Int?=null,styleType:Int?=1, relatedDrawStyleId: Long?=null,
        relatedDrawStyleIds: String? = null, sceneType: Int? = 101, isMyExclusive: Int? = 0

    ): MutableList<DrawStyleBean> {
        return RxHttp.get("api/DrawStyle_drawStyleList")
            .add("pageNo", pageNo)
            .add("styleType", styleType)
            .add("sceneType", sceneType)
            .apply {
                // Each let adds its key only for a non-null value, so a null here leaves the key
                // out of the query.
                isHot?.let { add("isHot", it) }
                relatedDrawStyleId?.let { add("relatedDrawStyleId", it) }
                relatedDrawStyleIds?.let { add("relatedDrawStyleIds", it) }
                // isMyExclusive defaults to 0, not null, so it is sent unless the caller passes
                // null explicitly.
                isMyExclusive?.let { add("isMyExclusive", it)  }
            }
            .toAwaitResponse<MutableList<DrawStyleBean>>()
            .await()
    }

    /**
     * Observable form of getDrawStyleList for non-coroutine callers. It never sends sceneType or
     * isMyExclusive, so results can differ from the suspend version given the same page and
     * filters.
     */
    fun getDrawStyleListOb(
        pageNo: Int, isHot: Int?=null,styleType:Int?=1, relatedDrawStyleId: Long?=null, relatedDrawStyleIds: String? = null
    ): Observable<MutableList<DrawStyleBean>> {
        return RxHttp.get("api/DrawStyle_drawStyleList")
            .add("pageNo", pageNo)
            .add("styleType", styleType)
            .apply {
                isHot?.let { add("isHot", it) }
                relatedDrawStyleId?.let { add("relatedDrawStyleId", it) }
                relatedDrawStyleIds?.let { add("relatedDrawStyleIds", it) }
            }
            .toObservableResponseList(DrawStyleBean::class.java)
    }

    /**
     * Loads one draw style by id; styleType is added only when the caller supplies it.
     */
    suspend fun singleDrawStyle(drawStyleId: Long,styleType:Int?=null) = RxHttp.get("api/DrawStyle_singleDrawStyle")
        .add("drawStyleId", drawStyleId)
        .apply {
            styleType?.let { add("styleType", it) }
        }
        .toAwaitResponse<DrawStyleBean>()
        .await()


    /**
     * Polls a single draw work until the predicate from checkCreateDrawWorkText() is met. With 999
     * repeats spaced 3000 ms apart, the worst case is about 2997 seconds, roughly 50 minutes,
     * before polling gives up.
     */
    suspend fun getCreateDrawWorkText(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .setTag("getCreateDrawWorkText_Home_Poll")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .let {
            //每3秒调用一次接口，直到满足停止条件，最长轮询999次
            it.repeat(999, 3000, checkCreateDrawWorkText()).await()
        }

    /**
     * Same request as getCreateDrawWorkText, but capped at 60 repeats, about 180 seconds at 3000
     * ms apart, and ended by checkOriginalDrawWorkDetail(). No tag is set on this request.
     */
    suspend fun getOriginalDrawWorkDetail(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .let {
            //每3秒调用一次接口，直到满足停止条件，最长轮询60次
            it.repeat(60, 3000, checkOriginalDrawWorkDetail()).await()
        }

    /**
     * Fetches the work once, with no polling; tryAwait returns null on failure instead of
     * throwing, so callers must handle a null result.
     */
    suspend fun getOriginalDrawWorkDetail2(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .tryAwait()

    /**
     * Fetches the work once with no polling; a failed request throws from await().
     */
    suspend fun getSingleDrawWork(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .await()

    /**
     * Polls at most 20 times, about 60 seconds at 3000 ms apart, and stops early once
     * checkSingleAudioDrawWork() is satisfied.
     */
    suspend fun getSingleAudioDrawWork(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .let {
            //每3秒调用一次接口，直到满足停止条件，最长轮询20次
            it.repeat(20, 3000, checkSingleAudioDrawWork()).await()
        }

    /*视频转换真人轮询*/
    suspend fun getCreateDrawWorkVideoToReal(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .setTag("getCreateDrawWorkText_Home_Poll")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .let {
            //每3秒调用一次接口，直到满足停止条件，最长轮询999次
            it.repeat(999, 3000, checkCreateDrawWorkVideoToReal()).await()
        }

    /**
     * Polls at most 20 times, about 60 seconds, under checkCreateDrawWorkDetail(). It uses its own
     * tag, separate from the one shared by the text and video-to-real polls.
     */
    suspend fun getCreateDrawWorkDetail(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWork")
        .setTag("getCreateDrawWorkDetail_Home_Poll")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailBean>()
        .let {
            //每3秒调用一次接口，直到满足停止条件，最长轮询20次
            it.repeat(20, 3000, checkCreateDrawWorkDetail()).await()
        }


    /**
     * Fetches the HD image data of one work as an ArtisticHdBean from a separate endpoint.
     */
    suspend fun getSingleDrawWorkHdImage(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWorkHdImage")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticHdBean>()
        .await()

    /**
     * Fetches the extra style details of a work from a separate endpoint as an
     * ArtisticDetailAdditionalBean.
     */
    suspend fun getSingleDrawWorkStyleInfo(workId: Long) = RxHttp.get("api/DrawWork_singleDrawWorkStyleInfo")
        .add("drawWorkId", workId)
        .toAwaitResponse<ArtisticDetailAdditionalBean>()
        .await()

    /**
     * Takes no parameters and returns the default word list, which may be null.
     */
    suspend fun getDrawWorkRecommendList() = RxHttp.get("api/DrawStyle_drawStyleDefaultWordList")
        .toAwaitResponse<MutableList<DefaultWordBean>?>()
        .await()

    /**
     * inputPrompt and inputActionSourceType are always sent, and the other seven ids and strings
     * are skipped when null. The parsed result is nullable, so a reply with no body still resolves
     * without a parse type mismatch.
     */
    suspend fun createWelnoTiaWork(
        genModelDrawStyleId: Long?,
        sizeDrawStyleId: Long?,
        categoryDrawStyleIdStr: String?,
        embellishDrawStyleIdStr: String?,
        artistDrawStyleIdStr: String?,
        inputPrompt: String,
        inputActionSourceType: Int,
        conversationDrawWorkId: Long?,
        chatDrawStyleId: Long?)= RxHttp.postForm("api/DrawWork_createWelnoTiaWork")
        .add("inputPrompt", inputPrompt)
        .apply {
            genModelDrawStyleId?.let { add("genModelDrawStyleId", it) }
            sizeDrawStyleId?.let { add("sizeDrawStyleId", it) }
            categoryDrawStyleIdStr?.let { add("categoryDrawStyleIdStr", it) }
            embellishDrawStyleIdStr?.let { add("embellishDrawStyleIdStr", it) }
            artistDrawStyleIdStr?.let { add("artistDrawStyleIdStr", it) }
        }
        .add("inputActionSourceType", inputActionSourceType)
        .apply {
            // Conversation and chat ids are optional and omitted when null.
            conversationDrawWorkId?.let{ add("conversationDrawWorkId", it) }
            chatDrawStyleId?.let{ add("chatDrawStyleId", it) }
        }
        .toAwaitResponse<DrawWorkResult?>()
        .await()

    /**
     * Same endpoint as createWelnoTiaWork, but only the draft's drawWorkId is sent, so the other
     * generation inputs are left to the server.
     */
    suspend fun createWelnoTiaWorkAgain(draftDrawWorkId: Long) = RxHttp.postForm("api/DrawWork_createWelnoTiaWork")
        .add("drawWorkId", draftDrawWorkId)
        .toAwaitResponse<DrawWorkResult?>()
        .await()

    /**
     * Observable form of createWelnoTiaWorkAgain with the same single parameter.
     */
    fun createWelnoTiaWorkAgainOb(draftDrawWorkId: Long) = RxHttp.postForm("api/DrawWork_createWelnoTiaWork")
        .add("drawWorkId", draftDrawWorkId).toObservableResponse<DrawWorkResult>()

    /**
     * Identical to createWelnoTiaWork except for the optional llmModelDrawStyleId, which is added
     * last and only when non-null.
     */
    suspend fun createWelnoTiaWorkDeepseek(
        genModelDrawStyleId: Long?,
        sizeDrawStyleId: Long?,
        categoryDrawStyleIdStr: String?,
        embellishDrawStyleIdStr: String?,
        artistDrawStyleIdStr: String?,
        inputPrompt: String,
        inputActionSourceType: Int,
        conversationDrawWorkId: Long?,
        chatDrawStyleId: Long?,
        llmModelDrawStyleId: Long?
    ) = RxHttp.postForm("api/DrawWork_createWelnoTiaWork")
        .add("inputPrompt", inputPrompt)
        .apply {
            genModelDrawStyleId?.let { add("genModelDrawStyleId", it) }
            sizeDrawStyleId?.let { add("sizeDrawStyleId", it) }
            categoryDrawStyleIdStr?.let { add("categoryDrawStyleIdStr", it) }
            embellishDrawStyleIdStr?.let { add("embellishDrawStyleIdStr", it) }
            artistDrawStyleIdStr?.let { add("artistDrawStyleIdStr", it) }
        }
        .add("inputActionSourceType", inputActionSourceType)
        .apply {
            conversationDrawWorkId?.let { add("conversationDrawWorkId", it) }
            chatDrawStyleId?.let { add("chatDrawStyleId", it) }
            // llmModelDrawStyleId is the only key this variant adds beyond the base create call;
            // unlike that call, the result type here is non-null.
            llmModelDrawStyleId?.let{ add("llmModelDrawStyleId",it)}
        }
        .toAwaitResponse<DrawWorkResult>()
        .await()

    /**
     * Fills in the metadata of an existing work. drawWorkId is always sent, text fields and most
     * flags only when non-null. The download and same-style switches are normalised: only a value
     * of exactly 1 sends the flag as 1 together with its price, and any other value, including
     * null, sends 0 and no price.
     */
    suspend fun complementDrawWork(
        drawWorkId: Long, workTitle: String?=null, workMsg: String?=null, workMean: String?=null,
        isOpenReadDestroyWorkMean: Int?=null, isApplyRecommend: Int?=null, isOpenVerifyReadWorkMean: Int?=null,
        isOpenDownload: Int?=null, downloadPrice: Double?=null, isOpenSameStyle: Int?=null, sameStylePrice: Double?=null
    ) =
        RxHttp.postForm("api/DrawWork_complementDrawWork")
            .add("drawWorkId", drawWorkId)
            .apply {
                workTitle?.let { add("workTitle", it) }
                workMsg?.let { add("workMsg", it) }
                workMean?.let { add("workMean", it) }
                isOpenReadDestroyWorkMean?.let { add("isOpenReadDestroyWorkMean", it) }
                isOpenVerifyReadWorkMean?.let { add("isOpenVerifyReadWorkMean", it) }
                isApplyRecommend?.let { add("isApplyRecommend", it) }
                // Example: isOpenDownload=1 with downloadPrice=9.9 sends isOpenDownload=1 and
                // downloadPrice=9.9, while isOpenDownload=null or 2 sends isOpenDownload=0 alone.
                if (isOpenDownload==1){
                    add("isOpenDownload", 1)
                    // When the flag is 1 the price is added even if it is null, because this
                    // branch does not test it.
                    add("downloadPrice",downloadPrice)
                }else{
                    add("isOpenDownload", 0)
                }
                // Same rule as the download switch: exactly 1 sends the flag with sameStylePrice,
                // and anything else sends 0.
                if (isOpenSameStyle==1){
                    add("isOpenSameStyle", 1)
                    add("sameStylePrice",sameStylePrice)
                }else{
                    add("isOpenSameStyle", 0)
                }
            }
            .toAwaitResponse<String?>()
            .await()

    /**
     * Submits an image for a new original work; inputImageSourceType is fixed at 2 and
     * isSaveOriginalAlbum at 1, so callers cannot change either.
     */
    suspend fun createOriginalDrawWork(
        inputImage: String
    ) =
        RxHttp.postForm("api/DrawWork_createOriginalDrawWork")
            .add("workInputImage", inputImage)
            .add("inputImageSourceType",2)
            .add("isSaveOriginalAlbum", 1)
            .toAwaitResponse<String?>()
            .await()

    /**
     * Pages through the user's avatar video model works.
     */
    suspend fun getMyAvatarVideoModelDrawWorkList(
        pageNo: Int, workType: Int
    ) =
        RxHttp.get("api/DrawWork_myAvatarVideoModelDrawWorkList")
            .add("pageNo", pageNo)
            .apply {
                // A workType of 0 leaves the filter out, so the server applies no work-type
                // filter; any other value is sent as given.
                if (workType!=0){
                    add("workType", workType)
                }
            }
            .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
            .await()

    /**
     * All five voice and avatar inputs are required and always sent; the result is nullable.
     */
    suspend fun createAvatarVideoModelPublicDrawWork(
        avatarDrawStyleId: Long, voiceDrawStyleId: Long,
        voiceSpeechRate: Float, voiceVolume: Int, voiceText: String
    ) =
        RxHttp.postForm("api/DrawWork_createAvatarVideoModelPublicDrawWork")
            .add("avatarDrawStyleId", avatarDrawStyleId)
            .add("voiceDrawStyleId", voiceDrawStyleId)
            .add("voiceSpeechRate", voiceSpeechRate)
            .add("voiceVolume", voiceVolume)
            .add("voiceText", voiceText)
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * drawWorkId is passed to add directly, without the null check used in
     * createAvatarAudioModelDrawWork, so a null id still goes through add.
     */
    suspend fun createAvatarVideoModelDrawWork(
        drawWorkId: Long?, workTitle: String, inputVideoUrl: String, workType: Int
    ) =
        RxHttp.postForm("api/DrawWork_createAvatarVideoModelDrawWork")
            .add("drawWorkId", drawWorkId)
            .add("workTitle", workTitle)
            .add("inputVideoUrl", inputVideoUrl)
            .add("workType", workType)
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * Posts an empty form to fetch the demonstration audio model list, which may be null.
     */
    suspend fun getAudioModelDemonstration() = RxHttp.postForm("api/DrawWork_avatarAudioModelDemonstration")
        .toAwaitResponse<MutableList<AldaTorStyleBean>?>()
        .await()

    /**
     * Sends the audio URL and id for detection and parses the reply as a non-null
     * AldaTorStyleBean, so await() throws if the request fails.
     */
    suspend fun avatarAudioModelDetect(audioId: Int, audioUrl: String) =
        RxHttp.postForm("api/DrawWork_avatarAudioModelDetect")
            .add("audioUrl", audioUrl)
            .add("audioId", audioId)
            .toAwaitResponse<AldaTorStyleBean>()
            .await()


    /**
     * Title, input image and prompt are always sent.
     */
    suspend fun createAvatarAudioModelDrawWork(
        drawWorkId: Long?, workTitle: String, workInputImage: String, inputPrompt: String
    ) =
        RxHttp.postForm("api/DrawWork_createAvatarAudioModelDrawWork")
            .add("workTitle", workTitle)
            .add("workInputImage", workInputImage)
            .add("inputPrompt", inputPrompt)
            .apply {
                // drawWorkId is added only when non-null, so a null id sends no drawWorkId key at
                // all.
                drawWorkId?.let{ add("drawWorkId", it) }
            }
            .toAwaitResponse<String?>()
            .await()

    /**
     * Records a visit to a work; tryAwait returns null on failure, so a failed visit never throws
     * to the caller.
     */
    suspend fun visitOther(drawWorkId: Long) =
        RxHttp.postForm("api/CollectDrawWork_visitOther")
            .add("drawWorkId", drawWorkId)
            .toAwaitResponse<String?>()
            .tryAwait()

    /**
     * Like createOriginalDrawWork but with a video URL added, and isSaveOriginalAlbum fixed at 1
     * with no inputImageSourceType sent.
     */
    suspend fun createOriginalVideoDrawWork(
        inputImage: String, inputVideoUrl:String
    ) =
        RxHttp.postForm("api/DrawWork_createOriginalVideoDrawWork")
            .add("workInputImage", inputImage)
            .add("inputVideoUrl", inputVideoUrl)
            .add("isSaveOriginalAlbum", 1)
            .toAwaitResponse<String?>()
            .await()

    /**
     * Posts the list query as a form; all three parameters are required and sent as given.
     */
    suspend fun myVideoToTextDrawWorkList(
        workType: Int, pfPagerFormat: Int, pageNo: Int
    ) =
        RxHttp.postForm("api/DrawWork_myVideoToTextDrawWorkList")
            .add("workType", workType)
            .add("pfPagerFormat", pfPagerFormat)
            .add("pageNo", pageNo)
            .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
            .await()

    /**
     * Uses GET, so inputPrompt travels in the query string, unlike createVideoToTextDrawWork,
     * which posts the same key as a form.
     */
    suspend fun createVideoToRealUrlDrawWork(inputPrompt: String) =
        RxHttp.get("api/DrawWork_createVideoToRealUrlDrawWork")
            .add("inputPrompt", inputPrompt)
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * Posts the prompt as form data and returns a nullable DrawWorkResult.
     */
    suspend fun createVideoToTextDrawWork(inputPrompt: String) =
        RxHttp.postForm("api/DrawWork_createVideoToTextDrawWork")
            .add("inputPrompt", inputPrompt)
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * Every voice field and sceneType is required; none is skipped or given a default.
     */
    suspend fun createAvatarAudioDrawWork(
        voiceDrawStyleId: Long, voiceSpeechRate: Float,
        voiceVolume: Int, voiceText: String, sceneType: Int
    ) =
        RxHttp.postForm("api/DrawWork_createAvatarAudioDrawWork")
            .add("voiceDrawStyleId", voiceDrawStyleId)
            .add("voiceSpeechRate", voiceSpeechRate)
            .add("voiceVolume", voiceVolume)
            .add("voiceText", voiceText)
            .add("sceneType", sceneType)
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * sceneType is fixed at 101, the same value getDrawStyleList sends by default.
     */
    suspend fun createCheckWordsDrawWork(inputPrompt: String) =
        RxHttp.postForm("api/DrawWork_createCheckWordsDrawWork")
            .add("inputPrompt", inputPrompt)
            .add("sceneType", 101)
            .toAwaitResponse<String?>()
            .await()

    /**
     * ids is sent unchanged as drawWorkIdStr; the method neither builds nor checks the string's
     * format.
     */
    suspend fun batchRemoveDrawWork(ids: String) =
        RxHttp.postForm("api/DrawWork_batchRemoveDrawWork")
            .add("drawWorkIdStr", ids)
            .toAwaitResponse<String?>()
            .await()

    /**
     * Removes one sound live item with a GET request; await() throws if the request fails.
     */
    suspend fun removeSoundLiveItem(soundLiveItemId:Long)= RxHttp.get("api/SoundLiveItem_removeSoundLiveItem")
        .add("soundLiveItemId",soundLiveItemId)
        .toAwaitResponse<String>()
        .await()

    /**
     * Every argument is optional and each is added only when non-null, so a call with no arguments
     * sends a request with no parameters. The values are sent in the query string because this
     * uses GET.
     */
    suspend fun createSoundLiveItem(
        parentSoundLiveItemId: Long?=null,
        itemType: Int?=null,
        itemName:String?=null,
        itemLevel:Int?=null,
        soundFileUrl:String? =null,
        textContent:String?=null,
        voiceConfigData :String?=null,
        canUseConfigData :String?=null,
        coldConfigData :String?=null,
        avatarConfigData :String?=null,
        avatarDrawStyleId: Long?=null
    )= RxHttp.get("api/SoundLiveItem_createSoundLiveItem")
        .apply {
            parentSoundLiveItemId?.let { add("parentSoundLiveItemId", it) }
            itemType?.let { add("itemType", it) }
            itemName?.let { add("itemName", it) }
            itemLevel?.let { add("itemLevel", it) }
            soundFileUrl?.let { add("soundFileUrl", it) }
            textContent?.let { add("textContent", it) }
            voiceConfigData?.let { add("voiceConfigData", it) }
            canUseConfigData?.let { add("canUseConfigData", it) }
            coldConfigData?.let { add("coldConfigData", it) }
            avatarConfigData?.let { add("avatarConfigData", it) }
            avatarDrawStyleId?.let { add("avatarDrawStyleId", it) }
        }
        .toAwaitResponse<LiveResourceBean>()
        .await()

    /**
     * Pages through sound live items of one itemType; a null parent id leaves
     * parentSoundLiveItemId out of the request.
     */
    suspend fun findSoundLiveItemList(pageNo:Int,itemType:Int,parentSoundLiveItemId:Long?)=
        RxHttp.get("api/SoundLiveItem_findSoundLiveItemList")
            .add("pageNo",pageNo)
            .add("itemType",itemType)
            .apply {
                parentSoundLiveItemId?.let { add("parentSoundLiveItemId", it) }
            }
        .toAwaitResponse<MutableList<LiveResourceBean>>()
        .await()

    /**
     * Moves an item within its parent to rankNo; all three values are required.
     */
    suspend fun modifySoundLiveItemRankNo(
        soundLiveItemId:Long,
        parentSoundLiveItemId:Long,
        rankNo:Int
    )=RxHttp.postForm("api/SoundLiveItem_modifySoundLiveItemRankNo")
        .add("soundLiveItemId",soundLiveItemId)
        .add("parentSoundLiveItemId",parentSoundLiveItemId)
        .add("rankNo",rankNo)
        .toAwaitResponse<String>()
        .await()

    /**
     * Both sort options are optional and skipped when null, so passing neither sends only pageNo.
     */
    suspend fun getVideoModelPulichDrawWorkList(pageNo: Int,popularityOrderType: Int?,pollQuantityOrderType: Int?) =
        RxHttp.postForm("api/DrawWorkStar_avatarVideoModelPulichDrawWorkList")
            .add("pageNo",pageNo)
            .apply {
                popularityOrderType?.let { add("popularityOrderType",it) }
                pollQuantityOrderType?.let { add("pollQuantityOrderType", it) }
            }
        .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
        .await()

    /**
     * Deletes one work by id with a GET request; await() throws if the request fails.
     */
    suspend fun removeDrawWork(drawWorkId:Long)= RxHttp.get("api/DrawWork_removeDrawWork")
        .add("drawWorkId",drawWorkId)
        .toAwaitResponse<String>()
        .await()

    /**
     * workType is fixed at 2040 for this list, so callers only choose the page.
     */
    suspend fun getAudioDrawList(pageNo: Int) =  RxHttp.get("api/DrawWork_myAvatarAudioModelDrawWorkList")
        .add("pageNo", pageNo)
        .add("workType", 2040)
        .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
        .await()

    /**
     * workType is fixed at 2023, and the page is requested with a form POST.
     */
    suspend fun myAvatarVideoModelPublicDrawWorkList(pageNo: Int) =  RxHttp.postForm("api/DrawWork_myAvatarVideoModelPublicDrawWorkList")
        .add("pageNo", pageNo)
        .add("workType", 2023)
        .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
        .await()

    /**
     * tryAwait gives null on failure, so callers get a nullable StyleConfigData and no exception.
     */
    suspend fun myAvatarVideoModelDrawStyle(drawWorkId:Long)= RxHttp.get("api/DrawStyle_myAvatarVideoModelDrawStyle")
        .add("drawWorkId",drawWorkId)
        .toAwaitResponse<DrawStyleBean.StyleConfigData>()
        .tryAwait()

    /**
     * Always sends the avatar, voice and size ids, the speech rate and volume, and the four avatar
     * placement values. The two background ids count as absent when 0L, and voiceText and
     * inputAudioUrl count as absent when null.
     */
    suspend fun createAvatarVideoDrawWork(
        avatarDrawStyleId: Long, voiceDrawStyleId: Long,backgroundDrawStyleId: Long,
        backgroundDrawWorkId: Long,sizeDrawStyleId: Long,voiceSpeechRate: Float,voiceVolume: Int,
        voiceText: String?,inputAudioUrl: String?,avatarX: Int,avatarY: Int,avatarW: Int,avatarH: Int
    )=
        RxHttp.postForm("api/DrawWork_createAvatarVideoDrawWork")
            .add("avatarDrawStyleId", avatarDrawStyleId)
            .add("voiceDrawStyleId", voiceDrawStyleId)
            .add("sizeDrawStyleId", sizeDrawStyleId)
            .add("voiceSpeechRate", voiceSpeechRate)
            .add("voiceVolume", voiceVolume)
            .add("avatarX", avatarX)
            .add("avatarY", avatarY)
            .add("avatarW", avatarW)
            .add("avatarH", avatarH)
            .apply {
                // Example: backgroundDrawStyleId=0 with backgroundDrawWorkId=55 sends only
                // backgroundDrawWorkId=55; with both set to 0, neither background key is sent.
                if (backgroundDrawStyleId != 0L){
                    add("backgroundDrawStyleId", backgroundDrawStyleId)
                }
                if (backgroundDrawWorkId != 0L){
                    add("backgroundDrawWorkId", backgroundDrawWorkId)
                }
                // A null voiceText or inputAudioUrl is left out rather than sent empty.
                voiceText?.let { add("voiceText", it) }
                inputAudioUrl?.let { add("inputAudioUrl", it) }
            }
            .toAwaitResponse<DrawWorkResult?>()
            .await()

    /**
     * workType is fixed at 2022, so only the page number varies.
     */
    suspend fun myAvatarCardVideoDrawWorkList(pageNo:Int)=
        RxHttp.postForm("api/DrawWork_myAvatarCardVideoDrawWorkList")
            .add("pageNo", pageNo)
            .add("workType", 2022)
            .toAwaitResponse<MutableList<ArtisticDetailBean>?>()
            .await()

    /**
     * All five inputs are required, and sizeDrawStyleId is always 3995, so callers cannot choose
     * the size.
     */
    suspend fun createAvatarCardVideoDrawWork(
        voiceDrawStyleId:Long,
        voiceSpeechRate:Float,
        voiceVolume:Int,
        voiceText:String,
        workInputImage:String
    )=
        RxHttp.postForm("api/DrawWork_createAvatarCardVideoDrawWork")
            .add("voiceDrawStyleId", voiceDrawStyleId)
            .add("voiceSpeechRate", voiceSpeechRate)
            .add("voiceVolume", voiceVolume)
            .add("voiceText", voiceText)
            .add("workInputImage", workInputImage)
            .add("sizeDrawStyleId", 3995)
            .toAwaitResponse<DrawWorkResult?>()
            .await()
}
