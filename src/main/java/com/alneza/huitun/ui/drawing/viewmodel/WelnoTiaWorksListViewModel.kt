/*
 * Fetches a user's AI drawing works and draft box through UserApi inside launchRequest, and feeds
 * the results to two observable holders. loadDraftList asks for the draft count first and fetches
 * a draft entry only when that count is positive, then hands one bean to draftLiveData.
 * loadMyDrawWorkList passes later pages through unchanged, but on page 1 it puts one draft bean at
 * index 0 ahead of the works. For error code -1, its error lambda repeats that draft step with no
 * works, and its final lambda sends dismissLoading to uiEvent.
 */
package com.alneza.huitun.ui.drawing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel

/**
 * AI 绘图作品列表
 */
class WelnoTiaWorksListViewModel : BaseViewModel() {

    // 作品列表
    val worksList = MutableLiveData<List<ArtisticDetailBean>>()

    // 草稿箱
    val draftInfo = MutableLiveData<ArtisticDetailBean>()


    /**
     * 获取草稿列表
     */
    fun loadDraftInfo() {

        launchRequest(

            {

                // 获取草稿数量

                val draftCount = UserApi.myDraftDrawWorkCount(1)

                // A count of zero or below skips the list call, and a placeholder bean with
                // draftNumber 0 stands in, so observers still get a value when there are no
                // drafts.
                if (draftCount.publicDarwWorkCount <= 0) {

                    val artisticDetailBean = ArtisticDetailBean().apply {
                        draftNumber = 0
                    }

                    draftInfo.value = artisticDetailBean
                    return@launchRequest
                }

                // 获取草稿箱内容
                val draftList = UserApi.myDraftDrawWorkList(1, 1)

                // Only the first entry of a one-item page is used, and its draftNumber is replaced
                // by the total, so with 3 drafts the newest draft bean carries 3.
                val bean = draftList[0].apply {
                    draftNumber = draftCount.publicDarwWorkCount  // 设置数量给草稿箱
                }

                draftInfo.value = bean
            },

            { },

            { },

            false
        )
    }


    /**
     * 全部的作品列表
     *
     * @param page 页码，第一页时插入一条草稿
     */
    fun loadWorksList(page: Int) {

        launchRequest(

            {

                // 获取作品列表
                val myDrawWorkList = UserApi.myDrawWorkList(page, 1)

                // 不是第一页 直接给数据
                if (page != 1) {
                    // Pages after the first come through as returned, with no draft entry added.
                    worksList.value = myDrawWorkList
                    return@launchRequest
                }

                // 第一页 就把草稿也加一条进去
                val allList = ArrayList<ArtisticDetailBean>()
                // Page 1 repeats the draft logic of loadDraftList, so index 0 holds a draft bean,
                // real or placeholder, followed by every item of myDrawWorkList.
                val draftCount = UserApi.myDraftDrawWorkCount(1)

                if (draftCount.publicDarwWorkCount <= 0) {
                    val artisticDetailBean = ArtisticDetailBean().apply {
                        draftNumber = 0
                    }
                    allList.add(artisticDetailBean)
                    allList.addAll(myDrawWorkList)
                    worksList.value = allList
                    return@launchRequest
                }

                // 获取草稿箱内容
                val draftList = UserApi.myDraftDrawWorkList(1, 1)

                val bean = draftList[0].apply {
                    draftNumber = draftCount.publicDarwWorkCount  // 设置数量给草稿箱
                }

                allList.add(bean)
                allList.addAll(myDrawWorkList)
                worksList.value = allList
            },

            {
                // API异常
                if (it.code != -1) {
                    // Any code other than -1 only shows the error message and leaves the work list
                    // unchanged.
                    uiEvent.showToast.value = it.errorMessage
                } else {

                    // For code -1, pages after the first get an empty list, and page 1 gets only
                    // the draft bean.
                    if (page != 1) {
                        worksList.value = arrayListOf()
                    } else launchRequest({

                        val allList = ArrayList<ArtisticDetailBean>()
                        val draftCount = UserApi.myDraftDrawWorkCount(1)

                        if (draftCount.publicDarwWorkCount <= 0) {
                            val artisticDetailBean = ArtisticDetailBean().apply {
                                draftNumber = 0
                            }
                            allList.add(artisticDetailBean)
                            worksList.value = allList
                            // This labelled return exits the error lambda, the innermost lambda
                            // passed to launchRequest.
                            return@launchRequest
                        }

                        // 获取草稿箱内容
                        val draftList = UserApi.myDraftDrawWorkList(1, 1)

                        val bean = draftList[0].apply {
                            draftNumber = draftCount.publicDarwWorkCount  // 设置数量给草稿箱
                        }

                        allList.add(bean)
                        worksList.value = allList
                    }, isShowDialog = false)
                }

            },

            {
                // 请求结束
                uiEvent.finishRefreshEvent.value = ""
            },

            false
        )
    }
}
