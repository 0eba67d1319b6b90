/*
 * Handles the CAMERA permission result for BaseActivity.openSysCameraSquare. When every requested
 * permission is granted, it opens the picture selector's camera for images with cropping and
 * compression and sends the result to CameraCutCompressResultListenerFirst. A denial or partial
 * grant only shows a toast.
 */
package com.zt.commonlib.base

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import engine.ImageCompressEngine
import engine.ImageCropEngine

import com.hjq.permissions.OnPermissionCallback

import toast.ToastUtil

/**
 * 权限回调 -- 打开相机
 */
class CameraPermissionCallback(
    private val activity: FragmentActivity,
    private val pickerActivity: FragmentActivity
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, all: Boolean) {
        ToastUtil.show("当前暂无权限")
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant (all false) ends in the same toast as an outright denial.
        if (all) {
            // pickerActivity hosts the selector, while activity later receives the paths.
            PictureSelector.create(pickerActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageCropEngine())
                .setCompressEngine(ImageCompressEngine())
                .isOriginalControl(true)
                .forResult(CameraCutCompressResultListenerFirst(activity))
        } else {
            ToastUtil.show("当前暂无权限")
        }
    }
}
