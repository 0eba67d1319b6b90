/*
 * Receives a cropped and compressed gallery selection and passes one path per image to the
 * activity's onImageSelected: the cropped file, else the compressed file, else the real path.
 * Cancellation is silent, and an empty selection shows a toast.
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
class SquareGalleryResultListenerFirst(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Cancellation does nothing, so the activity is not notified.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // paths[i] belongs to result[i]. The cast before onImageSelected requires activity to
            // be a BaseActivity.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an image whose cutPath is empty but compressPath is set contributes the
                // compressed file; with both empty, realPath is used.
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
