/*
 * Maps a gallery selection to file paths, preferring each image's compressed path over its real
 * path, and hands them with the LocalMedia list to the activity's onImageSelected. A cancellation
 * is silent, and an empty selection shows a toast.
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
class GalleryResultListenerSecond(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Nothing happens on cancel.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Paths keep the index of their result entry. activity must be a BaseActivity for the
            // cast that follows.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: compressPath set gives that file, and compressPath empty gives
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
}
