/*
 * The chat with one AI role (the DrawStyleBean given to newInstance): the history kept on the
 * phone for this role, then each prompt the user sends and the reply typed out as it comes in.
 * Sending goes through AiChatGptDialogueViewModel.sendCreateText, which stores the prompt, creates
 * the reply work on the server and hands back both records; the reply is then polled until its
 * work leaves the pending statuses. Rows are matched to stored records by id, and replies being
 * polled by drawWorkId. tvChatModel switches between a continued conversation (useHistory 0: the
 * last reply goes with the prompt as its context) and single questions (1). A quota error adds
 * the VIP row (id -2); the first row (id -1) greets with the role's description.
 */
package com.alneza.huitun.ui.manuscript.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.ui.manuscript.adapter.AiChatMultiAdapter
import com.alneza.huitun.ui.manuscript.viewmodel.AiChatGptDialogueViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zt.commonlib.base.BaseFragment
import toast.ToastUtil
import ui.AiChatGptDialogueBinding

class AiChatGptDialogueFragment : BaseFragment<AiChatGptDialogueViewModel, AiChatGptDialogueBinding>() {

    companion object {
        private const val ARG_DRAW_STYLE = "drawStyleBean"

        fun newInstance(drawStyleBean: DrawStyleBean): AiChatGptDialogueFragment {
            return AiChatGptDialogueFragment().apply {
                arguments = Bundle().apply { putString(ARG_DRAW_STYLE, JSON.toJSONString(drawStyleBean)) }
            }
        }
    }

    private val drawStyleBean: DrawStyleBean by lazy {
        arguments?.getString(ARG_DRAW_STYLE)?.let { JSON.parseObject(it, DrawStyleBean::class.java) } ?: DrawStyleBean()
    }

    /** 0: the prompt continues the conversation; 1: every prompt is asked on its own. */
    private var useHistory = 0

    val adapter by lazy { AiChatMultiAdapter(requireContext()) }

    override fun layoutId(): Int = R.layout.fragment_ai_chat_gpt_dialogue

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarTitle.text = drawStyleBean.styleName
        mBinding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.itemAnimator = null
        adapter.addChildClickViewIds(R.id.btn_use_dialogue, R.id.iv_message_fail)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // 使用：复制回复的文字
                R.id.btn_use_dialogue -> {
                    ClipboardUtils.copyText(item.responseText)
                    ToastUtil.show(getString(R.string.text_ai_chat_copied))
                }
                R.id.iv_message_fail -> ToastUtil.show(item.failedMessage)
            }
        }
        showChatModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnSend.setOnClickListener { send() }
        mBinding.tvChatModel.setOnClickListener {
            useHistory = if (useHistory == 0) 1 else 0
            showChatModel()
        }
        viewModel.run {
            // The whole history, or the records of one send: rows already shown are replaced.
            chatHistoryLiveData.observe(viewLifecycleOwner) { list ->
                showRecords(list.filter { it.chatDrawStyleId == drawStyleBean.drawStyleId })
            }
            sendSuccessFlow.observe(viewLifecycleOwner) { showRecords(listOf(it)) }
            // The prompt was accepted: its reply shares the drawWorkId and is polled from now on.
            updatedMessageFlow.observe(viewLifecycleOwner) { startTrainingDrawWork(listOf(it)) }
            progressLiveData.observe(viewLifecycleOwner) { (drawWorkId, text) -> showProgress(drawWorkId, text) }
            pollSuccessFlow.observe(viewLifecycleOwner) { showRecords(listOf(it)) }
            pollFailFlow.observe(viewLifecycleOwner) { it?.let { record -> showRecords(listOf(record)) } }
            errorMessageFlow.observe(viewLifecycleOwner) { message ->
                // Only the quota message arrives here non-empty: offer VIP in the chat.
                if (!message.isNullOrEmpty() && adapter.data.none { it.id == -2L }) {
                    adapter.addData(ChatAiContentBean().apply {
                        id = -2L
                        chatType = 1
                        chatDrawStyleId = drawStyleBean.drawStyleId
                    })
                    scrollToEnd()
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        if (drawStyleBean.styleDesc.isNotEmpty()) {
            adapter.setList(listOf(ChatAiContentBean().apply {
                id = -1L
                chatType = 1
                inputPrompt = drawStyleBean.styleDesc
            }))
        }
        viewModel.loadChatHistory()
        // Replies still pending from an earlier visit go on being polled.
        viewModel.loadTrainingChats()
    }

    private fun send() {
        val content = mBinding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtil.show(getString(R.string.text_ai_chat_input_hint))
            return
        }
        mBinding.etContent.setText("")
        KeyboardUtils.hideSoftInput(mBinding.etContent)
        viewModel.sendCreateText(content, drawStyleBean.drawStyleId, useHistory)
    }

    private fun showChatModel() {
        mBinding.tvChatModel.setText(
            if (useHistory == 0) R.string.text_ai_chat_model_context else R.string.text_ai_chat_model_single
        )
    }

    private fun showRecords(records: List<ChatAiContentBean>) {
        for (record in records) {
            val index = adapter.data.indexOfFirst { it.id == record.id && it.id > 0 }
            if (index >= 0) {
                adapter.setData(index, record)
            } else {
                adapter.addData(record)
            }
        }
        scrollToEnd()
    }

    private fun showProgress(drawWorkId: Long?, text: String?) {
        val index = adapter.data.indexOfFirst { it.chatType == 1 && it.id > 0 && it.drawWorkId == drawWorkId }
        if (index < 0) return
        adapter.getItem(index).apply {
            responseText = text ?: ""
            if (isTrainingSuccess == 0) isTrainingSuccess = 1
        }
        adapter.notifyItemChanged(index)
        scrollToEnd()
    }

    private fun scrollToEnd() {
        if (adapter.itemCount > 0) mBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    override fun initStatusBar() {
    }
}
