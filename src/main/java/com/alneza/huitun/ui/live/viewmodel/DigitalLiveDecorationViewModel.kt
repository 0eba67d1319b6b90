/*
 * Loads live-room decoration resources from the local LitePal database, filtered by the current
 * userId read from MMKV and by the room item's soundLiveItemId, and exposes them through LiveData
 * lists split by type 101, 201 and 301. Each loaded list gets an empty ResourceRoomBean at index
 * 0, and the rank-update methods rely on that placeholder having id 0. Stickers (type 301) share
 * one rank sequence with the single default type-401 entry. Sticker loading creates or checks that
 * default entry and fills in local paths for each item. Save methods append new rows at the end of
 * their rank sequence, then publish the stored rows through the resourceUpdates lists.
 */
package com.alneza.huitun.ui.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal
import storage.buildImagePath
import com.zt.commonlib.ext.MmkvStore as MmkvUtils
import toast.ToastUtil as ToastHelper

class DigitalLiveDecorationViewModel : BaseViewModel() {
    
    /**
     * Starts at 1 and is never changed by the methods below.
     */
    val currentTab: MutableLiveData<Int> = MutableLiveData(1)
    val resources101: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val resources201: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val resources301: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val resourceUpdates101: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val resourceUpdates201: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val resourceUpdates301: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    /**
     * Starts at type 101 and is never changed by the methods below.
     */
    val selectedType: MutableLiveData<Int> = MutableLiveData(101)
    val selectedResource: MutableLiveData<ResourceRoomBean> = MutableLiveData()
    val pendingResources: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()
    val completedResources: MutableLiveData<List<ResourceRoomBean>> = MutableLiveData()

    fun loadResources101(liveResourceBean: LiveResourceBean) {
        // Runs synchronously on the calling thread. The userId is decoded as a long and turned
        // into a string because every where-argument here is passed as text. Unlike the 201 and
        // sticker queries, this one adds no rank ordering.
        val query = LitePal.where(
            "userId = ? and soundLiveItemId = ? and type = ?",
            MmkvUtils.mmkv().decodeLong("userId").toString(),
            liveResourceBean.soundLiveItemId.toString(),
            "101"
        )
        val resources = query.find(ResourceRoomBean::class.java).toMutableList()
        // Empty placeholder item at the head of the list
        resources.add(0, ResourceRoomBean())
        resources101.value = resources
    }

    fun findLiveStickerResource(liveResourceBean: LiveResourceBean) {
        // The loading indicator shown here is dismissed only by the third lambda passed to
        // launchTask below.
        uiChange().showLoading().value = BaseApplication.instance().getString(R.string.text_resource_loading)
        launchTask(
            {
                var resources = LitePal.where(
                    "userId = ? and soundLiveItemId = ? and ( type = ? or type = ? )",
                    MmkvUtils.mmkv().decodeLong("userId").toString(),
                    liveResourceBean.soundLiveItemId.toString(),
                    "301",
                    "401"
                ).order("rank asc").find(ResourceRoomBean::class.java).toMutableList()

                // Only the first 401 row is used. Because the list is sorted by rank, that is the
                // lowest-ranked 401 if several exist.
                val defaultResource = resources.firstOrNull { it.type == 401 }
                if (defaultResource != null) {
                    // Check if type 401 is checked
                    if (defaultResource.isCheck == false) {
                        defaultResource.isCheck = true
                        // Persists the flag on the row matching this id, so the default sticker
                        // stays checked on later loads.
                        defaultResource.saveOrUpdate("id = ${defaultResource.id}")
                        LogUtils.d("Updated default sticker: id=${defaultResource.id}, type=401, isCheck=true")
                    }
                } else {
                    // If type 401 doesn't exist, create one from avatarDrawStyleBean
                    val tempResource = ResourceRoomBean().apply {
                        soundLiveItemId = liveResourceBean.soundLiveItemId
                        userId = MmkvUtils.mmkv().decodeLong("userId")
                        resourcePath = liveResourceBean.avatarDrawStyleBean.styleImage
                        thumbnailPath = liveResourceBean.avatarDrawStyleBean.styleImage
                        isCheck = true // Ensure type 401 is checked
                        // Rank 1 puts the new default near the front of the rank-ascending list.
                        // It can tie with a sticker that already has rank 1.
                        rank = 1 // Default high priority rank
                        type = 401
                        val locPath = buildImagePath(liveResourceBean.avatarDrawStyleBean.styleImage)
                        if (!FileUtils.isFileExists(locPath)) {
                            // The download runs only when h0_2.h0 returns false for the built
                            // local path.
                            CommonApi.downLoadFile(liveResourceBean.avatarDrawStyleBean.styleImage, locPath)
                        }
                        locationPath = locPath
                    }
                    // Saving first gives the row an id. The re-query that follows then returns it
                    // in rank order together with the existing 301 rows.
                    tempResource.save()
                    LogUtils.d("Added default sticker: id=${tempResource.id}, type=401, rank=${tempResource.rank}")

                    // Re-query so the new default sticker is included
                    resources = LitePal.where(
                        "userId = ? and soundLiveItemId = ? and ( type = ? or type = ? )",
                        MmkvUtils.mmkv().decodeLong("userId").toString(),
                        liveResourceBean.soundLiveItemId.toString(),
                        "301",
                        "401"
                    ).order("rank asc").find(ResourceRoomBean::class.java).toMutableList()
                }

                // Update locationPath for resources
                resources.forEach { item ->
                    if (item.locationPath.isEmpty()) {
                        // Items that still lack a local path get one derived from resourcePath.
                        // The path is written back with update(item.id), so later loads skip the
                        // item.
                        item.locationPath = buildImagePath(item.resourcePath)
                        if (!FileUtils.isFileExists(item.locationPath)) {
                            CommonApi.downLoadFile(item.resourcePath, item.locationPath)
                        }
                        item.update(item.id)
                        LogUtils.d("Updated locationPath for sticker: id=${item.id}, type=${item.type}, locationPath=${item.locationPath}")
                    }
                }

                LogUtils.d("Loaded sticker list: ${resources.map { "id=${it.id}, type=${it.type}, rank=${it.rank}" }}")
                // The placeholder is added after logging, so it never appears in the log line. It
                // keeps id 0, which the rank updaters use to skip it.
                resources.add(0, ResourceRoomBean())
                resources301.value = resources
            },
            { e ->
                ToastHelper.show(e.errMsg)
            },
            {
                // Always dismisses the loading indicator, whether the block finished or the error
                // lambda showed a toast.
                uiChange().dismissLoading().value = ""
            },
            false
        )
    }

    fun loadResources201(liveResourceBean: LiveResourceBean) {
        val query = LitePal.where(
            "userId = ? and soundLiveItemId = ? and type = ?",
            MmkvUtils.mmkv().decodeLong("userId").toString(),
            liveResourceBean.soundLiveItemId.toString(),
            "201"
        ).order("rank asc")
        // This list is sorted by rank ascending, so saved drag order is restored. The placeholder
        // then goes in front.
        val resources = query.find(ResourceRoomBean::class.java).toMutableList()
        resources.add(0, ResourceRoomBean())
        resources201.value = resources
    }

    fun updateRanksAndFindSticker(liveResourceBean: LiveResourceBean, resourceRoomList: List<ResourceRoomBean>) {
        // Expects the list as displayed, with the placeholder at index 0. The rank becomes the
        // list index, so for [placeholder, A, B] the placeholder is skipped (id 0), A gets rank 1
        // and B gets rank 2.
        resourceRoomList.forEachIndexed { index, roomResourceBean ->
            if (roomResourceBean.id != 0L) {
                roomResourceBean.rank = index
                roomResourceBean.saveOrUpdate("id = ${roomResourceBean.id}")
                LogUtils.d("Updated sticker rank: id=${roomResourceBean.id}, type=${roomResourceBean.type}, new rank=$index")
            }
        }
        // Reloads stickers so resources301 reflects the new order. The reload also rechecks the
        // default 401 entry.
        findLiveStickerResource(liveResourceBean)
    }

    fun updateRanks201(liveResourceBean: LiveResourceBean, resourceRoomList: List<ResourceRoomBean>) {
        // Same index-to-rank rule as the sticker version, but nothing is logged and type 201 is
        // reloaded afterwards.
        resourceRoomList.forEachIndexed { index, roomResourceBean ->
            if (roomResourceBean.id != 0L) {
                roomResourceBean.rank = index
                roomResourceBean.saveOrUpdate("id = ${roomResourceBean.id}")
            }
        }
        loadResources201(liveResourceBean)
    }

    fun saveAndSortResources(resourceType: Int, resourceRoomList: List<ResourceRoomBean>) {
        // Serializes concurrent calls on this view model, so two batches cannot read the same row
        // count and get equal ranks.
        synchronized(this) {
            val saveResources = mutableListOf<ResourceRoomBean>()
            resourceRoomList.forEach { resourceBean ->
                // Type 301 shares its rank sequence with type 401
                val resources = if (resourceType == 301) {
                    LitePal.where(
                        "userId = ? and soundLiveItemId = ? and ( type = ? or type = ? )",
                        MmkvUtils.mmkv().decodeLong("userId").toString(),
                        resourceBean.soundLiveItemId.toString(),
                        "301",
                        "401"
                    ).find(ResourceRoomBean::class.java)
                } else {
                    LitePal.where(
                        "userId = ? and soundLiveItemId = ? and type = ?",
                        MmkvUtils.mmkv().decodeLong("userId").toString(),
                        resourceBean.soundLiveItemId.toString(),
                        resourceType.toString()
                    ).find(ResourceRoomBean::class.java)
                }
                // The new row goes after all existing rows of its sequence. For example, 3 stored
                // 301/401 rows give the new sticker rank 4. The count is re-read per item, so the
                // next item in the batch gets 5.
                resourceBean.rank = resources.size + 1
                resourceBean.save()

                // Re-reads the row by resourcePath to get the stored copy with its id. If several
                // rows share that path, first() takes the newest one (highest id).
                val list = LitePal.where(
                    "userId = ? and soundLiveItemId = ? and resourcePath = ?",
                    MmkvUtils.mmkv().decodeLong("userId").toString(),
                    resourceBean.soundLiveItemId.toString(),
                    resourceBean.resourcePath
                ).order("id desc").find(ResourceRoomBean::class.java)
                saveResources.add(list.first())
            }
            // For any other type the rows are still saved, but no LiveData is updated.
            when (resourceType) {
                101 -> resourceUpdates101.value = saveResources
                201 -> resourceUpdates201.value = saveResources
                301 -> resourceUpdates301.value = saveResources
            }
        }
    }

    fun saveResource(resourceRoomBean: ResourceRoomBean) {
        // Same rank rule as saveAndSortResources for a single bean: stickers count both 301 and
        // 401 rows, and other types count only their own rows.
        val resources = if (resourceRoomBean.type == 301) {
            LitePal.where(
                "userId = ? and soundLiveItemId = ? and ( type = ? or type = ? )",
                MmkvUtils.mmkv().decodeLong("userId").toString(),
                resourceRoomBean.soundLiveItemId.toString(),
                "301",
                "401"
            ).find(ResourceRoomBean::class.java)
        } else {
            LitePal.where(
                "userId = ? and soundLiveItemId = ? and type = ?",
                MmkvUtils.mmkv().decodeLong("userId").toString(),
                resourceRoomBean.soundLiveItemId.toString(),
                resourceRoomBean.type.toString()
            ).find(ResourceRoomBean::class.java)
        }
        resourceRoomBean.rank = resources.size + 1
        // Saved before the lookup below, so the query can find the new row by its resourcePath.
        resourceRoomBean.save()

        val list = LitePal.where(
            "userId = ? and soundLiveItemId = ? and resourcePath = ?",
            MmkvUtils.mmkv().decodeLong("userId").toString(),
            resourceRoomBean.soundLiveItemId.toString(),
            resourceRoomBean.resourcePath
        ).order("id desc").find(ResourceRoomBean::class.java)

        // Publishes a one-item list only when the lookup found a row. Types outside 101, 201 and
        // 301 are saved without any update being published.
        when (resourceRoomBean.type) {
            101 -> if (!list.isNullOrEmpty()) resourceUpdates101.value = mutableListOf(list.first())
            201 -> if (!list.isNullOrEmpty()) resourceUpdates201.value = mutableListOf(list.first())
            301 -> if (!list.isNullOrEmpty()) resourceUpdates301.value = mutableListOf(list.first())
        }
    }

    /**
     * Runs an upload the screens start (uploadVideo) in this view model's scope; the upload reports
     * its own outcome, so no loading dialog or error handling is added here.
     */
    fun launchUpload(block: suspend CoroutineScope.() -> Unit) = launch(block, {}, {}, false)
}
