/*
 * Edits the signed-in user's profile: avatar, nickname and a copyable user ID. lazyLoadData
 * requests the user info, stores it as JSON in SpCache under "user_info" and sets the view model's
 * observable userInfo. The callback registered in initListener redraws the avatar, nickname and ID
 * whenever that observable is set. A new avatar goes from the picker dialog through
 * onImageSelected to UploadFileManager, and its first returned URL is written into the current
 * UserInfo. Saving writes the trimmed nickname into that same object before asking the view model
 * to update.
 */
package com.alneza.huitun.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.Observable

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ClipboardUtils
import com.luck.picture.lib.entity.LocalMedia
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.other.viewmodel.UserInfoEditViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.network.OnError

import com.lxj.xpopup.XPopup

import com.zt.commonlib.ext.BooleanExt
import com.zt.commonlib.ext.Otherwise
import media.picker.MainThreadRunner
import toast.ToastUtil as ToastHelper
import com.zt.commonlib.ext.WithData

import image.loadImage

import lifecycle.AutoDisposeHelper

import com.zt.commonlib.ext.MmkvStore as SpCache

import ui.ActivityUserInfoEditBinding

import com.zt.commonlib.network.UploadError

class UserInfoEditActivity : BaseActivity<UserInfoEditViewModel, ActivityUserInfoEditBinding>() {
    /**
     * Opens the progress dialog at 0 of paths.size, then uploads the picked files one after
     * another, sending completion, failure and per-file progress to the private handlers below.
     */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        showProgressDialog(true, 0, paths.size, getString(R.string.text_toast_upload_schedule) + ":0")
        UploadFileManager.get().uploadSequential(paths,
            {
                onHeadUploaded(it)
            }, {
                showUploadError(it)
            }, { index, total ->
                showUploadProgress(index, total)
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_info_edit
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.userInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Fires on every set of userInfo; the avatar falls back to the placeholder image,
                // and a null or empty nickname leaves the nickname view's current text untouched.
                proxy.ivUserHeader.loadImage(mContext, viewModel.userInfo.get()?.headLogo, R.mipmap.icon_user_header_placeholder)
                if (!viewModel.userInfo.get()?.nickName.isNullOrEmpty()) {
                    proxy.tvNickName.text = viewModel.userInfo.get()?.nickName.toString()
                }
                proxy.tvUserId.text = viewModel.userInfo.get()?.userId.toString()
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Wires the header area to the photo picker, the save button to the nickname update and
        // the ID text to a clipboard copy.
        proxy.clHeader.setOnClickListener {
            showPickerDialog(it)
        }
        proxy.btnSave.setOnClickListener {
            saveNickName(it)
        }
        proxy.tvUserId.setOnClickListener {
            copyUserId(it)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // On success the response closes any progress dialog, is cached as JSON and is set on the
        // observable, which redraws the views through the listener from initListener.
        val netResult: BooleanExt<*> = WithData(
            AutoDisposeHelper.call(UserApi.userInfoOb(), this).subscribe({ detailsBean: UserInfo ->
                MProgressDialog.dismissProgress()
                // This key is the same one the cached copy is read back from further down.
                SpCache.put("user_info", JSON.toJSONString(detailsBean))
                viewModel.userInfo.set(detailsBean)
            }, OnError { })
        )
        when (netResult) {
            is WithData<*> -> netResult.data
            Otherwise -> {
                // use the cached user info, or load it from the network when there is none
                val cacheString = SpCache.getString("user_info")
                val cacheResult: BooleanExt<*> = if (TextUtils.isEmpty(cacheString)) {
                    Otherwise
                } else {
                    MainThreadRunner.run {
                        val cacheUserInfo =
                            JSON.parseObject(cacheString, object : TypeReference<UserInfo>() {})
                        viewModel.userInfo.set(cacheUserInfo)
                    }
                    WithData(Unit)
                }
                when (cacheResult) {
                    is WithData<*> -> cacheResult.data
                    Otherwise -> {
                        AutoDisposeHelper.call(UserApi.userInfoOb(), this).subscribe({ detailsBean: UserInfo ->
                            MProgressDialog.dismissProgress()
                            SpCache.put("user_info", JSON.toJSONString(detailsBean))
                            viewModel.userInfo.set(detailsBean)
                        }, OnError { })
                    }
                }
            }
        }
    }

    private fun showPickerDialog(view: View) {
        XPopup.Builder(mContext)
            .asCenterList(getString(R.string.text_ai_chat_select_one),
                arrayOf(getString(R.string.text_btn_take_photo),
                    getString(R.string.text_btn_take_album))) { position, _ ->
                when (position) {
                    // Position 0 is the camera and 1 the album, matching the order of the two
                    // labels above; the album is limited to one image.
                    0 -> {
                        selectImageCamera()
                    }
                    1 -> {
                        selectImageGallery(1)
                    }
                }
            }
            .show()
    }

    private fun saveNickName(view: View) {
        // Changes the existing UserInfo in place without calling set, so the property-changed
        // callback does not run and the views keep their current text.
        viewModel.userInfo.get()?.nickName = proxy.tvNickName.text.toString().trim()
        viewModel.modifyMyInfo()
    }

    private fun copyUserId(view: View) {
        ClipboardUtils.copyText(viewModel.userInfo.get()?.userId.toString())
        ToastHelper.show(getString(R.string.text_copy_success))
    }

    private fun onHeadUploaded(args: List<String>) {
        // Takes the first URL, the only one when a single image was picked; because the object is
        // changed in place, the avatar is reloaded here directly rather than through the
        // observable.
        viewModel.userInfo.get()?.headLogo = args[0]
        proxy.ivUserHeader.loadImage(mContext, viewModel.userInfo.get()?.headLogo)
        dismissProgressDialog()
        showSuccessMsgDialog(getString(R.string.text_toast_upload_success))
    }

    private fun showUploadProgress(index: Int, total: Int) {
        // For the second of three files the label ends in ":2/3".
        showProgressDialog(false, index, total, getString(R.string.text_toast_upload_schedule) + ":" + index + "/" + total)
    }

    private fun showUploadError(error: UploadError) {
        // Closes the progress dialog before the error message appears, so the two are not shown
        // together.
        dismissProgressDialog()
        showErrorMsgDialog(getString(R.string.text_toast_upload_error))
    }

    /**
     * Shorter name for the binding, used by all view access in this activity.
     */
    private val proxy: ActivityUserInfoEditBinding
        get() {
            return mBinding
        }

    companion object {
        /**
         * Launches this screen; it passes no extras because the data comes from the network
         * request and the cache.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoEditActivity::class.java))
        }
    }
}
