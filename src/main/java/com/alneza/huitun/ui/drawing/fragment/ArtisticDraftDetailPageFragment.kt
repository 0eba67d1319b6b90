/*
 * One page of the draft box: a drawing made but not yet in my works. It shows the picture, its
 * state, the prompt and the options it was drawn with, with download and "again". The screen's
 * "more" button calls showMoreOptions: save it to my works (its title is the prompt's start),
 * copy the prompt, or delete it.
 */
package com.alneza.huitun.ui.drawing.fragment

import action.EventAction
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailAdditionalBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaDetailViewModel
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseFragment
import event.EventMessage
import event.EventType
import image.loadImage
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import ui.WelnoTiaDraftDetailPageBinding

/**
 * A draft page works like the work page, but its more menu can also save the draft; the saved
 * state is held in a field of this fragment and starts as false.
 */
class ArtisticDraftDetailPageFragment : BaseFragment<WelnoTiaDetailViewModel, WelnoTiaDraftDetailPageBinding>() {

    companion object {
        private const val ARG_WORK = "work"
        private const val ARG_INDEX = "index"

        fun newInstance(bean: ArtisticDetailBean, index: Int): ArtisticDraftDetailPageFragment {
            return ArtisticDraftDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_WORK, JSON.toJSONString(bean))
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    /**
     * Null until getArtDetail first runs; after that it holds the bean from the arguments, which
     * lazyLoadData replaces with the server's detail.
     */
    private var detail: ArtisticDetailBean? = null

    /** Set once the draft is in my works. */
    private var saved = false

    /**
     * Parses the argument once and caches it in detail; with no argument it caches an empty
     * ArtisticDetailBean, so callers never get null.
     */
    fun getArtDetail(): ArtisticDetailBean =
        detail ?: (arguments?.getString(ARG_WORK)?.let { JSON.parseObject(it, ArtisticDetailBean::class.java) }
            ?: ArtisticDetailBean()).also { detail = it }

    fun getDetailBean(): ArtisticDetailBean = getArtDetail()

    override fun layoutId(): Int = R.layout.fragment_ai_draw_draft_detail_page

    /**
     * No additional detail yet, so the style, size, tags and file size lines keep the layout's
     * text until lazyLoadData returns.
     */
    override fun initView(savedInstanceState: Bundle?) {
        show(getArtDetail(), null)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.layoutThree.setOnClickListener { downloadWork(getArtDetail()) }
        mBinding.layoutFour.setOnClickListener { drawAgain(getArtDetail()) }
        // Each id from complementDrawWork marks the draft saved and redraws the page; because show
        // gets null additional here, the style and size text already loaded stays as it was.
        viewModel.completedIds.observe(viewLifecycleOwner) { id ->
            saved = true
            show(getArtDetail(), null)
            ToastUtil.show(getString(R.string.text_toast_save_success))
            // SAVE_DRAW_LIST with the saved id goes to the lists that listen for it.
            EventBus.getDefault().post(EventMessage(EventType.DRAW_IMAGE, EventAction.SAVE_DRAW_LIST, id))
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadSingleDrawWork(getArtDetail().drawWorkId, false) { work, additional ->
            detail = work
            show(work, additional)
        }
    }

    /**
     * callBack gets the current bean at once, whether or not the menu is shown and before any item
     * is picked.
     */
    fun showMoreOptions(show: Boolean, callBack: (ArtisticDetailBean) -> Unit) {
        val work = getArtDetail()
        if (show) {
            XPopup.Builder(requireContext())
                .asCenterList(
                    getString(R.string.text_btn_more),
                    arrayOf(getString(R.string.text_art_save_to_works), getString(R.string.text_art_copy_prompt), getString(R.string.text_btn_delete))
                ) { position, _ ->
                    when (position) {
                        // The result comes back through completedIds, which initListener observes.
                        0 -> viewModel.complementDrawWork(work.drawWorkId)
                        1 -> copyPrompt(work)
                        // Posts DELETE, not SAVE_DRAW_LIST as the work page does, once the draft
                        // is removed.
                        2 -> deleteWork(work, EventAction.DELETE)
                    }
                }
                .show()
        }
        callBack(work)
    }

    private fun show(work: ArtisticDetailBean, additional: ArtisticDetailAdditionalBean?) {
        val context = requireContext()
        mBinding.run {
            ivIconOne.loadImage(context, work.workImage, R.mipmap.icon_draw_img_placeholder)
            textOne.text = work.workTitle.ifEmpty { getString(R.string.text_title_drafts) }
            // The state line follows saved, and only the completedIds observer sets it.
            textTwo.setText(if (saved) R.string.text_art_draft_saved else R.string.text_art_draft_unsaved)
            artMoreInfo.setInfo(getString(R.string.text_art_prompt), work.inputPrompt)
            textFive.text = getString(R.string.text_art_detail_time, work.createTime)
            textSix.text = getString(R.string.text_art_detail_number, work.drawWorkId)
            if (additional != null) {
                // Joins the non-empty names only, so model "A" with an empty style gives "A"; tags
                // go to textSeven instead of this line.
                textThree.text = getString(R.string.text_art_detail_style, listOf(additional.modelName, additional.styleName)
                    .filter { !it.isNullOrEmpty() }.joinToString(" · "))
                textFour.text = getString(R.string.text_art_detail_size, additional.width, additional.height, additional.sizeName)
                textSeven.text = additional.tagNames
                textEight.text = getString(R.string.text_art_detail_memory, additional.imageSize)
            }
        }
    }

    override fun initStatusBar() {
    }
}
