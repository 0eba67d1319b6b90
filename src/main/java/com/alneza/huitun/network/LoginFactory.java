/*
 * Starts the login screen when login is requested and clears stored login info on request; both
 * methods always return true. login() first records the current top activity, and setCodeLogin()
 * then launches LoginActivity from it, so setCodeLogin depends on login() having set activity
 * first.
 */
package com.alneza.huitun.network;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.alneza.huitun.config.UserConfigKt;
import com.alneza.huitun.ui.login.LoginActivity;
import com.zt.commonlib.base.LoginHandler;

import org.jetbrains.annotations.Nullable;

public final class LoginFactory implements LoginHandler {
    private Activity activity;
    @Nullable
    private BasePopupView mLoginDialog;
    private void setCodeLogin() {
        LoginActivity.Companion companion = LoginActivity.Companion;
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        companion.startFromContext(activity);
    }

    @Override
    public boolean clearUserInfo() {
        UserConfigKt.clearLoginInfo();
        return true;
    }

    @Override
    public boolean login() {
        BasePopupView basePopupView = this.mLoginDialog;
        if (basePopupView != null) {
            Intrinsics.checkNotNull(basePopupView);
            // When a dialog is stored and its I() returns true, login() returns without capturing
            // the activity or opening another login screen.
            if (basePopupView.isShow()) {
                return true;
            }
        }
        // This must run before setCodeLogin(), which reads the field.
        activity = ActivityUtils.getTopActivity();
        setCodeLogin();
        return true;
    }
}
