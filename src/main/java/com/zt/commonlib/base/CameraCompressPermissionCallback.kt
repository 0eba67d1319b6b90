/*
 * Handles the CAMERA permission result for BaseActivity.selectImageCamera. When every requested
 * permission is granted, it opens the picture selector's camera for images with compression but no
 * crop step and delivers the result to CameraCompressResultListenerFirst. A denial or partial
 * grant shows a toast instead.
 */
package com.zt.commonlib.base

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import engine.ImageCompressEngine

import com.hjq.permissions.OnPermissionCallback

import toast.ToastUtil

/**
 * 权限回调 -- 打开相机
 */
class CameraCompressPermissionCallback(
    private val activity: FragmentActivity,
    private val pickerActivity: FragmentActivity
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, all: Boolean) {
        ToastUtil.show("当前暂无权限")
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

        // Only a full grant opens the camera; all false falls to the toast.
        if (all) {
            // The selector runs on pickerActivity, and the listener reports back to activity.
            PictureSelector.create(pickerActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine())
                .isOriginalControl(true)
                .forResult(CameraCompressResultListenerFirst(activity))
        } else {
            ToastUtil.show("当前暂无权限")
        }
    }
}
