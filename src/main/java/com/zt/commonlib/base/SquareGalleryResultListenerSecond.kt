/*
 * Maps a gallery selection that may include cropped files to paths, preferring the cropped file,
 * then the compressed file, then the real path, and hands them with the LocalMedia list to the
 * activity's onImageSelected. Cancel is silent, and an empty selection shows a toast.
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
class SquareGalleryResultListenerSecond(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Backing out sends nothing to the activity.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Paths keep result order. A non-BaseActivity activity makes the later cast throw
            // ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an image with no cutPath and no compressPath is reported by its
                // realPath.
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
