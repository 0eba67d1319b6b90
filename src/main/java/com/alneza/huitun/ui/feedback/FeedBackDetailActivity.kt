/*
 * Shows one feedback entry as read-only. A caller passes a FeedBackBean to start, which turns it
 * into JSON inside the intent. mFeedBackBean parses it back lazily the first time initView reads
 * it. initView then picks the replied or unanswered look from replyTime and fills in the texts.
 * Only when imageSize is above zero does it build a four-column image grid, where tapping a cell
 * opens a full-screen viewer over all image URLs.
 */
package com.alneza.huitun.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.FeedBackBean
import com.alneza.huitun.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.SpaceItemDecoration
import rj.FeedBackImageAdapter
import ui.FeedbackDetailBinding
import utils.DateUtils

class FeedBackDetailActivity : BaseActivity<FeedBackListViewModel, FeedbackDetailBinding>() {

    companion object{
        fun start(context: Context, detail: FeedBackBean) {
            val intent = Intent(context, FeedBackDetailActivity::class.java)
            // The extra key must match the one read in getTransDblist. The bean travels as a JSON
            // string, not as a Parcelable or Serializable.
            intent.putExtra("feedBackBean", JSON.toJSONString(detail))
            context.startActivity(intent)
        }
    }

    private val imageAdapter by lazy {
        // The width handed to the adapter is ScreenUtils.getAppScreenWidth() less two dp_15 insets, spread over 4 columns
        // to match the GridLayoutManager span.
        FeedBackImageAdapter(ScreenUtils.getAppScreenWidth() - getDimensionById(com.zt.commonlib.R.dimen.dp_15) * 2, 4)
            .apply {
                // Only taps on the ivImage child view reach the listener below.
                addChildClickViewIds(R.id.ivImage)
                // The viewer gets the whole adapter list as its URLs and opens at the tapped
                // position. The tapped ImageView is its source view, and the save button is
                // hidden.
                setOnItemChildClickListener { adapter, view, position ->
                    XPopup.Builder(mContext)
                        .asCustom(
                            ImageViewerPopupView(mContext).setSrcView(view as ImageView?, position)
                                .setImageUrls(data as List<Any>)
                                .setXPopupImageLoader(com.lxj.xpopup.util.SmartGlideImageLoader()).isShowSaveButton(false)
                                .setBgColor(ColorUtils.getColor(R.color.color_main_bg))
                        )
                        .show()
                }
            }
    }


    private val mFeedBackBean by lazy { getTransDblist() }

    /**
     * This never throws. A missing or empty extra, or JSON that fastjson cannot parse, gives a
     * default FeedBackBean, so initView always has a bean to read even when its fields are unset.
     */
    private fun getTransDblist(): FeedBackBean {
        var bean: FeedBackBean
        try {
            val data = intent.getStringExtra("feedBackBean")
            bean = if (TextUtils.isEmpty(data)) {
                FeedBackBean()
            } else {
                JSON.parseObject(data, object : TypeReference<FeedBackBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bean = FeedBackBean()
        }
        return bean
    }

    override fun layoutId(): Int {
        return R.layout.activity_feedback_detail
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.text_title_feedback_detail))
        val data=mFeedBackBean
        // A non-empty replyTime is the only test for whether the entry was answered. It drives
        // both the status badge and whether the reply section is shown.
        if (!data.replyTime.isNullOrEmpty()) {
            mBinding.tvStatus.text = resources.getString(R.string.text_feedback_replied)
            mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_green_10b))
            mBinding.tvStatus.setBackgroundResource(R.drawable.btn_bg_green_10b_r2)
            mBinding.llReply.visibility = View.VISIBLE
        } else {
            mBinding.tvStatus.text = resources.getString(R.string.text_feedback_no_response)
            mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_black_9))
            mBinding.tvStatus.setBackgroundResource(R.drawable.btn_bg_black_9_r2)
            mBinding.llReply.visibility = View.GONE
        }

        mBinding.tvCreateTime.text = DateUtils.getStringByFormat(data.createTime, "yyyy-MM-dd HH:mm:ss")
        mBinding.tvContent.text = data.content
        if (!data.replyTime.isNullOrEmpty()) {
            mBinding.tvReplyTime.text = DateUtils.getStringByFormat(data.replyTime, "yyyy-MM-dd HH:mm:ss")
        } else {
            mBinding.tvReplyTime.text = ""
        }
        mBinding.tvReplyContent.text = data.replyContent

        // The grid is built only when imageSize, taken as an Int, is above zero. Otherwise the
        // RecyclerView is given no layout manager and no adapter.
        if (data.imageSize.toInt() > 0) {
            mBinding.recyclerViewImage.layoutManager = GridLayoutManager(mContext, 4)
            mBinding.recyclerViewImage.isNestedScrollingEnabled = false
            mBinding.recyclerViewImage.adapter = imageAdapter
            val layoutManager = mBinding.recyclerViewImage.layoutManager as GridLayoutManager
            mBinding.recyclerViewImage.addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager,
                    mBinding.recyclerViewImage.context
                ).setColor(0)
                    .gridSpacing(mBinding.recyclerViewImage.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_6))
                    .tailSpacing(mBinding.recyclerViewImage.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_15))
                    .build()
            )
            // images holds comma-separated URLs, so "a.png,b.png" becomes two cells. This same
            // list is what the image viewer above receives.
            imageAdapter.setList(data.images.split(","))
        }
    }


}
