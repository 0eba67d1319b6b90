/*
 * One page of my AI drawing works: the picture, its title, the prompt it was drawn from and its
 * details (model and style, popularity, size, file size, time, number), with download and "again".
 * The page starts from the bean it was given and shows the server's detail once loaded. The
 * screen's "more" button calls loadDetail(true, …): the detail, then the more menu (copy the
 * prompt, delete the work).
 */
package com.alneza.huitun.ui.drawing.fragment

import action.EventAction
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailAdditionalBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.config.drawconfig.LocationFromType
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaDetailViewModel
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseFragment
import image.loadImage
import ui.FragmentWelnoTiaDetailPageBinding

class ArtisticDetailPageFragment : BaseFragment<WelnoTiaDetailViewModel, FragmentWelnoTiaDetailPageBinding>() {

    companion object {
        private const val ARG_WORK = "work"
        private const val ARG_INDEX = "index"
        private const val ARG_FROM = "locationFromType"

        fun newInstance(bean: ArtisticDetailBean, index: Int, locationFromType: LocationFromType): ArtisticDetailPageFragment {
            return ArtisticDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_WORK, JSON.toJSONString(bean))
                    putInt(ARG_INDEX, index)
                    putSerializable(ARG_FROM, locationFromType)
                }
            }
        }
    }

    private var detail: ArtisticDetailBean? = null

    /** The work of this page: as given to newInstance until the server's detail has come. */
    fun getArtDetail(): ArtisticDetailBean =
        detail ?: (arguments?.getString(ARG_WORK)?.let { JSON.parseObject(it, ArtisticDetailBean::class.java) }
            ?: ArtisticDetailBean()).also { detail = it }

    override fun layoutId(): Int = R.layout.fragment_ai_draw_detail_page

    override fun initView(savedInstanceState: Bundle?) {
        show(getArtDetail(), null)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.layoutDownload.setOnClickListener { downloadWork(getArtDetail()) }
        mBinding.layoutAgain.setOnClickListener { drawAgain(getArtDetail()) }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadSingleDrawWork(getArtDetail().drawWorkId, false) { work, additional ->
            detail = work
            show(work, additional)
        }
    }

    /** Loads the detail (once), hands it to callBack and, with showMore, opens the more menu. */
    fun loadDetail(showMore: Boolean, callBack: (ArtisticDetailBean) -> Unit) {
        viewModel.loadSingleDrawWorkOrRefresh(getArtDetail().drawWorkId) { work ->
            detail = work
            if (showMore) showMoreMenu(work)
            callBack(work)
        }
    }

    private fun showMoreMenu(work: ArtisticDetailBean) {
        XPopup.Builder(requireContext())
            .asCenterList(
                getString(R.string.text_btn_more),
                arrayOf(getString(R.string.text_art_copy_prompt), getString(R.string.text_btn_delete))
            ) { position, _ ->
                when (position) {
                    0 -> copyPrompt(work)
                    // My works lists page again when they show next.
                    1 -> deleteWork(work, EventAction.SAVE_DRAW_LIST)
                }
            }
            .show()
    }

    private fun show(work: ArtisticDetailBean, additional: ArtisticDetailAdditionalBean?) {
        val context = requireContext()
        mBinding.run {
            ivCollect.loadImage(context, work.workImage, R.mipmap.icon_draw_img_placeholder)
            ivCollectBlur.loadImage(context, work.workImage)
            tvArtWorkTitle.text = work.workTitle.ifEmpty { getString(R.string.text_art_untitled) }
            tvArtWorkMsg.text = work.workResultMsg
            tvArtWorkMsg.visibility = if (work.workResultMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
            layoutArtMore.setInfo(getString(R.string.text_art_prompt), work.inputPrompt)
            tvAuthorName.text = getString(R.string.text_art_detail_popularity, work.popularity ?: 0)
            tvArtCreateTime.text = getString(R.string.text_art_detail_time, work.createTime)
            tvArtSourceId.text = getString(R.string.text_art_detail_number, work.drawWorkId)
            layoutDrawDetail.visibility = View.VISIBLE
            if (additional != null) {
                tvArtName.text = getString(R.string.text_art_detail_style, listOf(additional.modelName, additional.styleName, additional.tagNames)
                    .filter { !it.isNullOrEmpty() }.joinToString(" · "))
                tvArtPicSize.text = getString(R.string.text_art_detail_size, additional.width, additional.height, additional.sizeName)
                tvArtMemorySize.text = getString(R.string.text_art_detail_memory, additional.imageSize)
            }
        }
    }

    override fun initStatusBar() {
    }
}
