/*
 * Turns a camera result into one path per item, using the compressed path if present and the real
 * path otherwise. It passes the paths and the LocalMedia list to the activity's onImageSelected.
 * An empty result or a cancelled capture only shows a toast.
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
class CameraCompressResultListenerSecond(
    private val activity: FragmentActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // Nothing is passed on for an empty list.
        if (result.isEmpty()) {
            ToastUtil.show("选择图片失败")
        } else {

            // paths[i] corresponds to result[i]. The cast that follows requires activity to be a
            // BaseActivity.
            val imagePaths = ArrayList<String>()
            for (i in 0 until result.size) {
                val localMedia = result.get(i)
                // Example: an item whose compressPath is empty contributes its realPath instead.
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
