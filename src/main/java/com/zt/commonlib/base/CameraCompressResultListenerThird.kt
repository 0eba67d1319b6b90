/*
 * Collects file paths from a camera capture, taking the compressed file and falling back to the
 * real path, and sends them with the LocalMedia list to the activity's onImageSelected. An empty
 * result or a cancellation shows a toast instead.
 */
package com.zt.commonlib.base

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import toast.ToastUtil

/**
 * 权限回调 -- 打开相机
 * 压缩 结果回调
 */
class CameraCompressResultListenerThird(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // The toast replaces the callback when nothing was captured.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {

            // Order matches result. A non-BaseActivity activity makes the later cast throw
            // ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: a compressPath present gives that file, and an empty compressPath gives
                // realPath.
                if (!TextUtils.isEmpty(localMedia.compressPath)) {
                    imagePaths.add(localMedia.compressPath)
                } else {
                    imagePaths.add(localMedia.realPath)
                }
            }
            // 子类实现
            (activity as BaseActivity<*, *>).onImageSelected(imagePaths, result)
        }
    }

    override fun onCancel() {
        ToastUtil.show("取消拍照")
    }
}
