/*
 * Screen for filing a new piece of feedback. The launcher passes a tab index that preselects one
 * of four feedback types. The user writes text and attaches up to MAX_IMAGE_COUNT images, which
 * are uploaded one after another as soon as they are picked, and the upload result is added to the
 * image adapter. On submit the type and text are checked, then addFeedBack gets the type, the text
 * tagged with the type and the comma-joined image entries. When messageData emits, a success
 * dialog posts an EventBus message and closes the screen.
 */
package com.alneza.huitun.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.entity.LocalMedia
import com.alneza.huitun.R
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import toast.ToastUtil
import decoration.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import rj.FeedBackTypeAdapter
import rj.GridImageAdapter
import event.EventMessage
import ui.FeedbackNewBinding

class FeedBackNewActivity : BaseActivity<FeedBackListViewModel, FeedbackNewBinding>() {

    companion object {
        fun start(context: Context, position: Int) {
            val intent = Intent(context, FeedBackNewActivity::class.java)
            // This value is read back in initData under the same key. The value 3 is the write-off
            // tab, which also changes the title.
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        //最大图片数量
        const val MAX_IMAGE_COUNT = 4
    }

    //当前选择的tab类型
    private var position: Int = 0

    //图片适配器
    private val imageAdapter by lazy {
        // The width passed is the screen width minus two dp_20 margins. The trailing lambda
        // returns the joined path string whenever the adapter calls it.
        GridImageAdapter(
            ScreenUtils.getAppScreenWidth() - getDimensionById(com.zt.commonlib.R.dimen.dp_20) * 2,
            MAX_IMAGE_COUNT, MAX_IMAGE_COUNT
        ) {
            joinImagePaths()
        }.apply {
            adapterAnimation = AlphaInAnimation()
            setOnItemClickListener { adapter, view, position ->
                if (TextUtils.isEmpty(adapter.data[position] as CharSequence?)) {
                    // Free slots are MAX_IMAGE_COUNT minus the entries other than the add slot.
                    // With 3 entries, 4 - 2 = 2 slots remain. With 5 entries, 0 remain, which
                    // shows the limit toast instead of the picker.
                    if (MAX_IMAGE_COUNT - (adapter.data.size - 1) < 1) {
                        ToastUtil.show(resources.getString(R.string.text_toast_select_max))
                        return@setOnItemClickListener
                    }
                    // The gallery branch is passed the same free-slot count as its limit.
                    XPopup.Builder(mContext)
                        .asCustom(CommDialogTakePhoto(mContext, {
                            //打开相机
                            selectImageCamera()
                        }, {
                            //打开相册
                            selectImageGallery(MAX_IMAGE_COUNT - (adapter.data.size - 1))
                        }))
                        .show()
                }
            }
            //初始化数据
            setNewInstance(
                mutableListOf(
                    ""
                )
            )
        }
    }

    //分类类型
    private val tabAdapter by lazy {
        FeedBackTypeAdapter().apply {
            // The order matters: index 3 is the write-off entry, which the start position and
            // initView's title check refer to.
            val tabList = listOf(
                resources.getString(R.string.text_feedback_tab_dysfunction),
                resources.getString(R.string.text_feedback_tab_suggestion),
                resources.getString(R.string.text_feedback_tab_complaint),
                resources.getString(R.string.text_feedback_tab_write_off)
            )
            setList(tabList)
            setOnItemClickListener { adapter, view, position ->
                this.selectItem(position)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_feedback_new
    }

    override fun initView(savedInstanceState: Bundle?) {
        // position is filled by initData from the intent. This check and selectItem below see 0 if
        // initView runs before initData.
        if (position == 3) {
            setTitle(resources.getString(R.string.text_title_feedback_write_off))
        } else {
            setTitle(resources.getString(R.string.text_title_feedback_new))
        }

        mBinding.typeList.layoutManager = GridLayoutManager(mContext, 4)
        val typeLayoutManager = mBinding.typeList.layoutManager as GridLayoutManager
        mBinding.typeList.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                typeLayoutManager,
                mBinding.typeList.context
            ).setColor(0)
                .sideSpacing(mBinding.typeList.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .tailSpacing(mBinding.typeList.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .gridSpacing(mBinding.typeList.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                .build()
        )
        // Preselects the launcher's tab before the adapter is attached.
        tabAdapter.selectItem(position)
        mBinding.typeList.adapter = tabAdapter

        mBinding.recyclerViewImage.layoutManager = GridLayoutManager(mContext, 4)
        mBinding.recyclerViewImage.adapter = imageAdapter
        //设置间距
        val layoutManager = mBinding.recyclerViewImage.layoutManager as GridLayoutManager
        mBinding.recyclerViewImage.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                layoutManager,
                mBinding.recyclerViewImage.context
            ).setColor(0)
                .tailSpacing(mBinding.recyclerViewImage.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                .build()
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        position = intent.getIntExtra("position", 0)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emission shows a success dialog, and its callback posts the 1057 event and finishes
        // the screen.
        viewModel.messageData.observe(this) {
            showSuccessMsgDialog(resources.getString(R.string.text_feedback_success)) {
                EventBus.getDefault().post(EventMessage(1057, ""))
                this@FeedBackNewActivity.finish()
            }
        }

        mBinding.bottomLinear.setOnClickListener {
            //校验数据
            if (tabAdapter.selectedIndex() == -1) {
                ToastUtil.show(resources.getString(R.string.text_feedback_please_type))
                return@setOnClickListener
            }
            val content = mBinding.edContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(resources.getString(R.string.text_feedback_please_issus))
                return@setOnClickListener
            }
            if (content.length < 10) {
                ToastUtil.show(resources.getString(R.string.text_feedback_please_content))
                return@setOnClickListener
            }
            try {
                // The content sent is "#" + type + "#" + the untrimmed text, so type Suggestion
                // and text "hello there friend" give "#Suggestion#hello there friend". The length
                // check above used the trimmed text. Any exception while building these arguments
                // or calling addFeedBack is caught and shown as a toast about the type.
                viewModel.addFeedBack(
                    tabAdapter.data[tabAdapter.selectedIndex()] as String,
                    "#" + tabAdapter.data[tabAdapter.selectedIndex()] + "#" + mBinding.edContent.text,
                    joinImagePaths()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(
                    resources.getString(R.string.text_feedback_please_correct_type)
                )
            }
        }

        mBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length out of 200 but does nothing to cap it.
                mBinding.tvContentNum.text =
                    mBinding.edContent.text.toString().length.toString() + "/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * 拼接图片地址
     */
    private fun joinImagePaths(): String {
        // Joins every adapter entry in order with commas and no trailing comma, so [a, b, c] gives
        // "a,b,c". An empty or null list gives an empty string.
        if (imageAdapter.data.isNullOrEmpty()) {
            return ""
        }
        val path = StringBuilder()
        for (i in 0 until imageAdapter.data.size) {
            if (i < imageAdapter.data.size - 1) {
                path.append(imageAdapter.data[i].toString() + ",")
            } else {
                path.append(imageAdapter.data[i] as String)
            }
        }
        return path.toString()
    }

    /**
     * Receives the picked media. The progress dialog opens at 0 of list.size, and
     * uploadSequential's progress callback redraws it with "progress/total" in the label.
     */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        showProgressDialog(
            true,
            0,
            list.size,
            resources.getString(R.string.text_toast_upload_schedule) + ":0"
        )
        //上传图片
        UploadFileManager.get()
            .uploadSequential(paths,
                {
                    // On success the dialog is closed and the result list is appended to the image
                    // adapter. The joined string computed afterwards is not kept.
                    dismissProgressDialog()
                    showSuccessMsgDialog(resources.getString(R.string.text_toast_upload_success))
                    imageAdapter.addImages(it)
                    joinImagePaths()
                },
                {
                    // On failure nothing is added to the image adapter, so the add slot stays as
                    // it was.
                    dismissProgressDialog()
                    showErrorMsgDialog(resources.getString(R.string.text_toast_upload_error))
                },
                { progress, total ->
                    showProgressDialog(
                        false,
                        progress,
                        total,
                        resources.getString(R.string.text_toast_upload_schedule) + ":" + progress + "/" + total
                    )
                })
    }

}
