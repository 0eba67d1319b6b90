/*
 * Keeps an AI chat with drawing replies in a local LitePal table and on the server, and shows it
 * to the UI through LiveData and one-shot events. sendCreateText stores the user's prompt, calls
 * DrawStyleApi to create a draw work, and saves a reply record linked to it by drawWorkId.
 * startTrainingDrawWork then polls each linked work through getOriginalDrawWorkDetailFlow, writes
 * every snapshot back into that reply record, and fires a success or failure event once the work
 * leaves the pending statuses. loadTrainingChats restarts polling for replies still pending, for
 * example after the screen is reopened.
 */
package com.alneza.huitun.ui.manuscript.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import livedata.SingleLiveEvent
import org.litepal.LitePal
import status.WorkStatusGroups
import com.zt.commonlib.ext.MmkvStore as PreferenceStore

class AiChatGptDialogueViewModel : BaseViewModel() {
    /**
     * Each SingleLiveEvent carries a one-shot notification, apart from the LiveData below that
     * holds state.
     */
    val errorMessageFlow: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val sendSuccessFlow: SingleLiveEvent<ChatAiContentBean> by lazy { SingleLiveEvent() }
    val updatedMessageFlow: SingleLiveEvent<ChatAiContentBean> by lazy { SingleLiveEvent() }
    val pollSuccessFlow: SingleLiveEvent<ChatAiContentBean> by lazy { SingleLiveEvent() }
    val pollFailFlow: SingleLiveEvent<ChatAiContentBean?> by lazy { SingleLiveEvent() }

    /**
     * Read from PreferenceStore on every access, so queries always use the id stored at call time.
     */
    val currentUserId: Long
        get() = PreferenceStore.getLong("userId")
    val chatHistoryLiveData = MutableLiveData<List<ChatAiContentBean>>()
    val trainingChatLiveData = MutableLiveData<List<ChatAiContentBean>>()
    /**
     * Holds the drawWorkId and the latest reply text, updated on every poll snapshot.
     */
    val progressLiveData = MutableLiveData<Pair<Long?, String?>>()

    /**
     * Looks only at chatType 1 reply records of the current user in the given style. sendCreateText
     * uses it only when useHistory is 0, to pass that reply's drawWorkId on to the server.
     */
    fun findLatestChatRecord(chatDrawStyleId: Long): ChatAiContentBean? {
        return LitePal.where("userId = ? AND chatType = ? AND chatDrawStyleId = ?", currentUserId.toString(), "1", chatDrawStyleId.toString())
            .order("id DESC")
            .findFirst(ChatAiContentBean::class.java)
    }

    /**
     * Loads every chat type for the user, oldest first, and replaces the whole history value.
     */
    fun loadChatHistory() {
        // 构建查询条件
        val whereClause = "userId = ? "
        // 执行查询并按创建时间升序排列（早的在前）
        val list =
            LitePal.where(whereClause, currentUserId.toString()).order("createTime ASC")
                .find(ChatAiContentBean::class.java)

        chatHistoryLiveData.value = list
    }

    /**
     * Selects replies whose status is still in the pending group and whose isTrainingSuccess is 0
     * or 1, so finished or failed ones are not polled again. The pending codes are joined into the
     * SQL IN list directly.
     */
    fun loadTrainingChats() {
        // 构建查询条件
        val whereClause =
            "userId = ? AND workResultStatus IN (${WorkStatusGroups.pending().joinToString(",")}) AND chatType = ? AND isTrainingSuccess IN (0, 1)"
        val list  = LitePal.where(whereClause, currentUserId.toString(), "1")
            .find(ChatAiContentBean::class.java)
        trainingChatLiveData.value  =  list

        if (list.isNotEmpty()) {
            startTrainingDrawWork(list)
        }
    }

    // 获取原始图像完成工作图
    fun getOriginalDrawWorkDetailFlow(
        drawWorkId: Long,
        delayMillis: Long = 2000L,
        maxAttempts: Int = 60
    ): Flow<ArtisticDetailBean> = flow {
        // With the defaults this makes at most 60 requests, about two minutes apart in total. If
        // the work is still pending after the last one, the flow just completes.
        var attempts = 0
        while (attempts < maxAttempts) {
            val drawWorkDetail = DrawStyleApi.getSingleDrawWork(drawWorkId)
            emit(drawWorkDetail)
            // Each snapshot is emitted before this check, so the final non-pending one also
            // reaches the collector. For example, pending then succeeded gives two emissions and
            // ends with no further delay.
            if (!WorkStatusGroups.pending().contains(drawWorkDetail.workResultStatus)) break
            attempts++
            delay(delayMillis)
        }
    }

    /**
     * Saves the prompt and publishes it before any network call, then updates the same record with
     * the outcome.
     */
    fun sendCreateText(content: String, chatDrawStyleId: Long, useHistory: Int) {

        val chatRecord = ChatAiContentBean().apply {
            inputPrompt = content
            chatType = 100
            workResultStatus = 100
            userId = currentUserId
            this.chatDrawStyleId = chatDrawStyleId
            createTime = TimeUtils.getNowString()
            save()
        }
        // Reads back the newest chatType 100 record for this style. If none is found, the
        // in-memory record is used.
        val chatRecordNew = LitePal.where(
            "userId = ? AND chatDrawStyleId = ? AND chatType = ?",
            currentUserId.toString(),
            chatDrawStyleId.toString(),
            "100"
        )
            .order("id DESC").findFirst(
                ChatAiContentBean::class.java
            )
        val chatRecordOne = chatRecordNew ?: chatRecord
        sendSuccessFlow.value = chatRecordOne

        launchRequest({
            // When useHistory is 0, both the previous reply's drawWorkId and the style id are
            // sent. Otherwise both are null.
            val lastRecord =
                if (useHistory == 0) findLatestChatRecord(chatDrawStyleId) else null
            val response = DrawStyleApi.createWelnoTiaWorkDeepseek(

                null,
                null,
                null,
                null,
                null,
                content,
                40,
                lastRecord?.drawWorkId,
                if (useHistory == 0) chatDrawStyleId else null,
                llmModelDrawStyleId = 3728,

                )
            // sendSuccess 1 marks the prompt as accepted. drawWorkId links it to the server work.
            chatRecordOne.apply {
                sendSuccess = 1
                drawWorkId = response.drawWorkId
                saveOrUpdate("id = ?", id.toString())
            }

            // The reply placeholder shares the drawWorkId, which is the key startTrainingDrawWork
            // uses to find and fill it.
            val chatRecordNew = ChatAiContentBean().apply {
                inputPrompt = content
                responseText = ""
                chatType = 1
                workResultStatus = 100
                userId = currentUserId
                drawWorkId = response.drawWorkId
                this.chatDrawStyleId = chatDrawStyleId
                createTime = TimeUtils.getNowString()
                save()
            }

            // Carries only the records of this send, not the full history.
            chatHistoryLiveData.value = listOf(chatRecordOne, chatRecordNew)
            updatedMessageFlow.value = chatRecordOne
        }, {
            // sendSuccess 2 marks the prompt as failed, keeping the error text on the record.
            chatRecordOne.apply {
                sendSuccess = 2
                failedMessage = it.message
                saveOrUpdate("id = ?", id.toString())
            }
            // The undercount message goes to errorMessageFlow itself. Any other error sends an
            // empty string there and shows the text as a toast instead.
            if (it.message == BaseApplication.getInstance().getString(R.string.text_toast_undercount)) {
                errorMessageFlow.value = it.message
            } else {
                errorMessageFlow.value = ""
                uiState.toastText.value = (it.message)
            }
            chatHistoryLiveData.value = listOf(chatRecordOne)
        }, {
            // Runs after either outcome and clears the dialog text.
            uiState.dialogText.value =("")

        }, false)
    }

    /**
     * Starts one independent request per record, so several works are polled at the same time.
     */
    fun startTrainingDrawWork(chatList: List<ChatAiContentBean>) {

        chatList.forEach { chatRecord ->
            launchRequest({
                // Every snapshot re-reads the reply by drawWorkId, so fields saved elsewhere in
                // the meantime are kept.
                getOriginalDrawWorkDetailFlow(chatRecord.drawWorkId)
                    .collect { drawWorkDetail ->
                        // 更新 UI 或数据库
                        val updatedChatRecord = LitePal.where(
                            "drawWorkId = ? AND userId = ? AND chatType = ?",
                            chatRecord.drawWorkId.toString(), currentUserId.toString(), "1"
                        ).findFirst(ChatAiContentBean::class.java)
                        // Status groups map to isTrainingSuccess: pending gives 1, succeeded 2,
                        // failed 3, expired 4, and anything else 0.
                        updatedChatRecord?.let {
                            it.responseText = drawWorkDetail.workText?:""

                            // 根据 workResultStatus 设置对应的 trainingSuccess 状态
                            it.isTrainingSuccess = when (drawWorkDetail.workResultStatus) {
                                in WorkStatusGroups.pending() -> 1 // 处理中
                                in WorkStatusGroups.succeeded() -> 2 // 成功
                                in WorkStatusGroups.failed() -> 3 // 失败
                                in WorkStatusGroups.expired() -> 4 // 失败
                                else -> 0 // 未知或待定状态
                            }
                            it.workResultStatus = drawWorkDetail.workResultStatus


                            it.workImage = drawWorkDetail.workImage?:""
                            it.saveOrUpdate("id = ?", it.id.toString())

                            Log.d(
                                "AiChatViewModel",
                                "workTextLiveData: id=${it.id}, drawWorkId=${chatRecord.drawWorkId}, responseText=${it.responseText}, workResultStatus=${drawWorkDetail.workResultStatus}, isTrainingSuccess=${it.isTrainingSuccess}"
                            )
                            progressLiveData.value  = Pair(
                                chatRecord.drawWorkId,
                                updatedChatRecord?.responseText
                            )
                        }
                        // A pending or unknown snapshot fires no event. Only values 2, 3 or 4 end
                        // up at the success or failure listeners.
                        updatedChatRecord?.let {
                            if (it.isTrainingSuccess == 2) {
                                Log.d(
                                    "AiChatViewModel",
                                    "pollSuccess: id=${it.id}, isTrainingSuccess=${it.isTrainingSuccess}, responseText=${it.responseText}"
                                )
                                pollSuccessFlow.value= (it)
                            } else if (it.isTrainingSuccess == 3 || it.isTrainingSuccess == 4) {
                                Log.d(
                                    "AiChatViewModel",
                                    "pollFail: id=${it.id}, isTrainingSuccess=${it.isTrainingSuccess}, responseText=${it.responseText}"
                                )
                                pollFailFlow.value= (it)
                            }
                        }

                    }
            }, {
                // A request error marks the reply as failed (isTrainingSuccess 3) and stores the
                // error message.
                val updatedChatRecord = LitePal.where(
                    "drawWorkId = ? AND userId = ? AND chatType = ?",
                    chatRecord.drawWorkId.toString(), currentUserId.toString(), "1"
                ).findFirst(ChatAiContentBean::class.java)
                updatedChatRecord?.let { record ->

                    record.workResultStatus = 199
                    record.isTrainingSuccess = 3
                    record.failedMessage = it.message
                    record.saveOrUpdate("id = ?", record.id.toString())

                }
                Log.d("AiChatViewModel", "pollFail: id=${updatedChatRecord?.id}, error=${it.message}")
                // Receives null if no matching reply record exists.
                pollFailFlow.value = (updatedChatRecord)
                uiState.pollErrorText.value=it.message

            }, {
            }, false)
        }
    }
}
