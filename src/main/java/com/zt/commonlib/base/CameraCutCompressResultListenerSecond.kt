/*
 * Builds one path per item from a camera result, preferring the cropped file, then the compressed
 * file, then the real path. It passes the paths and the LocalMedia list to the activity's
 * onImageSelected. Empty results and cancellation only show toasts.
 */
package com.zt.commonlib.base

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import toast.ToastUtil

/**
 * 权限回调 -- 打开相机
 * 剪切_压缩 结果回调
 */
class CameraCutCompressResultListenerSecond(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty list stops here and never reaches onImageSelected.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Paths follow result order, index for index. The activity must be a BaseActivity, or
            // the cast before onImageSelected throws ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an item with no cutPath but a compressPath contributes the compressed
                // file, and an item with neither contributes realPath.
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

    override fun onCancel() {
        ToastUtil.show("取消拍照")
    }
}
