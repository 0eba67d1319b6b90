/*
 * Handles the RECORD_AUDIO request result for AldaTorCreationActivity. A full grant moves its
 * pager to the second page with animation. A denial or a partial grant shows the no-permission
 * toast instead.
 */
package com.alneza.huitun.ui.aldator;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.alneza.huitun.R;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import toast.ToastUtil;

public final class PermissionCallback implements OnPermissionCallback {
    /**
     * Typed as FragmentActivity but cast to AldaTorCreationActivity in every callback, so any
     * other activity passed here fails with ClassCastException.
     */
    public final FragmentActivity activity;

    public PermissionCallback(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        ToastUtil.show(((AldaTorCreationActivity) this.activity).getString(R.string.text_toast_no_permission));
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Only a complete grant advances the pager. With allGranted false the page stays where it
        // is, even if some listed permissions were granted.
        if (allGranted) {
            AldaTorCreationActivity.bindingOf((AldaTorCreationActivity) this.activity).viewPager.setCurrentItem(1, true);
        } else {
            ToastUtil.show(((AldaTorCreationActivity) this.activity).getString(R.string.text_toast_no_permission));
        }
    }
}
