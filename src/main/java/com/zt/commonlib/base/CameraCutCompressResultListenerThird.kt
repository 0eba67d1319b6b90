/*
 * Converts a camera capture result into file paths, using each item's cropped file, else its
 * compressed file, else its real path. It hands the paths and the original LocalMedia list to the
 * activity's onImageSelected. An empty result or a cancellation shows a toast instead.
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
class CameraCutCompressResultListenerThird(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result returns after the toast, without calling the activity.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // paths[i] always matches result[i]. The cast that follows throws ClassCastException
            // unless activity is a BaseActivity.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: if cutPath is empty and compressPath is empty too, the item falls
                // through to realPath.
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
