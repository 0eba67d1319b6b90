/*
 * The end of an AI drawing: waitForWork shows the loading dialog while the new work is drawn;
 * once it is done the drafts change (an EventMessage DRAW_IMAGE / SAVE_DRAFT_LIST goes out) and
 * this screen shows the picture, with the way to my works. A work that fails shows its reason.
 */
package com.alneza.huitun.ui.drawing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import action.EventAction
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.dialog.DialogWelnoTiaLoading
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import event.EventMessage
import event.EventType
import image.loadImage
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import ui.ActivityWelnoTiaCreateSuccessBinding

class WelnoTiaCreateSuccessActivity : BaseActivity<NoViewModel, ActivityWelnoTiaCreateSuccessBinding>() {

    private val work: ArtisticDetailBean by lazy {
        intent.getStringExtra(EXTRA_WORK)?.let { JSON.parseObject(it, ArtisticDetailBean::class.java) } ?: ArtisticDetailBean()
    }

    override fun layoutId(): Int = R.layout.activity_ai_draw_create_success

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_painting))
        mBinding.ivArtImage.loadImage(this, work.workImage, R.mipmap.icon_draw_img_placeholder)
        mBinding.tvArtStatus.text = getString(R.string.text_art_create_success, work.inputPrompt)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnArtWorks.setOnClickListener {
            WelnoTiaWorksListActivity.companion.start(this)
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        private const val EXTRA_WORK = "work"

        fun start(context: Context, work: ArtisticDetailBean) {
            val intent = Intent(context, WelnoTiaCreateSuccessActivity::class.java)
            intent.putExtra(EXTRA_WORK, JSON.toJSONString(work))
            context.startActivity(intent)
        }

        /** Shows the loading dialog over the screen (a BaseActivity) until work workId is drawn. */
        fun waitForWork(context: Context, workId: Long) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(DialogWelnoTiaLoading(context, workId, { work ->
                    EventBus.getDefault().post(EventMessage(EventType.DRAW_IMAGE, EventAction.SAVE_DRAFT_LIST, work.drawWorkId))
                    start(context, work)
                }, { work ->
                    ToastUtil.show(work.workResultMsg.ifEmpty { context.getString(R.string.text_art_create_fail) })
                }))
                .show()
        }
    }
}
