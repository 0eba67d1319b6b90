/*
 * Maps a camera capture to file paths, taking each item's compressed path when present and its
 * real path otherwise. It hands the paths with the LocalMedia list to the activity's
 * onImageSelected. An empty result and a cancellation only show toasts.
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
class CameraCompressResultListenerFirst(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty list never reaches onImageSelected.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {

            // Paths are added in result order, index for index. activity must be a BaseActivity,
            // or the cast before onImageSelected throws ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // There is no crop in this flow. Example: compressPath set gives the compressed
                // file, and compressPath empty gives realPath.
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
