/*
 * Turns the camera picker's result into one file path per captured item: the cropped file first,
 * then the compressed file, then the original real path. It passes the path list together with the
 * raw LocalMedia list to the activity's onImageSelected. An empty result or a cancelled capture
 * only shows a toast.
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
class CameraCutCompressResultListenerFirst(
    private val activity: FragmentActivity
) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty list never reaches onImageSelected.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {
            // Paths are added in result order, so paths[i] belongs to result[i]. The later cast
            // requires activity to be a BaseActivity, otherwise it throws ClassCastException.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an empty cutPath with a set compressPath yields the compressed file,
                // and if both are empty, realPath is used.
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
