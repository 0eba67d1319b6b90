/*
 * Converts a gallery selection into one path per image, compressed if available and real
 * otherwise, and sends the paths and the LocalMedia list to the activity's onImageSelected.
 * Backing out of the gallery is silent, and an empty selection shows a toast.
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
class GalleryResultListenerThird(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * A cancelled gallery produces no toast and no callback.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Order matches result. The cast before onImageSelected throws ClassCastException
            // unless activity is a BaseActivity.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an image with an empty compressPath falls back to realPath.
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
