/*
 * Shows a chat between the user and an AI as a list with two layouts: user prompts use one and AI
 * replies use the other. convert hands each item to its ViewHolder, which branches on chatType
 * and, for AI rows, on the item id and the training state. An AI row that is still receiving text
 * gets a coroutine that types the new characters into the TextView. Each holder keeps that
 * coroutine in its job field so a later bind can cancel it. A row with id -2 instead fetches the
 * user's membership and fills in upgrade text, with a progress dialog shown around the request.
 */
package com.alneza.huitun.ui.manuscript.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.vip.VipDetailNewActivity
import com.zt.commonlib.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.AutoDisposeHelper.bindLifecycle
import spans.enableSpanClick
import spans.setClickSpan
import spans.setColorSpan

class AiChatMultiAdapter(val mContext: Context) :
    BaseMultiItemQuickAdapter<ChatAiContentBean,
            AiChatMultiAdapter.ViewHolder>() {
    /**
     * Each row's layout is picked by its item type, so only types 1 and 100 have a layout
     * registered here.
     */
    init {
        // 1: AI message, 100: user message
        addItemType(1, R.layout.item_ai_chat_dialogue_left)
        addItemType(100, R.layout.item_ai_chat_dialogue_right)
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        fun bindItem(item: ChatAiContentBean) {
            job?.cancel()
            boundItem = item
            // Any chatType other than 1 or 100 binds nothing, so the recycled view keeps whatever
            // it last showed.
            when (item.chatType) {
                1 -> {
                    bindMessageById(item)
                }

                100 -> {
                    bindUserMessage(item)
                }
            }
        }

        /**
         * 绑定用户输入的文字信息
         */
        fun bindUserMessage(item: ChatAiContentBean) {
            // The spinner is visible only while isSendSuccess is 0, and the failure icon only
            // while it is 2; any other value hides both.
            setText(R.id.tv_content, item.inputPrompt)
            // send state: 0 sending, 2 failed
            setGone(
                R.id.load_indicator_training,
                item.sendSuccess != 0
            )
            setGone(R.id.iv_message_fail, item.sendSuccess != 2)
        }

        /**
         * 绑定ai返回的信息~
         */
        fun bindAiMessage(item: ChatAiContentBean) {
            // training state: 0 waiting, 1 receiving, 2 done, 3 failed, 4 payment required
            setGone(
                R.id.load_indicator_training,
                item.isTrainingSuccess != 0 && item.isTrainingSuccess != 1
            )
            // With the spinner rule above, states 0 and 1 show the spinner, state 3 shows the
            // failure icon, and states 2 and 4 show neither.
            setGone(
                R.id.iv_message_fail,
                item.isTrainingSuccess != 3
            )
            // work type 30 only shows the creation-results text
            if (item.workType == 30) {
                // Work type 30 ignores the training state for its text and button, but the image
                // branch below still runs for it.
                setGone(R.id.btn_use_dialogue, true)
                setText(R.id.tv_content, R.string.text_ai_chat_creation_results)
            } else {
                // The use button appears only once the reply has finished, which is state 2.
                setGone(
                    R.id.btn_use_dialogue,
                    item.isTrainingSuccess != 2
                )
                val tvContent: TextView = getView<TextView>(R.id.tv_content)
                tvContent.setTextIsSelectable(true)
                val contentText = when (item.isTrainingSuccess) {
                    0 -> "Loading..."
                    // While receiving, an empty partial reply still shows the placeholder, so the
                    // row is never blank.
                    1 -> item.responseText.ifEmpty { "Loading..." }
                    2 -> item.responseText
                    4 -> "Need Pay"
                    3 -> item.failedMessage ?: "训练失败"
                    else -> "Loading..."
                }
                // Cancels this holder's earlier typing coroutine before writing, since a recycled
                // holder can be rebound to another item while that coroutine is still appending to
                // the same TextView.
                job?.cancel()
                // Only the receiving state animates; every other state replaces the text at once.
                if (item.isTrainingSuccess == 1) {
                    startTypingEffect(tvContent, contentText)
                } else {
                    tvContent.text = contentText
                }
            }
            val ivDrawImage: ImageView = getView(R.id.iv_draw_image)
            // An empty workImage hides the image view, so a recycled row does not keep another
            // item's picture.
            if (item.workImage.isEmpty()) {
                setGone(R.id.iv_draw_image, true)
            } else {
                Glide.with(this@AiChatMultiAdapter.context).load(item.workImage).into(ivDrawImage)
                setGone(R.id.iv_draw_image, false)
            }
        }

        fun bindMessageById(item: ChatAiContentBean) {
            // The ids -2 and -1 mark special rows rather than stored replies; every other id goes
            // through bindAiMessage.
            when (item.id) {
                // member info prompt
                -2L -> loadMemberInfo()
                // plain prompt text
                -1L -> {
                    val s = item.inputPrompt.trim()
                    setText(R.id.tv_content, s)
                    setGone(R.id.btn_use_dialogue, true)
                    setGone(R.id.load_indicator_training, true)
                    setGone(R.id.iv_message_fail, true)
                    setGone(R.id.iv_draw_image, true)
                }

                else -> bindAiMessage(item)
            }
        }

        private var job: Job? = null

        private var boundItem: ChatAiContentBean? = null

        /**
         * 加载用户的会员信息
         * 并且修改显示文字
         */
        fun loadMemberInfo() {
            setGone(R.id.btn_use_dialogue, true)
            setGone(R.id.load_indicator_training, true)
            setGone(R.id.iv_message_fail, true)
            setGone(R.id.iv_draw_image, true)
            val requestItem = boundItem
            // The cast requires the adapter's context to be a BaseActivity; any other Context
            // throws ClassCastException here.
            val activity = this@AiChatMultiAdapter.context as BaseActivity<*, *>
            val loadingShown: Boolean? = true
            MProgressDialog.showProgress(activity)
            // The request is bound to the activity's lifecycle. On success, showVipUpgradeText
            // dismisses the dialog and sets the text if the holder still shows this row; otherwise
            // only the dialog is dismissed. On failure, only the dialog is dismissed and
            // the row keeps its previous text.
            UserApi.getMyMemberInfoOb()
                .bindLifecycle(activity)
                .subscribe({ info: VipStateInfo ->
                    if (boundItem === requestItem) {
                        showVipUpgradeText(info, loadingShown)
                    } else if (loadingShown == true) {
                        MProgressDialog.dismissProgress()
                    }
                }, {
                    // hide the loading dialog on failure
                    if (loadingShown == true) {
                        MProgressDialog.dismissProgress()
                    }
                })
        }

        private fun showVipUpgradeText(t: VipStateInfo, loadingShown: Boolean?) {
            // Dismisses the dialog only when loadingShown is true; null or false skips it.
            loadingShown?.takeIf { it }?.apply {
                MProgressDialog.dismissProgress()
            }
            val tvText: TextView = getView(R.id.tv_content)
            // Member type 1 gets the second string followed by a coloured, tappable text that
            // opens VipDetailNewActivity. Type 2 gets the second string alone, and other types
            // leave the text unchanged.
            when (t.memberType) {
                1 -> {
                    val popText = this@AiChatMultiAdapter.context.getString(R.string.text_ai_chat_open_vip)
                    val contentText =
                        this@AiChatMultiAdapter.context.getString(R.string.text_ai_chat_open_vip2) + popText
                    val spannable = SpannableString(contentText)
                    spannable.setClickSpan(popText,
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                VipDetailNewActivity.start(this@AiChatMultiAdapter.context)
                            }
                        }
                    )
                    spannable.setColorSpan(
                        popText,
                        ColorUtils.getColor(R.color.color_fe2b54)
                    )
                    tvText.text = spannable
                    tvText.enableSpanClick()
                }

                2 -> {
                    tvText.setText(R.string.text_ai_chat_open_vip2)
                }

                else -> {

                }
            }
        }

        fun startTypingEffect(textView: TextView, text: String) {
            // The coroutine runs on the main dispatcher in a fresh scope tied to no lifecycle, so
            // only cancelling job stops it.
            job = CoroutineScope(Dispatchers.Main).launch {
                //先判断后面新字符串是不是你原来的加的，不是
                if (text.startsWith(textView.text.toString())) {
                    // 如果新文本包含了旧文本，只追加新的部分
                    val additionalText = text.substring(textView.text.length)
                    // Returns when nothing new has arrived, for example when the same partial
                    // reply is bound twice.
                    if (additionalText.isEmpty()) return@launch
                    // 实现逐个字符的动画效果
                    val delayBetweenChars = 1500L / additionalText.length
                    for (char in additionalText) {
                        textView.append(char.toString())
                        val delayMillis = delayBetweenChars.coerceAtMost(50L) // 限制最大延时
                        delay(delayMillis)
                    }
                } else {
                    // When the shown text is not a prefix of the new one, as after rebinding to
                    // another item, the view is cleared and the whole text is typed again with the
                    // same timing.
                    textView.text = ""
                    val delayBetweenChars = 1500L / text.length
                    for (char in text) {
                        textView.append(char.toString())
                        val delayMillis = delayBetweenChars.coerceAtMost(50L) // 限制最大延时
                        delay(delayMillis)
                    }
                }
            }
        }
    }

    /**
     * Every bind goes through the holder, which also owns the typing job for its row.
     */
    override fun convert(holder: ViewHolder, item: ChatAiContentBean) {
        holder.bindItem(item)
    }
}
