/*
 * One message of an AI chat, kept on the phone by LitePal (table ChatAiContentBean). chatType says
 * whose it is and picks the list row: 100 the user's prompt, 1 the AI's reply. A prompt carries
 * sendSuccess (0 sending, 1 sent, 2 failed); a reply carries the server work it is read from
 * (drawWorkId, workResultStatus) and isTrainingSuccess (0 waiting, 1 receiving, 2 done, 3 failed,
 * 4 payment needed). createTime is "yyyy-MM-dd HH:mm:ss", the form the chat list sorts by.
 */
package com.alneza.huitun.bean.lite

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.litepal.crud.LitePalSupport

class ChatAiContentBean : LitePalSupport(), MultiItemEntity {
    /** The row id; the list uses -1 for a plain notice row and -2 for the VIP notice row. */
    var id: Long = 0
    var userId: Long = 0
    var chatDrawStyleId: Long = 0
    var chatType: Int = 0
    var inputPrompt: String = ""
    var responseText: String = ""
    var workResultStatus: Int = 0
    var drawWorkId: Long = 0
    var sendSuccess: Int = 0
    var isTrainingSuccess: Int = 0
    var failedMessage: String? = null
    var workImage: String = ""
    var workType: Int = 0
    var createTime: String = ""

    override val itemType: Int
        get() = chatType
}
