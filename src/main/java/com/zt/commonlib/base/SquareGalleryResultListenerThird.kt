/*
 * Builds one path per selected image, using the cropped file first, then the compressed file, then
 * the real path, and passes the paths and the LocalMedia list to the activity's onImageSelected.
 * Cancellation produces nothing, and an empty selection shows a toast.
 */
package com.zt.commonlib.base

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import toast.ToastUtil

/**
 * 权限回调 -- 打开相册
 * 剪切_压缩 结果回调
 */
class SquareGalleryResultListenerThird(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * No toast and no callback on cancel.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Entries line up by index with result. activity must be a BaseActivity for the cast
            // before onImageSelected.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: a set cutPath wins even when compressPath is also set.
                if (!TextUtils.isEmpty(localMedia.cutPath)) {
                    imagePaths.add(localMedia.cutPath)
                } else if (!TextUtils.isEmpty(localMedia.compressPath)) {
                    imagePaths.add(localMedia.compressPath)
                } else {
                    imagePaths.add(localMedia.realPath)
                }
            }
            // 子类实现
            (activity as BaseActivity<*, *>).onImageSelected(imagePaths, result)
        }
    }
}
