/*
 * Loads a live room's resources from the local LitePal database for the current user and one
 * soundLiveItemId. For any row whose local copy is missing, it fetches the file and saves the new
 * local path back onto that row. The stored LiveRoomConfig's bannerType picks which banner set is
 * read: type 101 rows, or type 201 rows ordered by rank. Rows of type 301 and 401 are read
 * afterwards in every case. Each result list reaches observers through one of three
 * MutableLiveData fields.
 */
package com.alneza.huitun.ui.live.viewmodel

import androidx.lifecycle.MutableLiveData
import storage.buildImagePath
import storage.buildVideoPath
import com.blankj.utilcode.util.FileUtils
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.LiveRoomConfig
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.ext.MmkvStore as MmkvUtils
import toast.ToastUtil as ToastHelper
import org.litepal.LitePal
import com.alibaba.fastjson.JSON
import layer.LayerData

class DigitalLiveRoomViewModel : BaseViewModel() {

    /**
     * Holds rows of type 301 and 401, in ascending rank.
     */
    val resourceList = MutableLiveData<MutableList<ResourceRoomBean>>()

    /**
     * Receives type 201 rows, ordered by rank, only when the config's bannerType is 201; otherwise
     * it is left untouched.
     */
    val videoList = MutableLiveData<MutableList<ResourceRoomBean>>()

    /**
     * Receives type 101 rows only when bannerType is 101.
     */
    val imageList = MutableLiveData<MutableList<ResourceRoomBean>>()

    /**
     * Every query filters on the userId long read from MMKV, so rows stored under another user are
     * never returned.
     */
    fun findRoomResource(liveResourceBean: LiveResourceBean) {

        launch({//数据库有则直接用，无则去下载保存
            // Only the first matching config is consulted; with none, neither banner list is
            // posted.
            var liveRoomConfig =
                LitePal.where(
                    "soundLiveItemId = ? and userId = ?",
                    liveResourceBean.soundLiveItemId.toString(), MmkvUtils.getMmkv().decodeLong("userId")
                        .toString()
                ).find(
                    LiveRoomConfig::class.java
                )
            if (liveRoomConfig.isNotEmpty()) {
                // Any bannerType other than 101 or 201 posts no banner list.
                when (liveRoomConfig.first().bannerType) {
                    101 -> {
                        var data =
                            LitePal.where(
                                "userId = ? and soundLiveItemId = ? and type = ?",
                                MmkvUtils.getMmkv().decodeLong("userId").toString(),
                                liveResourceBean.soundLiveItemId.toString(), "101"
                            )
                                .find(ResourceRoomBean::class.java)

                        // Downloads run one item at a time in list order, each followed by its
                        // save, so the posted list carries the new local paths.
                        for (item in data) {
                            if (item.locationPath.isNullOrEmpty() || !FileUtils.isFileExists(
                                    item.locationPath
                                )
                            ) {
                                val imageLocalPath = buildImagePath(item.resourcePath)
                                CommonApi.downLoadFile(item.resourcePath, imageLocalPath)
                                item.locationPath = imageLocalPath
                                // Updating by id writes the path to this row alone, so the next
                                // call finds it set and skips the download if the h0_2.h0 check
                                // passes.
                                item.saveOrUpdate("id = ${item.id}")
                            }
                        }
                        imageList.value = data

                    }
                    201 -> {

                        var data =
                            LitePal.where(
                                "userId = ? and soundLiveItemId = ? and type = ?",
                                MmkvUtils.getMmkv().decodeLong("userId").toString(),
                                liveResourceBean.soundLiveItemId.toString(), "201"
                            )
                                .order("rank asc")
                                .find(ResourceRoomBean::class.java)
                                .toMutableList()
                        for (item in data) {
                            if (item.locationPath.isNullOrEmpty() || !FileUtils.isFileExists(
                                    item.locationPath
                                )
                            ) {
                                // Type 201 files get their path from buildVideoPath, while the 101
                                // and 301/401 branches use buildImagePath.
                                val imageLocalPath = buildVideoPath(item.resourcePath)
                                CommonApi.downLoadFile(item.resourcePath, imageLocalPath)
                                item.locationPath = imageLocalPath
                                item.saveOrUpdate("id = ${item.id}")
                            }
                        }

                        videoList.value = data
                    }
                }
            }
            // This query runs after the banner branch whether or not a config was found, so
            // resourceList is posted even for a room with no LiveRoomConfig.
            var data =
                LitePal.where(
                    "userId = ? and soundLiveItemId = ? and ( type = ? or type = ? )",
                    MmkvUtils.getMmkv().decodeLong("userId").toString(),
                    liveResourceBean.soundLiveItemId.toString(), "301", "401"
                )
                    .order("rank asc")
                    .find(ResourceRoomBean::class.java)
                    .toMutableList()

            for (item in data) {
                if (item.locationPath.isNullOrEmpty() || !FileUtils.isFileExists(
                        item.locationPath
                    )
                ) {
                    val imageLocalPath = buildImagePath(item.resourcePath)
                    CommonApi.downLoadFile(item.resourcePath, imageLocalPath)
                    item.locationPath = imageLocalPath
                    item.saveOrUpdate("id = ${item.id}")
                }
            }

            // When no rows match, observers receive an empty list rather than null.
            resourceList.value = data


        }, {
            // This handler shows the message of the value it receives as a toast.
            ToastHelper.show(it.message)
        }, {}, true)

    }

    /**
     * Where the decoration screen left the room's sticker layers (its saved LiveRoomConfig), empty
     * when it saved none.
     */
    fun layerData(liveResourceBean: LiveResourceBean): List<LayerData> {
        val config = LitePal.where(
            "soundLiveItemId = ? and userId = ?",
            liveResourceBean.soundLiveItemId.toString(), MmkvUtils.getMmkv().decodeLong("userId").toString()
        ).findFirst(LiveRoomConfig::class.java)
        return config?.layerDataJson?.let { JSON.parseArray(it, LayerData::class.java) } ?: emptyList()
    }
}
