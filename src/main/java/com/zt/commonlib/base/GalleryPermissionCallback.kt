/*
 * Handles the permission result for BaseActivity.selectImageGallery. When every requested
 * permission is granted, it opens the picture selector's gallery for images with Glide loading and
 * compression and returns the selection through GalleryResultListenerFirst. A denial or partial
 * grant only shows a toast.
 */
package com.zt.commonlib.base

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import engine.GlideEngine
import engine.ImageCompressEngine

import com.hjq.permissions.OnPermissionCallback

import toast.ToastUtil

/**
 * 权限回调 -- 打开相册
 */
class GalleryPermissionCallback(
    private val activity: FragmentActivity,
    private val pickerActivity: FragmentActivity,
    private val maxSelectNum: Int
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, all: Boolean) {
        ToastUtil.show("当前暂无权限")
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // Both requested permissions must be granted; a partial grant shows the same toast as a
        // denial.
        if (all) {
            // Selection is bounded from 1 to maxSelectNum images. The original-image option is
            // enabled and taps play a click sound.
            PictureSelector.create(pickerActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.create())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .isOpenClickSound(true)
                .forResult(GalleryResultListenerFirst(activity))

        } else {
            ToastUtil.show("当前暂无权限")
        }
    }
}
