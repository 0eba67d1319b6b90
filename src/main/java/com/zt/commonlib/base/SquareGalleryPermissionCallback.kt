/*
 * Handles the permission result for BaseActivity.selectSysGallerySquare. When every requested
 * permission is granted, it opens the picture selector's gallery for images with Glide loading,
 * cropping and compression, and delivers the selection to SquareGalleryResultListenerFirst. A
 * denial or partial grant shows a toast instead.
 */
package com.zt.commonlib.base

import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import engine.GlideEngine
import engine.ImageCompressEngine
import engine.ImageCropEngine

import com.hjq.permissions.OnPermissionCallback

import toast.ToastUtil

/**
 * 权限回调 -- 打开相册
 */
class SquareGalleryPermissionCallback(
    private val activity: FragmentActivity,
    private val pickerActivity: FragmentActivity,
    private val maxSelectNum: Int
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, all: Boolean) {
        ToastUtil.show("当前暂无权限")
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The gallery opens only on a full grant; all false falls to the toast.
        if (all) {
            // Same setup as the plain gallery callback plus a crop engine. Selection is bounded
            // from 1 to maxSelectNum images.
            PictureSelector.create(pickerActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.create())
                .setCropEngine(ImageCropEngine())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .isOpenClickSound(true)
                .forResult(SquareGalleryResultListenerFirst(activity))

        } else {
            ToastUtil.show("当前暂无权限")
        }
    }
}
