/*
 * Home-screen view model that loads ads, style tabs, paged case and creation lists, builds feature
 * menus and deletes works, publishing each result through its own MutableLiveData for the UI to
 * observe. Every request goes through requestNoLoading from BaseViewModel, with three parts: a
 * block that calls the API and assigns the result, a failure callback that gets an error with code
 * and message, and a completion callback. On failure, the paged loaders turn an error code of -1
 * into an empty list and send other errors to pageState.loadError, while the tab loader reports to
 * pageState.errorMessage. Menu building combines server flags from one authorization call with
 * local AppFeatures switches, and falls back to local switches alone when that call fails.
 */
package com.alneza.huitun.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import feature.AppFeatures
import menu.MenuItem
import com.alneza.huitun.R
import com.alneza.huitun.bean.AdNoticeBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

/**
 * Holds no state besides the observable fields below, so results are read only through the
 * LiveData, never returned from the methods.
 */
class HomeViewModel : BaseViewModel() {
    /**
     * Filled by getHomeTabList with page 1 of the style list requested with the fixed value 2041.
     */
    val drawStyleList = MutableLiveData<List<DrawStyleBean>>()

    /**
     * Always gets a value after getHomeAdList: the API result on success, or an empty list on
     * failure, so observers never wait without a value.
     */
    val adList = MutableLiveData<List<AdNoticeBean>>()

    /**
     * Filled by getHomeTabList with page 1 of the style list requested with the fixed value 2051,
     * and written only after drawStyleList.
     */
    val tabList = MutableLiveData<List<DrawStyleBean>>()

    /**
     * Holds only the most recently loaded page from getHomeCaseList; each call replaces the value
     * rather than appending to it.
     */
    val caseList = MutableLiveData<List<DrawStyleBean>>()

    val selectedStyle = MutableLiveData<DrawStyleBean>()

    /**
     * Written once per getMenuItems call, in either the success or the failure path. The list
     * order is the order in which the entries are added there.
     */
    val menuItemList = MutableLiveData<List<MenuItem>>()

    /**
     * Holds only the most recently loaded page from getHomeCreationList. It becomes an empty list
     * when the error code is -1.
     */
    val artisticList = MutableLiveData<List<ArtisticDetailBean>>()

    /**
     * Created on first access. It carries the exact bean passed to removeDrawWork, and is set only
     * after the delete call has returned.
     */
    val removedWorkEvent by lazy { SingleLiveEvent<ArtisticDetailBean>() }

    /**
     * 获取首页广告列表
     */
    fun loadHomeAdList() {
        // A failure here leaves pageState untouched and shows no toast; it only publishes an empty
        // list.
        requestNoLoading(
            {
                // The whole ad list is replaced by whatever CommonApi returns; no merging with
                // earlier values.
                adList.value = CommonApi.getScreenRotaryAdList()
            },
            onFailureApi = { adList.value = ArrayList() },
            onCompleteApi = {},
            isShowErrorToast = false
        )
    }

    /**
     * 获取案例列表
     */
    fun loadHomeCases(pageIndex: Int, styleCategoryId: Long, styleClusterId: Long) {
        // A cluster id of 0 means no cluster, so only the category is sent. For example, category
        // 12 with cluster 0 gives "12", and category 12 with cluster 5 gives "12,5".
        val useStyleIds =
            if (styleClusterId == 0L) styleCategoryId.toString() else "$styleCategoryId,${styleClusterId}"
        // The completion callback clears pageState.errorHint with an empty string; an error from a
        // code other than -1 goes to pageState.loadError instead of a toast.
        requestNoLoading(
            {
                // Arguments are the caller's page index, null, the fixed value 2061, null and the
                // joined style ids; only the page and ids vary between calls.
                caseList.value = DrawStyleApi.getDrawStyleList(
                    pageIndex,
                    null,
                    2061,
                    null,
                    useStyleIds
                )
            },
            onFailureApi = {
                if (it.code == -1) {
                    // Code -1 is treated as "no data" rather than an error, so observers of
                    // caseList receive an empty page and pageState.loadError is not set.
                    caseList.value = ArrayList<DrawStyleBean>()
                } else {
                    // Any other failure code leaves caseList unchanged and reports the message
                    // through pageState.loadError.
                    pageState.loadError.value = it.message
                }
            },
            onCompleteApi = {
                pageState.errorHint.value = ""
            },
            isShowErrorToast = false
        )
    }

    /**
     * Loads one page of the user's works, following the same success, failure and completion rules
     * as getHomeCaseList but writing to artisticList.
     */
    fun loadHomeCreations(pageIndex: Int) {
        requestNoLoading(
            {
                // The fixed value 2020 is passed with the page index; the result replaces the
                // previous page.
                artisticList.value =
                    UserApi.myAvatarVideoDrawWorkList(2020, pageIndex)
            },
            onFailureApi = {
                if (it.code == -1) {
                    // As in getHomeCaseList, code -1 becomes an empty list instead of a load
                    // error.
                    artisticList.value = ArrayList<ArtisticDetailBean>()
                } else {
                    // The previous artisticList value stays in place when this branch runs.
                    pageState.loadError.value = it.message
                }
            },
            onCompleteApi = {
                pageState.errorHint.value = ""
            },
            isShowErrorToast = false
        )
    }

    /**
     * 获取风格列表
     */
    fun refreshHomeData() {
        // Both style lists are fetched one after the other in the same block, so tabList is only
        // written after drawStyleList has been assigned.
        requestNoLoading({
            // Page 1 only; this method does not page through style lists.
            drawStyleList.value =
                DrawStyleApi.getDrawStyleList(
                    1,
                    null,
                    2041,
                    null,
                    null
                )
            // The same API as above with 2051 instead of 2041. A failure in either call reports to
            // pageState.errorMessage, not to loadError as the paged loaders do.
            tabList.value =
                DrawStyleApi.getDrawStyleList(
                    1,
                    null,
                    2051,
                    null,
                    null
                )
        }, onFailureApi = {
            pageState.errorMessage.value = it.message
        }, onCompleteApi = {}, isShowErrorToast = false)
    }

    /**
     * 按首页类型生成功能菜单，接口失败时只保留本地开关控制的入口
     */
    fun loadMenuItems(type: String) {
        // For a type string such as "HomeFragment", with openAldaTor equal to 1 and every other
        // server flag 0, the list holds the enabled local entries plus the sound-clone entry 7, in
        // the order written below.
        requestNoLoading({
            // Each server flag counts only when it equals exactly 1; any other value hides that
            // entry.
            val bean = CommonApi.oemInstitutionAuth()
            val data = ArrayList<MenuItem>()
            // Matching is on exact string names; any other type publishes an empty list while the
            // authorization call still runs.
            when (type) {
                "HomeTypeThreeFragment" -> {
                    // This branch uses the "_2" icon variants and holds the same five entries, in
                    // the same order, as the HomeTypeTwoFragment branch.
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract_2,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    // The first MenuItem argument is the same number for a feature in every branch
                    // and in the failure fallback (17 here, 8 for video extract, 9 for the digital
                    // card and so on), so keep the branches in step when changing one.
                    if (bean.openVideoToText == 1) {
                        data.add(
                            MenuItem(
                                17,
                                R.mipmap.icon_home_item_extraction_2,
                                BaseApplication.context.getString(R.string.text_home_item_extraction)
                            )
                        )
                    }
                    // Entry 2 sits before the card and drawing entries in this layout, but comes
                    // last among the server-gated entries in HomeFragment.
                    if (bean.openAiGenChat == 1) {
                        data.add(
                            MenuItem(
                                2,
                                R.mipmap.icon_home_item_ai_manuscript_2,
                                BaseApplication.context.getString(R.string.text_home_item_ai_manuscript)
                            )
                        )
                    }
                    if (bean.openAvatarCard == 1) {
                        data.add(
                            MenuItem(
                                9,
                                R.mipmap.icon_home_item_digital_card_2,
                                BaseApplication.context.getString(R.string.text_home_item_digital_card)
                            )
                        )
                    }
                    // Last entry for this layout, so with every flag on the list holds five
                    // entries.
                    if (bean.openAiGenImage == 1) {
                        data.add(
                            MenuItem(
                                3,
                                R.mipmap.icon_home_item_ai_draw_2,
                                BaseApplication.context.getString(R.string.text_home_item_ai_draw)
                            )
                        )
                    }
                }
                "HomeFragment" -> {
                    // HomeFragment has the longest menu: up to eleven entries mixing local
                    // switches and server flags, with the creation entry first when enabled.
                    if (AppFeatures.isCreationEnabled()) {
                        data.add(
                            MenuItem(
                                1,
                                R.mipmap.icon_home_item_creation,
                                BaseApplication.context.getString(R.string.text_home_item_creating)
                            )
                        )
                    }
                    // The sound-clone entry 7 exists only in the HomeFragment layout, and only
                    // when the server flag is on.
                    if (bean.openAldaTor == 1) {
                        data.add(
                            MenuItem(
                                7,
                                R.mipmap.icon_home_item_sound_clone,
                                BaseApplication.context.getString(R.string.text_home_item_audio_clone)
                            )
                        )
                    }
                    // The digital-clone entry 4 also appears only in the HomeFragment layout.
                    if (bean.openAiGenAvatar == 1) {
                        data.add(
                            MenuItem(
                                4,
                                R.mipmap.icon_home_item_digital_human,
                                BaseApplication.context.getString(R.string.text_home_item_digital_clone)
                            )
                        )
                    }
                    if (bean.openAvatarCard == 1) {
                        data.add(
                            MenuItem(
                                9,
                                R.mipmap.icon_home_item_digital_card,
                                BaseApplication.context.getString(R.string.text_home_item_digital_card)
                            )
                        )
                    }
                    if (bean.openVideoToText == 1) {
                        data.add(
                            MenuItem(
                                17,
                                R.mipmap.icon_home_item_extraction,
                                BaseApplication.context.getString(R.string.text_home_item_extraction)
                            )
                        )
                    }
                    // Local switch, so this entry survives in the failure fallback for this layout
                    // as well.
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    // In this layout entry 6 depends on isMineDrawEnabled, whereas
                    // HomeTypeOneFragment adds it without any check.
                    if (AppFeatures.isMineDrawEnabled()) {
                        data.add(
                            MenuItem(
                                6,
                                R.mipmap.icon_home_item_digital_live,
                                BaseApplication.context.getString(R.string.text_mine_item_mine_draw)
                            )
                        )
                    }
                    // Entry 5 uses the longer MenuItem constructor, passing an empty string, the
                    // label, true and Url.moBangLive, while every other entry uses the
                    // three-argument form.
                    if (AppFeatures.isMobangEnabled()) {
                        data.add(
                            MenuItem(
                                5,
                                R.mipmap.icon_home_item_mobang,
                                "",
                                BaseApplication.context.getString(R.string.text_home_item_moban),
                                true,
                                Url.INSTANCE.moBangLive
                            )
                        )
                    }
                    if (bean.openAiGenImage == 1) {
                        data.add(
                            MenuItem(
                                3,
                                R.mipmap.icon_home_item_ai_draw,
                                BaseApplication.context.getString(R.string.text_home_item_ai_draw)
                            )
                        )
                    }
                    if (bean.openAiGenChat == 1) {
                        data.add(
                            MenuItem(
                                2,
                                R.mipmap.icon_home_item_ai_manuscript,
                                BaseApplication.context.getString(R.string.text_home_item_ai_manuscript)
                            )
                        )
                    }
                    // Local switch; entry 16 ends the list both here and in the failure fallback.
                    if (AppFeatures.isChoicenessEnabled()) {
                        data.add(
                            MenuItem(
                                16,
                                R.mipmap.icon_home_item_digital_choiceness,
                                BaseApplication.context.getString(R.string.text_home_item_digital_choiceness)
                            )
                        )
                    }
                }
                "HomeTypeOneFragment" -> {
                    // HomeTypeOneFragment uses the plain icons like HomeFragment but has no
                    // creation, sound-clone or digital-clone entries.
                    if (bean.openAvatarCard == 1) {
                        data.add(
                            MenuItem(
                                9,
                                R.mipmap.icon_home_item_digital_card,
                                BaseApplication.context.getString(R.string.text_home_item_digital_card)
                            )
                        )
                    }
                    if (bean.openVideoToText == 1) {
                        data.add(
                            MenuItem(
                                17,
                                R.mipmap.icon_home_item_extraction,
                                BaseApplication.context.getString(R.string.text_home_item_extraction)
                            )
                        )
                    }
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    // Added unconditionally, so this layout always has at least one entry when the
                    // authorization call succeeds.
                    data.add(
                        MenuItem(
                            6,
                            R.mipmap.icon_home_item_digital_live,
                            BaseApplication.context.getString(R.string.text_mine_item_mine_draw)
                        )
                    )
                    // Same longer constructor and Url.moBangLive as the HomeFragment entry 5.
                    if (AppFeatures.isMobangEnabled()) {
                        data.add(
                            MenuItem(
                                5,
                                R.mipmap.icon_home_item_mobang,
                                "",
                                BaseApplication.context.getString(R.string.text_home_item_moban),
                                true,
                                Url.INSTANCE.moBangLive
                            )
                        )
                    }
                    if (bean.openAiGenImage == 1) {
                        data.add(
                            MenuItem(
                                3,
                                R.mipmap.icon_home_item_ai_draw,
                                BaseApplication.context.getString(R.string.text_home_item_ai_draw)
                            )
                        )
                    }
                    if (bean.openAiGenChat == 1) {
                        data.add(
                            MenuItem(
                                2,
                                R.mipmap.icon_home_item_ai_manuscript,
                                BaseApplication.context.getString(R.string.text_home_item_ai_manuscript)
                            )
                        )
                    }
                    if (AppFeatures.isChoicenessEnabled()) {
                        data.add(
                            MenuItem(
                                16,
                                R.mipmap.icon_home_item_digital_choiceness,
                                BaseApplication.context.getString(R.string.text_home_item_digital_choiceness)
                            )
                        )
                    }
                }
                "HomeTypeTwoFragment" -> {
                    // Same entries, order and "_2" icons as the HomeTypeThreeFragment branch.
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract_2,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    if (bean.openVideoToText == 1) {
                        data.add(
                            MenuItem(
                                17,
                                R.mipmap.icon_home_item_extraction_2,
                                BaseApplication.context.getString(R.string.text_home_item_extraction)
                            )
                        )
                    }
                    if (bean.openAiGenChat == 1) {
                        data.add(
                            MenuItem(
                                2,
                                R.mipmap.icon_home_item_ai_manuscript_2,
                                BaseApplication.context.getString(R.string.text_home_item_ai_manuscript)
                            )
                        )
                    }
                    if (bean.openAvatarCard == 1) {
                        data.add(
                            MenuItem(
                                9,
                                R.mipmap.icon_home_item_digital_card_2,
                                BaseApplication.context.getString(R.string.text_home_item_digital_card)
                            )
                        )
                    }
                    // Last entry for this layout; with all flags on it ends with entry 3.
                    if (bean.openAiGenImage == 1) {
                        data.add(
                            MenuItem(
                                3,
                                R.mipmap.icon_home_item_ai_draw_2,
                                BaseApplication.context.getString(R.string.text_home_item_ai_draw)
                            )
                        )
                    }
                }
            }

            // Published once after the branch completes, so observers never see a half-built list.
            menuItemList.value = data
        }, onFailureApi = {
            val data = ArrayList<MenuItem>()
            when (type) {
                "HomeFragment" -> {
                    // The fallback keeps only entries driven by local AppFeatures switches, in the
                    // success order: 1, 8, 6, 5, 16. All server-gated entries are dropped because no
                    // flags are available.
                    if (AppFeatures.isCreationEnabled()) {
                        data.add(
                            MenuItem(
                                1,
                                R.mipmap.icon_home_item_creation,
                                BaseApplication.context.getString(R.string.text_home_item_creating)
                            )
                        )
                    }
                    // Kept in the fallback because it depends only on the local switch.
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    if (AppFeatures.isMineDrawEnabled()) {
                        data.add(
                            MenuItem(
                                6,
                                R.mipmap.icon_home_item_digital_live,
                                BaseApplication.context.getString(R.string.text_mine_item_mine_draw)
                            )
                        )
                    }
                    // Keeps the same longer constructor and link as in the success path.
                    if (AppFeatures.isMobangEnabled()) {
                        data.add(
                            MenuItem(
                                5,
                                R.mipmap.icon_home_item_mobang,
                                "",
                                BaseApplication.context.getString(R.string.text_home_item_moban),
                                true,
                                Url.INSTANCE.moBangLive
                            )
                        )
                    }
                    // Same local switch as in the success path, so entry 16 still ends the list.
                    if (AppFeatures.isChoicenessEnabled()) {
                        data.add(
                            MenuItem(
                                16,
                                R.mipmap.icon_home_item_digital_choiceness,
                                BaseApplication.context.getString(R.string.text_home_item_digital_choiceness)
                            )
                        )
                    }
                }
                "HomeTypeOneFragment" -> {
                    // The HomeTypeOneFragment fallback omits entry 6 even though the success path
                    // adds it unconditionally, leaving at most entries 8, 5 and 16.
                    if (AppFeatures.isVideoExtractEnabled()) {
                        data.add(
                            MenuItem(
                                8,
                                R.mipmap.icon_home_item_video_extract,
                                BaseApplication.context.getString(R.string.text_home_item_video_extract)
                            )
                        )
                    }
                    // Local switch, so it is present whenever isMobangEnabled is true.
                    if (AppFeatures.isMobangEnabled()) {
                        data.add(
                            MenuItem(
                                5,
                                R.mipmap.icon_home_item_mobang,
                                "",
                                BaseApplication.context.getString(R.string.text_home_item_moban),
                                true,
                                Url.INSTANCE.moBangLive
                            )
                        )
                    }
                    // HomeTypeTwoFragment and HomeTypeThreeFragment have no fallback branch, so a
                    // failure publishes an empty menu for them.
                    if (AppFeatures.isChoicenessEnabled()) {
                        data.add(
                            MenuItem(
                                16,
                                R.mipmap.icon_home_item_digital_choiceness,
                                BaseApplication.context.getString(R.string.text_home_item_digital_choiceness)
                            )
                        )
                    }
                }
            }
            menuItemList.value = data
        }, onCompleteApi = {}, isShowErrorToast = false)
    }

    /**
     * Deletes one work, then reports it through removedWorkEvent. This is the only request here
     * with isShowErrorToast set to true, and its failures also go to pageState.errorMessage.
     */
    fun removeDrawWork(detailBean: ArtisticDetailBean) {
        requestNoLoading({
            // The bean's drawWorkId is converted with toLong before it is passed to the API.
            DrawStyleApi.removeDrawWork(detailBean.drawWorkId.toLong())
            // Set only after the delete call returns, so observers receive the event only for a
            // completed delete; on failure the event is not sent.
            removedWorkEvent.value = detailBean
        }, onFailureApi = {
            pageState.errorMessage.value = it.message
        }, onCompleteApi = {},
            isShowErrorToast = true)
    }

}
