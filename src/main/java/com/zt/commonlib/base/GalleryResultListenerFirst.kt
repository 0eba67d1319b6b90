/*
 * Receives the gallery picker's selection and passes one path per image to the activity's
 * onImageSelected: the compressed path when present, else the real path. Cancelling the gallery is
 * silent, while an empty selection shows a toast.
 */
package com.zt.commonlib.base

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import toast.ToastUtil

/**
 * 权限回调 -- 打开相册
 * 压缩 结果回调
 */
class GalleryResultListenerFirst(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Cancellation does nothing, so the activity hears nothing when the user backs out.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {

            // paths[i] belongs to result[i]. The cast before onImageSelected requires a
            // BaseActivity and otherwise throws ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: a picked image with an empty compressPath is reported by its realPath.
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
}
